// Part of the bank server stand-in (see BankServer): reads the parts of a multipart/form-data
// request body, as the app's uploads (Retrofit @Multipart) send them.
package co.dalvevel.izmb.bankserver;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** One part of a multipart body: its field name, file name (or null) and bytes. */
final class Multipart {
    private static final Pattern NAME = Pattern.compile("\\bname=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("\\bfilename=\"([^\"]*)\"");

    final String name;
    final String filename;
    final byte[] bytes;

    private Multipart(String name, String filename, byte[] bytes) {
        this.name = name;
        this.filename = filename;
        this.bytes = bytes;
    }

    /** The parts of the request's body by field name, in their order; a bad body is a 400 answer. */
    static Map<String, Multipart> parts(BankServer.Request request) {
        String type = request.header("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            throw new BankState.ApiError(400, "bad.request", "درخواست نامعتبر است");
        }
        byte[] raw = request.raw;
        byte[] boundary = ("--" + type.substring(at + 9).replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        Map<String, Multipart> parts = new LinkedHashMap<>();
        int start = indexOf(raw, boundary, 0);
        while (start >= 0) {
            int headersStart = start + boundary.length + 2;
            int headersEnd = indexOf(raw, blank, headersStart);
            int next = headersEnd < 0 ? -1 : indexOf(raw, boundary, headersEnd);
            if (next < 0) {
                break;
            }
            String headers = new String(raw, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            Matcher name = NAME.matcher(headers);
            Matcher file = FILENAME.matcher(headers);
            if (name.find()) {
                byte[] bytes = Arrays.copyOfRange(raw, headersEnd + blank.length, next - 2);
                parts.put(name.group(1), new Multipart(name.group(1), file.find() ? file.group(1) : null, bytes));
            }
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
