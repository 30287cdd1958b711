// Stand-in for the bank's server, which can't be had here: a small working replacement of the
// HTTP API that the app calls, on the JDK's HTTP server, with in-memory state seeded from
// stubs/server/seed.json (see stubs/server/README.md).
package co.dalvevel.izmb.bankserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * The bank's HTTP server for the app, on one port, under the prefixes of the app's base URLs:
 * main, KYC and OCR at "/", push at "/push/", sync at "/sync/", cloud at "/cloud/". A small router
 * maps method and path to a handler; the handlers read the request and let {@link BankState} do
 * the work. Error answers carry the HTTP status and a body {status, error, message}.
 * <p>
 * Standalone: {@code java co.dalvevel.izmb.bankserver.BankServer [port]} (default 8080). In tests:
 * {@code BankServer server = BankServer.start(8080); ... server.lastCodeFor(mobile); ... server.stop();}
 */
public final class BankServer {

    public static final int DEFAULT_PORT = 8080;

    private static BankServer running;

    /** One request as the handlers see it. */
    static final class Request {
        final HttpExchange exchange;
        final String[] groups;
        final String body;
        /** The body's bytes, as sent (multipart uploads: see {@link Multipart}). */
        final byte[] raw;

        Request(HttpExchange exchange, String[] groups, byte[] raw) {
            this.exchange = exchange;
            this.groups = groups;
            this.raw = raw;
            this.body = new String(raw, StandardCharsets.UTF_8);
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        String group(int index) {
            return groups[index - 1];
        }

        JsonObject json() {
            JsonElement element = body.isEmpty() ? null : JsonParser.parseString(body);
            if (element == null || !element.isJsonObject()) {
                throw new BankState.ApiError(400, "bad.request", "درخواست نامعتبر است");
            }
            return element.getAsJsonObject();
        }

        JsonArray jsonArray() {
            JsonElement element = body.isEmpty() ? null : JsonParser.parseString(body);
            if (element == null || !element.isJsonArray()) {
                throw new BankState.ApiError(400, "bad.request", "درخواست نامعتبر است");
            }
            return element.getAsJsonArray();
        }

        /** Fields of a form-encoded body, or of the query string. */
        Map<String, String> form(String text) {
            Map<String, String> fields = new HashMap<>();
            if (text == null || text.isEmpty()) {
                return fields;
            }
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                fields.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
            return fields;
        }

        String query(String name) {
            return form(exchange.getRequestURI().getRawQuery()).get(name);
        }

        /** The address the app reached this server at, e.g. "http://127.0.0.1:8080/". */
        String baseUrl() {
            String host = header("Host");
            if (host == null) {
                host = "127.0.0.1:" + exchange.getLocalAddress().getPort();
            }
            return "http://" + host + "/";
        }
    }

    /** A handler's answer: status, content type and bytes. */
    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply json(JsonElement body) {
            return new Reply(200, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
        }

        static Reply error(BankState.ApiError error) {
            return new Reply(error.status, "application/json; charset=utf-8",
                    error.toJson().toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    interface Handler {
        Reply handle(Request request) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern path;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.path = Pattern.compile(path);
            this.handler = handler;
        }
    }

    private final BankState state;
    private final HttpServer http;
    private final ExecutorService pool;
    private final List<Route> routes = new ArrayList<>();

    private BankServer(int port, BankState state) throws IOException {
        this.state = state;
        addRoutes();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        pool = Executors.newFixedThreadPool(8, runnable -> {
            Thread thread = new Thread(runnable, "bank-server");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(pool);
        http.start();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        start(port);
        System.out.println("Bank server stand-in listening on http://127.0.0.1:" + port + "/");
    }

    /**
     * Starts a server with fresh state from the seed on this port; a server this process already
     * runs is stopped first.
     */
    public static synchronized BankServer start(int port) throws IOException {
        if (running != null) {
            running.stop();
        }
        running = new BankServer(port, BankState.fromSeed());
        return running;
    }

    public static BankServer start() throws IOException {
        return start(DEFAULT_PORT);
    }

    /** The server this process runs, or null. */
    public static synchronized BankServer running() {
        return running;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        synchronized (BankServer.class) {
            if (running == this) {
                running = null;
            }
        }
    }

    public BankState state() {
        return state;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The last verification code "sent" by SMS to this mobile, or null. */
    public String lastCodeFor(String mobile) {
        return state.lastCodeFor(mobile);
    }

    /** Adds a route; the area classes (AccountRoutes, TransferRoutes, ...) add theirs through it. */
    void route(String method, String path, Handler handler) {
        routes.add(new Route(method, path, handler));
    }

    private void addRoutes() {
        String segment = "([^/]+)";

        // main server: registration and the app user's profile
        route("POST", "/profile/register", r -> Reply.json(state.register(r.json())));
        route("POST", "/profile/verify/" + segment + "/" + segment, r -> {
            Map<String, String> form = r.form(r.body);
            return Reply.json(state.verify(r.group(1), r.group(2), r.header("Device"), form.get("code"),
                    form.get("introducerMobile"), r.header("pushToken"), r.header("osVersion")));
        });
        route("GET", "/profile/me", r -> Reply.json(state.profile(auth(r), r.header("pushToken"),
                r.header("osVersion"), r.exchange.getRemoteAddress().getAddress().getHostAddress())));
        route("GET", "/profile/club", r -> Reply.json(state.clubInfo(auth(r))));
        route("GET", "/profile/external-access-token",
                r -> Reply.json(state.clubToken(r.header("Authorization"), r.header("TokenType"))));
        route("GET", "/profile/widget-access-token",
                r -> Reply.json(state.widgetToken(r.header("Authorization"), r.header("TokenType"), r.header("Scopes"))));
        route("GET", "/auto/auth/noauth/devices/ACTIVE", r -> Reply.json(state.activeDevices(auth(r))));
        route("POST", "/auto/auth/noauth/devices/" + segment + "/disable",
                r -> Reply.json(state.disableDevice(auth(r), r.group(1))));
        route("GET", "/auto/notifier/messages/(\\d+)/(\\d+)", r -> Reply.json(state.messages(auth(r),
                Integer.parseInt(r.group(1)), Integer.parseInt(r.group(2)), r.query("types"))));

        // main server: bank login
        route("POST", "/bank/" + segment + "/token/" + segment,
                r -> Reply.json(state.bankToken(auth(r), r.group(1), r.group(2), r.json())));
        route("POST", "/auto/bank-gateway/customer/login-ticket", r -> Reply.json(state.loginTicket(auth(r), r.json())));
        route("POST", "/auto/bank-gateway/customer/tow-phase-login", r -> Reply.json(state.twoPhaseLogin(auth(r), r.json())));

        // main server: public information
        route("GET", "/auto/bank-data/operationsInfo", r -> Reply.json(state.operationsInfo()));
        route("GET", "/auto/lv/versions/latest/" + segment + "/" + segment,
                r -> Reply.json(state.latestVersion(r.group(1), r.group(2))));
        route("GET", "/auto/lv/layout/" + segment + "/" + segment,
                r -> Reply.json(state.layout(r.group(1), r.group(2), r.baseUrl())));
        route("GET", "/static/icon/" + segment + "\\.png", r -> new Reply(200, "image/png", icon(r.group(1))));
        route("GET", "/gateway/" + segment, this::gatewayPage);

        // push server
        route("POST", "/push/create-user", r -> Reply.json(state.pushCreateUser(r.json())));
        route("POST", "/push/login-user", r -> Reply.json(state.pushLoginUser(r.json())));
        route("POST", "/push/join-app", r -> Reply.json(state.pushJoinApp(r.header("Authorization"), r.json())));

        // sync server
        route("POST", "/sync/data/all/scard", r -> Reply.json(state.syncAll(r.header("Authorization"), true)));
        route("POST", "/sync/data/all", r -> Reply.json(state.syncAll(r.header("Authorization"), false)));
        route("POST", "/sync/data/save/contact", r -> Reply.json(state.syncSave(r.header("Authorization"), r.jsonArray())));
        route("POST", "/sync/data/delete", r -> Reply.json(state.syncDelete(r.header("Authorization"), r.jsonArray())));

        // the other areas, each in its own class
        AccountRoutes.add(this, state);
        TransferRoutes.add(this, state);
        ScheduledTransferRoutes.add(this, state);
        BookletRoutes.add(this, state);
        BillRoutes.add(this, state);
        TopupRoutes.add(this, state);
        LoanRoutes.add(this, state);
        ChequeRoutes.add(this, state);
        QrRoutes.add(this, state);
        ToolRoutes.add(this, state);
        MoreRoutes.add(this, state);
        NotificationRoutes.add(this, state);
        KycRoutes.add(this, state);
        FlightRoutes.add(this, state);
    }

    /** The active device named by the request's Basic Authorization header. */
    JsonObject auth(Request request) {
        return state.authenticate(request.header("Authorization"));
    }

    /**
     * The page a widget opens with its access token (auth); 403 without a valid one. A widget that
     * needs the bank login also needs the bank session (session), and greets its customer; 401
     * without a live one.
     */
    private Reply gatewayPage(Request request) {
        JsonObject widget = state.widgetForToken(request.query("auth"), request.group(1));
        JsonObject customer = state.customerOfSession(request.query("session"));
        boolean loginRequired = widget != null && widget.has("loginRequired") && widget.get("loginRequired").getAsBoolean();
        int status = widget == null ? 403 : loginRequired && customer == null ? 401 : 200;
        String title = status != 200 ? String.valueOf(status) : escape(BankState.string(widget, "title"));
        String name = status == 200 && loginRequired ? "<p>" + escape(BankState.string(customer, "name")) + "</p>" : "";
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                + "<body dir=\"rtl\"><h1>" + title + "</h1>" + name + "</body></html>";
        return new Reply(status, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getRawPath();
        try {
            byte[] body = readBody(exchange.getRequestBody());
            reply = null;
            for (Route route : routes) {
                Matcher matcher = route.path.matcher(path);
                if (route.method.equals(method) && matcher.matches()) {
                    String[] groups = new String[matcher.groupCount()];
                    for (int i = 0; i < groups.length; i++) {
                        groups[i] = decode(matcher.group(i + 1));
                    }
                    reply = route.handler.handle(new Request(exchange, groups, body));
                    break;
                }
            }
            if (reply == null) {
                reply = Reply.error(new BankState.ApiError(404, "not.found", "یافت نشد"));
            }
        } catch (BankState.ApiError e) {
            reply = Reply.error(e);
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.error(new BankState.ApiError(500, "server.error", "خطای سرور"));
        }
        System.out.println("BankServer: " + method + " " + path + " -> " + reply.status);
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private static byte[] readBody(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** A 96x96 PNG: a disc whose colour comes from the name, on a transparent ground. */
    static byte[] icon(String name) throws IOException {
        int size = 96;
        int hash = name.hashCode();
        int red = 64 + (hash & 0x7f);
        int green = 64 + ((hash >> 8) & 0x7f);
        int blue = 64 + ((hash >> 16) & 0x7f);
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        double radius = size / 2.0 - 2;
        for (int y = 0; y < size; y++) {
            raw.write(0);
            for (int x = 0; x < size; x++) {
                double dx = x + 0.5 - size / 2.0;
                double dy = y + 0.5 - size / 2.0;
                boolean inside = dx * dx + dy * dy <= radius * radius;
                raw.write(red);
                raw.write(green);
                raw.write(blue);
                raw.write(inside ? 255 : 0);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (!deflater.finished()) {
            compressed.write(buffer, 0, deflater.deflate(buffer));
        }
        deflater.end();

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        writeInt(header, size);
        writeInt(header, size);
        header.write(new byte[]{8, 6, 0, 0, 0});
        chunk(png, "IHDR", header.toByteArray());
        chunk(png, "IDAT", compressed.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        writeInt(png, data.length);
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        png.write(typeBytes);
        png.write(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        writeInt(png, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int value) {
        out.write(value >>> 24);
        out.write(value >>> 16);
        out.write(value >>> 8);
        out.write(value);
    }
}
