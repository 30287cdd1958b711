// Part of the bank server stand-in (see BankServer): the endpoints of e-KYC: remote identity check and account opening.
package co.dalvevel.izmb.bankserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * An e-KYC process, kept in the seed's "kyc" section ("processes"; the civil registry that names
 * the owner of each mobile number is "registry"): start, find the national card in its pictures,
 * take the card pictures and three face frames, answer the inquiry (the registry's data of the
 * mobile's owner; the face matches when each frame shows a face), check the
 * data the customer confirmed and the signature, keep the video, and open the account on the
 * gateway page that the app's web view loads with the widget token and the KYC token.
 */
final class KycRoutes {
    static final String MSG_NO_PROCESS = "فرایند احراز هویت یافت نشد";
    static final String MSG_NO_CARD = "کارت ملی در تصویر پیدا نشد";
    static final String MSG_CARDS_FIRST = "ابتدا تصویر هر دو روی کارت ملی را بفرستید";
    static final String MSG_MISSING_FILES = "تصویرهای کارت و چهره کامل نیست";
    static final String MSG_BAD_REQUEST = "درخواست نامعتبر است";

    /** The inquiry answers "inProgress" this many times before the result. */
    private static final int POLLS_BEFORE_RESULT = 1;

    private final BankState state;

    private KycRoutes(BankState state) {
        this.state = state;
    }

    static void add(BankServer server, BankState state) {
        KycRoutes kyc = new KycRoutes(state);
        String segment = "([^/]+)";
        server.route("POST", "/kyc/process/start", r -> BankServer.Reply.json(kyc.start(server.auth(r), r.json())));
        server.route("POST", "/kyc/process/" + segment + "/card-detect", r -> BankServer.Reply.json(kyc.detectCard(
                server.auth(r), r.group(1), "true".equals(r.query("front")), Multipart.parts(r).get("file"))));
        server.route("POST", "/kyc/data/validation", r -> BankServer.Reply.json(
                kyc.validation(server.auth(r), r.header("processId"), Multipart.parts(r))));
        server.route("POST", "/kyc/data/validation/inquiry", r -> BankServer.Reply.json(
                kyc.inquiry(server.auth(r), r.header("processId"), r.header("requestId"))));
        server.route("POST", "/kyc/process/" + segment + "/full-validate",
                r -> BankServer.Reply.json(kyc.fullValidate(server.auth(r), r.group(1), r.json())));
        server.route("POST", "/kyc/process/" + segment + "/upload",
                r -> BankServer.Reply.json(kyc.upload(server.auth(r), r.group(1), Multipart.parts(r))));
        server.route("GET", "/auto/lv/thirdparty/wrap", r -> kyc.openAccountPage(r.query("tu"), r.query("auth"), r.query("kycToken")));
    }

    private JsonObject section() {
        return state.section("kyc").getAsJsonObject();
    }

    /** The processes, for tests: each {processId, mobile, status, ...}. */
    private JsonArray processes() {
        return section().getAsJsonArray("processes");
    }

    private JsonObject process(JsonObject device, String processId) {
        for (JsonElement element : processes()) {
            JsonObject process = element.getAsJsonObject();
            if (process.get("processId").getAsString().equals(processId)
                    && (device == null || process.get("mobile").getAsString().equals(BankState.string(device, "mobile")))) {
                return process;
            }
        }
        throw new BankState.ApiError(404, "kyc.process.not.found", MSG_NO_PROCESS);
    }

    private JsonObject person(String mobile) {
        for (JsonElement element : section().getAsJsonArray("registry")) {
            if (mobile.equals(BankState.string(element.getAsJsonObject(), "mobile"))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** A new process for the app user's mobile and device. */
    private JsonObject start(JsonObject device, JsonObject request) {
        synchronized (state) {
            JsonObject process = new JsonObject();
            process.addProperty("processId", "KYC" + BankCrypto.randomDigits(10));
            process.addProperty("mobile", BankState.string(device, "mobile"));
            process.addProperty("device", BankState.string(request, "device"));
            process.addProperty("status", "STARTED");
            process.add("cards", new JsonObject());
            processes().add(process);
            JsonObject answer = BankState.ok();
            answer.addProperty("processId", process.get("processId").getAsString());
            return answer;
        }
    }

    /** Finds the card: the bounding box of the bright pixels, when it has a card's shape. */
    private JsonObject detectCard(JsonObject device, String processId, boolean front, Multipart file) throws IOException {
        synchronized (state) {
            JsonObject process = process(device, processId);
            BufferedImage image = file == null ? null : ImageIO.read(new ByteArrayInputStream(file.bytes));
            int[] box = image == null ? null : brightBox(image, 0, 0, image.getWidth(), image.getHeight());
            double ratio = box == null ? 0 : box[2] / (double) box[3];
            if (box == null || box[2] < image.getWidth() / 3 || ratio < 1.3 || ratio > 1.9) {
                throw new BankState.ApiError(422, "card.not.found", MSG_NO_CARD);
            }
            JsonObject found = new JsonObject();
            found.addProperty("x", box[0]);
            found.addProperty("y", box[1]);
            found.addProperty("w", box[2]);
            found.addProperty("h", box[3]);
            process.getAsJsonObject("cards").add(front ? "front" : "back", found);
            JsonObject answer = BankState.ok();
            for (Map.Entry<String, JsonElement> entry : found.entrySet()) {
                answer.add(entry.getKey(), entry.getValue());
            }
            return answer;
        }
    }

    /** Keeps the card pictures and the three face frames; the inquiry then reads them. */
    private JsonObject validation(JsonObject device, String processId, Map<String, Multipart> parts) throws IOException {
        synchronized (state) {
            JsonObject process = process(device, processId);
            JsonObject cards = process.getAsJsonObject("cards");
            if (!cards.has("front") || !cards.has("back")) {
                throw new BankState.ApiError(400, "kyc.cards.missing", MSG_CARDS_FIRST);
            }
            JsonArray frames = new JsonArray();
            for (String name : new String[]{"idCardFront", "idCardBack", "frame1", "frame2", "frame3"}) {
                Multipart part = parts.get(name);
                if (part == null || part.bytes.length == 0) {
                    throw new BankState.ApiError(400, "kyc.files.missing", MSG_MISSING_FILES);
                }
                if (name.startsWith("frame")) {
                    BufferedImage image = ImageIO.read(new ByteArrayInputStream(part.bytes));
                    JsonObject frame = new JsonObject();
                    frame.addProperty("face", image != null && showsFace(image));
                    frames.add(frame);
                }
            }
            process.add("frames", frames);
            process.addProperty("requestId", "REQ" + BankCrypto.randomDigits(10));
            process.addProperty("polls", 0);
            process.addProperty("status", "VALIDATING");
            JsonObject answer = BankState.ok();
            answer.addProperty("processId", processId);
            answer.addProperty("requestId", process.get("requestId").getAsString());
            return answer;
        }
    }

    /** "inProgress" at first; then the registry's data and the face check. */
    private JsonObject inquiry(JsonObject device, String processId, String requestId) {
        synchronized (state) {
            JsonObject process = process(device, processId);
            if (requestId == null || !requestId.equals(BankState.string(process, "requestId"))) {
                throw new BankState.ApiError(400, "bad.request", MSG_BAD_REQUEST);
            }
            int polls = process.get("polls").getAsInt();
            process.addProperty("polls", polls + 1);
            JsonObject answer = BankState.ok();
            answer.addProperty("processId", processId);
            answer.addProperty("requestId", requestId);
            if (polls < POLLS_BEFORE_RESULT) {
                answer.addProperty("requestStatus", "inProgress");
                return answer;
            }
            JsonObject person = person(process.get("mobile").getAsString());
            if (person == null) {
                process.addProperty("status", "FAILED");
                answer.addProperty("requestStatus", "failed");
                return answer;
            }
            JsonArray frames = process.getAsJsonArray("frames");
            int faces = 0;
            for (JsonElement element : frames) {
                faces += element.getAsJsonObject().get("face").getAsBoolean() ? 1 : 0;
            }
            // A frame without a face: the camera was shown something else during the liveness check.
            boolean spoofing = faces < frames.size();
            JsonObject info = new JsonObject();
            info.addProperty("id", 1);
            info.addProperty("amountOfSimilarity", faces / (double) frames.size());
            info.addProperty("amountOfSmileDetected", faces / (double) frames.size());
            if (spoofing) {
                info.addProperty("message", "errorInSmilingFrames");
            }
            JsonObject customer = new JsonObject();
            for (String field : new String[]{"serial", "nationalCode", "firstName", "lastName", "fatherName", "birthDate", "expireDate"}) {
                customer.addProperty(field, BankState.string(person, field));
            }
            answer.addProperty("requestStatus", "finished");
            answer.addProperty("spoofing", spoofing);
            answer.addProperty("successMatched", !spoofing);
            answer.addProperty("similarityValue", String.valueOf(faces / (double) frames.size()));
            answer.add("faceRecognitionInfo", info);
            answer.add("customerInfo", customer);
            process.addProperty("status", spoofing ? "REJECTED" : "IDENTIFIED");
            return answer;
        }
    }

    /**
     * The data the customer confirmed must be the registry's, and the signature a drawing: then
     * the answer is valid with the KYC token that opens the account; otherwise valid is false.
     */
    private JsonObject fullValidate(JsonObject device, String processId, JsonObject request) throws IOException {
        synchronized (state) {
            JsonObject process = process(device, processId);
            if (!"IDENTIFIED".equals(BankState.string(process, "status"))
                    || !BankState.string(process, "requestId").equals(BankState.string(request, "requestId"))) {
                throw new BankState.ApiError(400, "bad.request", MSG_BAD_REQUEST);
            }
            JsonObject person = person(process.get("mobile").getAsString());
            boolean valid = true;
            for (String field : new String[]{"nationalCode", "serial", "birthDate"}) {
                valid &= BankState.string(person, field).equals(BankState.string(request, field));
            }
            String sign = BankState.string(request, "signBase64");
            BufferedImage signature = sign == null ? null : ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(sign)));
            valid &= signature != null && inkOf(signature) > 0.002;
            JsonObject answer = BankState.ok();
            answer.addProperty("valid", valid);
            if (valid) {
                process.addProperty("kycToken", BankCrypto.randomString(32));
                process.addProperty("status", "VALIDATED");
                answer.addProperty("kycToken", process.get("kycToken").getAsString());
            }
            return answer;
        }
    }

    /** Keeps the video of the process (the part is named after its file). */
    private JsonObject upload(JsonObject device, String processId, Map<String, Multipart> parts) {
        synchronized (state) {
            JsonObject process = process(device, processId);
            if (parts.isEmpty() || parts.values().iterator().next().bytes.length == 0) {
                throw new BankState.ApiError(400, "kyc.files.missing", MSG_MISSING_FILES);
            }
            Multipart video = parts.values().iterator().next();
            process.addProperty("video", video.filename);
            process.addProperty("videoBytes", video.bytes.length);
            process.addProperty("videoSha256", sha256(video.bytes));
            return BankState.ok();
        }
    }

    /**
     * The account-opening widget's page (tu = /widget/frame/{widget id}): with a token for that
     * widget and the KYC token of a validated process, opens a current account for the identified
     * person as a new bank customer (once) and shows its number.
     */
    private BankServer.Reply openAccountPage(String widgetPath, String auth, String kycToken) {
        synchronized (state) {
            String widgetId = widgetPath == null ? "" : widgetPath.substring(widgetPath.lastIndexOf('/') + 1);
            JsonObject widget = null;
            for (Map.Entry<String, JsonElement> section : state.section("layouts").getAsJsonObject().entrySet()) {
                for (JsonElement element : section.getValue().getAsJsonArray()) {
                    if (widgetId.equals(BankState.string(element.getAsJsonObject(), "id"))) {
                        widget = state.widgetForToken(auth, BankState.string(element.getAsJsonObject(), "name"));
                    }
                }
            }
            JsonObject process = null;
            for (JsonElement element : processes()) {
                if (kycToken != null && kycToken.equals(BankState.string(element.getAsJsonObject(), "kycToken"))) {
                    process = element.getAsJsonObject();
                }
            }
            if (widget == null || process == null) {
                return page(403, "403", "دسترسی مجاز نیست");
            }
            if (!process.has("account")) {
                JsonObject person = person(process.get("mobile").getAsString());
                String cif = "2" + BankCrypto.randomDigits(6);
                String number = "0201" + cif + "001";
                JsonObject deposit = new JsonObject();
                deposit.addProperty("number", number);
                deposit.addProperty("title", "حساب جاری");
                deposit.addProperty("type", "CURRENT");
                deposit.addProperty("currency", "IRR");
                deposit.addProperty("balance", 0);
                deposit.add("cards", new JsonArray());
                deposit.add("statements", new JsonArray());
                JsonObject customer = new JsonObject();
                customer.addProperty("cif", cif);
                customer.addProperty("name", BankState.string(person, "firstName") + " " + BankState.string(person, "lastName"));
                for (String field : new String[]{"fatherName", "nationalCode", "mobile"}) {
                    customer.addProperty(field, BankState.string(person, field));
                }
                customer.addProperty("jalaliBirthDate", BankState.string(person, "birthDate"));
                JsonArray deposits = new JsonArray();
                deposits.add(deposit);
                customer.add("deposits", deposits);
                for (String list : new String[]{"bills", "loans", "chequeBooks"}) {
                    customer.add(list, new JsonArray());
                }
                state.section("customers").getAsJsonArray().add(customer);
                process.addProperty("account", number);
                process.addProperty("status", "OPENED");
            }
            return page(200, BankState.string(widget, "title"), "حساب شما افتتاح شد. شماره حساب: " + process.get("account").getAsString());
        }
    }

    private static BankServer.Reply page(int status, String title, String text) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                + "<body dir=\"rtl\"><h1>" + title + "</h1><p>" + text + "</p></body></html>";
        return new BankServer.Reply(status, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static int luminance(int rgb) {
        return (299 * ((rgb >> 16) & 0xff) + 587 * ((rgb >> 8) & 0xff) + 114 * (rgb & 0xff)) / 1000;
    }

    /** {x, y, w, h} of the pixels brighter than 160 in the given area, or null when there are none. */
    private static int[] brightBox(BufferedImage image, int left, int top, int width, int height) {
        int minX = Integer.MAX_VALUE, minY = Integer.MAX_VALUE, maxX = -1, maxY = -1;
        for (int y = top; y < top + height; y++) {
            for (int x = left; x < left + width; x++) {
                if (luminance(image.getRGB(x, y)) > 160) {
                    minX = Math.min(minX, x);
                    minY = Math.min(minY, y);
                    maxX = Math.max(maxX, x);
                    maxY = Math.max(maxY, y);
                }
            }
        }
        return maxX < 0 ? null : new int[]{minX, minY, maxX - minX + 1, maxY - minY + 1};
    }

    /** A face: the middle of the frame is mostly bright skin, with darker features in it. */
    private static boolean showsFace(BufferedImage image) {
        int w = image.getWidth(), h = image.getHeight(), bright = 0, dark = 0, all = 0;
        for (int y = h / 3; y < 2 * h / 3; y++) {
            for (int x = w / 3; x < 2 * w / 3; x++) {
                int lum = luminance(image.getRGB(x, y));
                bright += lum > 150 ? 1 : 0;
                dark += lum < 90 ? 1 : 0;
                all++;
            }
        }
        return bright > all / 2 && dark > 0;
    }

    /** The share of dark pixels: the ink of a signature. */
    private static double inkOf(BufferedImage image) {
        int dark = 0;
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                dark += luminance(image.getRGB(x, y)) < 100 ? 1 : 0;
            }
        }
        return dark / (double) (image.getWidth() * image.getHeight());
    }

    private static String sha256(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
