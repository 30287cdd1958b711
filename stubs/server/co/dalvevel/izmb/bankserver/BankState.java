// Stand-in for the bank's server, which can't be had here: its in-memory state.
// Part of the bank server stand-in (see stubs/server/README.md).
package co.dalvevel.izmb.bankserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The bank's data, seeded from seed.json and changed by the requests: app users with their
 * devices, sessions and messages; bank customers with deposits, cards, bills and loans; the
 * operations info, app version and widget layouts; the push service's users; the items each user
 * keeps on the sync service. Each public method is one server operation; it throws
 * {@link ApiError} for the error answer. All methods are synchronized, so the handler threads see
 * one consistent state.
 */
public final class BankState {

    /** System property naming the seed file. */
    public static final String SEED_PROPERTY = "bankserver.seed";
    /** Seed file used when the property is not set, relative to the working directory. */
    public static final String DEFAULT_SEED = "stubs/server/seed.json";

    private static final String MSG_INVALID_MOBILE = "شماره موبایل معتبر نیست";
    private static final String MSG_INVALID_DEVICE = "شناسه دستگاه ارسال نشده است";
    private static final String MSG_USER_NOT_FOUND = "کاربر یافت نشد";
    private static final String MSG_CODE_NOT_REQUESTED = "ابتدا کد تایید را درخواست کنید";
    private static final String MSG_CODE_EXPIRED = "کد تایید منقضی شده است، دوباره درخواست کنید";
    public static final String MSG_INVALID_CODE = "کد تایید اشتباه است";
    private static final String MSG_TOO_MANY_ATTEMPTS = "تعداد تلاش‌ها بیش از حد مجاز است، کد جدید درخواست کنید";
    private static final String MSG_INVALID_INTRODUCER = "شماره معرف معتبر نیست";
    private static final String MSG_UNAUTHORIZED = "دستگاه شما فعال نیست، دوباره ثبت نام کنید";
    private static final String MSG_NOT_FOUND = "یافت نشد";
    private static final String MSG_INVALID_TOKEN_TYPE = "نوع توکن معتبر نیست";
    private static final String MSG_INVALID_SCOPE = "سرویس درخواستی معتبر نیست";
    private static final String MSG_PUSH_USER_EXISTS = "این کاربر قبلا ثبت شده است";
    private static final String MSG_PUSH_LOGIN_FAILED = "نام کاربری یا رمز عبور اشتباه است";
    private static final String MSG_BAD_REQUEST = "درخواست نامعتبر است";
    private static final String MSG_DUPLICATED = "این مورد قبلا ذخیره شده است";
    private static final String MSG_VERSION_MISMATCH = "نسخه این مورد تغییر کرده است";
    private static final String MSG_INTRODUCER_REWARD = "امتیاز معرفی دوست";
    public static final String MSG_BANK_LOGIN_FAILED = "نام کاربری یا رمز عبور بانک اشتباه است";
    private static final String MSG_BANK_NOT_FOUND = "بانک یافت نشد";
    private static final String MSG_LOGIN_SESSION_EXPIRED = "زمان ورود به پایان رسیده است، دوباره وارد شوید";
    public static final String MSG_INVALID_TICKET = "رمز یک‌بار مصرف اشتباه است";
    public static final String MSG_BANK_SESSION_EXPIRED = "نشست بانکی شما به پایان رسیده است، دوباره وارد شوید";
    public static final String MSG_DEPOSIT_NOT_FOUND = "سپرده یافت نشد";
    public static final String MSG_INVALID_AMOUNT = "مبلغ نامعتبر است";
    public static final String MSG_INSUFFICIENT_BALANCE = "موجودی کافی نیست";
    /** The only bank whose customers log in here. */
    public static final String BANK = "IRZAIR";

    /** An error answer: HTTP status, error code and message, as the app's BasicResponse reads them. */
    public static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;

        public final int status;
        public final String error;

        public ApiError(int status, String error, String message) {
            super(message);
            this.status = status;
            this.error = error;
        }

        public JsonObject toJson() {
            JsonObject body = new JsonObject();
            body.addProperty("status", status);
            body.addProperty("error", error);
            body.addProperty("message", getMessage());
            return body;
        }
    }

    /** A verification code sent to one mobile number for one device. */
    private static final class PendingCode {
        final String code;
        final long expires;
        int attempts;

        PendingCode(String code, long expires) {
            this.code = code;
            this.expires = expires;
        }
    }

    private final JsonObject settings;
    private final JsonObject versions;
    private final JsonObject operations;
    private final JsonObject layouts;
    private final JsonArray customers;
    private final JsonArray broadcastMessages;
    private final Map<String, JsonObject> usersByMobile = new LinkedHashMap<>();
    /** Key mobile + "|" + device identity. */
    private final Map<String, PendingCode> pendingCodes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    /** Server token → device (each device object carries its user's mobile). */
    private final Map<String, JsonObject> sessions = new HashMap<>();
    /** Club (external access) token → user mobile. */
    private final Map<String, String> clubTokens = new HashMap<>();
    /** Widget access token → {mobile, scope}. */
    private final Map<String, JsonObject> widgetTokens = new HashMap<>();
    private final Map<String, JsonObject> pushUsers = new LinkedHashMap<>();
    /** Push token → push username. */
    private final Map<String, String> pushTokens = new HashMap<>();
    /** Bank session token → {cif, mobile of the app user's device}. */
    private final Map<String, JsonObject> bankSessions = new HashMap<>();
    /** First-step token of a two-phase login → {cif, device, ticket, expires, attempts}. */
    private final Map<String, JsonObject> pendingLogins = new HashMap<>();
    private long nextId = 1000;
    /** The seed as loaded (live): the area classes keep their sections on it (see section). */
    private final JsonObject seed;

    public BankState(JsonObject seed) {
        seed = seed.deepCopy();
        this.seed = seed;
        settings = objectOr(seed, "settings");
        versions = objectOr(seed, "version");
        operations = objectOr(seed, "operations");
        layouts = objectOr(seed, "layouts");
        customers = arrayOr(seed, "customers");
        broadcastMessages = arrayOr(seed, "messages");
        for (JsonElement element : arrayOr(seed, "users")) {
            JsonObject user = element.getAsJsonObject();
            fillUser(user);
            usersByMobile.put(user.get("mobile").getAsString(), user);
        }
    }

    /** Reads the seed named by the bankserver.seed property, the default path, or the classpath. */
    public static BankState fromSeed() throws IOException {
        String path = System.getProperty(SEED_PROPERTY, DEFAULT_SEED);
        File file = new File(path);
        InputStream in = file.isFile() ? new FileInputStream(file) : BankState.class.getResourceAsStream("/seed.json");
        if (in == null) {
            throw new IOException("Bank server seed not found: " + file.getAbsolutePath());
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new BankState(JsonParser.parseReader(reader).getAsJsonObject());
        }
    }

    // ---------------------------------------------------------------- registration

    /**
     * Records the mobile number and the device, creates the user on first contact and "sends"
     * (prints) a new verification code. The answer names the user's uuid and whether this is the
     * user's first login (no verified device yet).
     */
    public synchronized JsonObject register(JsonObject request) {
        String mobile = string(request, "mobileNumber");
        String deviceIdentity = string(request, "deviceIdentity");
        if (mobile == null || !mobile.matches("09\\d{9}")) {
            throw new ApiError(400, "invalid.mobile", MSG_INVALID_MOBILE);
        }
        if (deviceIdentity == null || deviceIdentity.isEmpty()) {
            throw new ApiError(400, "invalid.device", MSG_INVALID_DEVICE);
        }
        JsonObject user = usersByMobile.get(mobile);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("mobile", mobile);
            fillUser(user);
            usersByMobile.put(mobile, user);
        }
        long now = System.currentTimeMillis();
        JsonObject device = findDevice(user, deviceIdentity);
        if (device == null) {
            device = new JsonObject();
            device.addProperty("id", nextId++);
            device.addProperty("mobile", mobile);
            device.addProperty("uniqueIdentity", deviceIdentity);
            device.addProperty("status", "PENDING");
            device.addProperty("firstRegisterTime", now);
            user.getAsJsonArray("devices").add(device);
        }
        device.addProperty("os", string(request, "deviceOs"));
        device.addProperty("name", string(request, "deviceName"));
        device.addProperty("appVersion", string(request, "appVersion"));
        device.addProperty("lastRegisterTime", now);

        String code = BankCrypto.randomDigits(setting("codeLength", 5));
        pendingCodes.put(mobile + "|" + deviceIdentity, new PendingCode(code, now + setting("codeValidSeconds", 300) * 1000L));
        lastCodes.put(mobile, code);
        System.out.println("SMS to " + mobile + ": code " + code);

        JsonObject answer = ok();
        answer.addProperty("mobileNumber", mobile);
        answer.addProperty("uuid", user.get("uuid").getAsString());
        answer.addProperty("firstLogin", !user.get("verified").getAsBoolean());
        return answer;
    }

    /**
     * Checks the code sent to this mobile for this device. On success the device becomes active
     * with a new server token and user key; the answer carries the token, the contract
     * (the user key encrypted with the token) and the server clock. On first login a given
     * introducer's mobile must name another verified user, who earns the introducer points.
     */
    public synchronized JsonObject verify(String uuid, String mobile, String deviceIdentity, String code,
                                          String introducerMobile, String pushToken, String osVersion) {
        JsonObject user = mobile == null ? null : usersByMobile.get(mobile);
        if (user == null || !user.get("uuid").getAsString().equals(uuid)) {
            throw new ApiError(404, "user.not.found", MSG_USER_NOT_FOUND);
        }
        String key = mobile + "|" + (deviceIdentity == null ? "" : deviceIdentity);
        PendingCode pending = pendingCodes.get(key);
        JsonObject device = findDevice(user, deviceIdentity);
        if (pending == null || device == null) {
            throw new ApiError(400, "code.not.requested", MSG_CODE_NOT_REQUESTED);
        }
        long now = System.currentTimeMillis();
        if (now > pending.expires) {
            pendingCodes.remove(key);
            throw new ApiError(400, "code.expired", MSG_CODE_EXPIRED);
        }
        if (code == null || !pending.code.equals(code.trim())) {
            pending.attempts++;
            if (pending.attempts >= setting("maxCodeAttempts", 5)) {
                pendingCodes.remove(key);
                throw new ApiError(400, "too.many.attempts", MSG_TOO_MANY_ATTEMPTS);
            }
            throw new ApiError(400, "invalid.code", MSG_INVALID_CODE);
        }
        boolean firstLogin = !user.get("verified").getAsBoolean();
        JsonObject introducer = null;
        if (firstLogin && introducerMobile != null && !introducerMobile.trim().isEmpty()) {
            introducer = usersByMobile.get(introducerMobile.trim());
            if (introducer == null || introducer == user || !introducer.get("verified").getAsBoolean()) {
                throw new ApiError(400, "invalid.introducer", MSG_INVALID_INTRODUCER);
            }
        }
        pendingCodes.remove(key);

        if (device.has("token")) {
            sessions.remove(device.get("token").getAsString());
        }
        String token = BankCrypto.randomString(32);
        String userKey = BankCrypto.randomString(32);
        device.addProperty("token", token);
        device.addProperty("userKey", userKey);
        device.addProperty("status", "ACTIVE");
        device.addProperty("pushToken", pushToken);
        device.addProperty("osVersion", osVersion);
        device.addProperty("registerDate", now);
        device.addProperty("lastUpdateDate", now);
        device.addProperty("lastAccess", now);
        if (!device.has("firstRegisterDate")) {
            device.addProperty("firstRegisterDate", now);
        }
        sessions.put(token, device);
        user.addProperty("verified", true);
        if (introducer != null) {
            int reward = setting("introducerPoints", 100);
            user.addProperty("introducerUuid", introducer.get("uuid").getAsString());
            introducer.addProperty("points", introducer.get("points").getAsLong() + reward);
            JsonObject data = new JsonObject();
            data.addProperty("messageType", "LoyaltyResponseDto");
            data.addProperty("title", MSG_INTRODUCER_REWARD);
            data.addProperty("point", reward);
            data.addProperty("achieveDate", now);
            addMessage(introducer, "LoyaltyResponseDto", now, data);
        }

        JsonObject answer = ok();
        answer.addProperty("token", token);
        answer.addProperty("contract", BankCrypto.encrypt(userKey, token));
        answer.addProperty("now", now);
        return answer;
    }

    /** The last verification code printed for this mobile, or null. */
    public synchronized String lastCodeFor(String mobile) {
        return lastCodes.get(mobile);
    }

    // ---------------------------------------------------------------- the app user's session

    /**
     * The active device named by "Basic base64(serverToken:deviceIdentity)"; the error answer
     * (401) when the header names no active device.
     */
    public synchronized JsonObject authenticate(String authorization) {
        String[] credentials = basicCredentials(authorization);
        JsonObject device = credentials == null ? null : sessions.get(credentials[0]);
        if (device == null || !"ACTIVE".equals(string(device, "status"))
                || !credentials[1].equals(string(device, "uniqueIdentity"))) {
            throw new ApiError(401, "unauthorized", MSG_UNAUTHORIZED);
        }
        device.addProperty("lastAccess", System.currentTimeMillis());
        return device;
    }

    /** The user a device belongs to. */
    public synchronized JsonObject userOf(JsonObject device) {
        return usersByMobile.get(device.get("mobile").getAsString());
    }

    /** The key shared with the app user of this device (for encrypted fields and the Hmac header). */
    public synchronized String userKey(JsonObject device) {
        return string(device, "userKey");
    }

    /** True when hmac is HmacSHA256(text) keyed with the device's user key. */
    public synchronized boolean checkHmac(JsonObject device, String hmac, String text) {
        String key = userKey(device);
        return key != null && hmac != null && text != null && BankCrypto.hmacHex(text, key).equalsIgnoreCase(hmac);
    }

    /** profile/me: records the push token and OS version, and answers the user's profile. */
    public synchronized JsonObject profile(JsonObject device, String pushToken, String osVersion, String ip) {
        if (pushToken != null) {
            device.addProperty("pushToken", pushToken);
        }
        if (osVersion != null) {
            device.addProperty("osVersion", osVersion);
        }
        device.addProperty("lastIp", ip);
        JsonObject user = userOf(device);
        JsonObject customer = customerByMobile(user.get("mobile").getAsString());
        JsonObject answer = ok();
        answer.addProperty("uuid", string(user, "uuid"));
        answer.addProperty("fullName", customer == null ? null : string(customer, "name"));
        answer.addProperty("nickname", string(user, "nickname"));
        answer.addProperty("mobileNumber", string(user, "mobile"));
        JsonObject loyalty = new JsonObject();
        loyalty.addProperty("point", user.get("points").getAsLong());
        String introducerUuid = string(user, "introducerUuid");
        loyalty.addProperty("introducerUuid", introducerUuid);
        JsonObject introducer = introducerUuid == null ? null : userByUuid(introducerUuid);
        loyalty.addProperty("introducerName", introducer == null ? null : displayName(introducer));
        answer.add("loyaltyInfo", loyalty);
        int unread = 0;
        JsonArray messages = user.getAsJsonArray("messages");
        for (JsonElement message : messages) {
            if (!message.getAsJsonObject().get("read").getAsBoolean()) {
                unread++;
            }
        }
        answer.addProperty("messageCount", messages.size());
        answer.addProperty("unreadMessageCount", unread);
        answer.add("clubInfo", clubInfo(device));
        return answer;
    }

    /**
     * The club record: the customer's details when the user's mobile belongs to a bank customer,
     * and the score, level and points to the next level from the user's points.
     */
    public synchronized JsonObject clubInfo(JsonObject device) {
        JsonObject user = userOf(device);
        JsonObject customer = customerByMobile(user.get("mobile").getAsString());
        long score = user.get("points").getAsLong();
        JsonArray levels = settings.has("clubLevels") ? settings.getAsJsonArray("clubLevels") : new JsonArray();
        int range = 0;
        long next = -1;
        for (int i = 0; i < levels.size(); i++) {
            if (score >= levels.get(i).getAsLong()) {
                range = i + 1;
            } else if (next < 0) {
                next = levels.get(i).getAsLong();
            }
        }
        JsonObject club = ok();
        if (customer != null) {
            for (String field : new String[]{"fatherName", "marriageStatus", "educationLevel", "cityCode",
                    "cityName", "genderType", "jalaliBirthDate", "cif"}) {
                club.addProperty(field, string(customer, field));
            }
            club.addProperty("fullName", string(customer, "name"));
            club.addProperty("iranian", customer.has("iranian") && customer.get("iranian").getAsBoolean());
            if (customer.has("birthDate")) {
                long birth = customer.get("birthDate").getAsLong();
                club.addProperty("birthDate", birth);
                club.addProperty("age", (int) ((System.currentTimeMillis() - birth) / (365.2425 * 24 * 3600 * 1000L)));
            }
            club.addProperty("ebankingScore", customer.has("ebankingScore") ? customer.get("ebankingScore").getAsLong() : 0L);
        } else {
            club.addProperty("ebankingScore", 0L);
        }
        club.addProperty("score", score);
        club.addProperty("range", range);
        club.addProperty("remainScore", next < 0 ? 0L : next - score);
        return club;
    }

    /** The user's active devices, as the active-sessions list shows them: the asking one first. */
    public synchronized JsonObject activeDevices(JsonObject device) {
        JsonArray items = new JsonArray();
        for (JsonElement element : userOf(device).getAsJsonArray("devices")) {
            JsonObject userDevice = element.getAsJsonObject();
            if (!"ACTIVE".equals(string(userDevice, "status"))) {
                continue;
            }
            JsonObject info = new JsonObject();
            info.addProperty("id", userDevice.get("id").getAsLong());
            info.addProperty("os", string(userDevice, "os"));
            info.addProperty("uniqueIdentity", string(userDevice, "uniqueIdentity"));
            info.addProperty("name", string(userDevice, "name"));
            info.addProperty("firstRegisterTime", longOf(userDevice, "firstRegisterTime"));
            info.addProperty("lastRegisterTime", longOf(userDevice, "lastRegisterTime"));
            JsonObject item = new JsonObject();
            item.addProperty("id", userDevice.get("id").getAsLong());
            item.add("device", info);
            item.addProperty("lastAccess", longOf(userDevice, "lastAccess"));
            item.addProperty("appVersion", string(userDevice, "appVersion"));
            item.addProperty("status", string(userDevice, "status"));
            item.addProperty("lastIp", string(userDevice, "lastIp"));
            item.addProperty("registerDate", longOf(userDevice, "registerDate"));
            item.addProperty("firstRegisterDate", longOf(userDevice, "firstRegisterDate"));
            item.addProperty("lastUpdateDate", longOf(userDevice, "lastUpdateDate"));
            items.add(item);
        }
        for (int i = 1; i < items.size(); i++) {
            if (items.get(i).getAsJsonObject().get("id").getAsLong() == device.get("id").getAsLong()) {
                items.set(0, items.set(i, items.get(0)));
            }
        }
        JsonObject answer = ok();
        answer.add("items", items);
        return answer;
    }

    /** Signs one of the user's devices (by unique identity) out: its session ends. */
    public synchronized JsonObject disableDevice(JsonObject device, String uniqueIdentity) {
        JsonObject target = findDevice(userOf(device), uniqueIdentity);
        if (target == null || !"ACTIVE".equals(string(target, "status"))) {
            throw new ApiError(404, "device.not.found", MSG_NOT_FOUND);
        }
        target.addProperty("status", "DISABLED");
        target.addProperty("lastUpdateDate", System.currentTimeMillis());
        if (target.has("token")) {
            sessions.remove(target.get("token").getAsString());
            target.remove("token");
            target.remove("userKey");
        }
        return ok();
    }

    /** A club access token for the device named by the Basic header (TokenType DEVICE). */
    public synchronized JsonObject clubToken(String authorization, String tokenType) {
        JsonObject device = authenticate(authorization);
        if (!"DEVICE".equals(tokenType)) {
            throw new ApiError(400, "invalid.token.type", MSG_INVALID_TOKEN_TYPE);
        }
        String token = BankCrypto.randomString(40);
        clubTokens.put(token, string(device, "mobile"));
        JsonObject answer = ok();
        answer.addProperty("data", token);
        return answer;
    }

    /** An access token for one widget, named by scope, that its gateway page accepts. */
    public synchronized JsonObject widgetToken(String authorization, String tokenType, String scope) {
        JsonObject device = authenticate(authorization);
        if (!"DEVICE".equals(tokenType)) {
            throw new ApiError(400, "invalid.token.type", MSG_INVALID_TOKEN_TYPE);
        }
        if (findWidget(scope) == null) {
            throw new ApiError(400, "invalid.scope", MSG_INVALID_SCOPE);
        }
        String token = BankCrypto.randomString(40);
        JsonObject grant = new JsonObject();
        grant.addProperty("mobile", string(device, "mobile"));
        grant.addProperty("scope", scope);
        widgetTokens.put(token, grant);
        JsonObject answer = ok();
        answer.addProperty("data", token);
        return answer;
    }

    /** The widget a gateway page serves, when token grants its scope; null otherwise. */
    public synchronized JsonObject widgetForToken(String token, String name) {
        JsonObject grant = token == null ? null : widgetTokens.get(token);
        if (grant == null || !name.equals(string(grant, "scope"))) {
            return null;
        }
        return findWidget(name);
    }

    /**
     * A page of the user's messages, newest first, of the given types (comma separated; null for
     * all). The messages answered count as read.
     */
    public synchronized JsonObject messages(JsonObject device, int offset, int length, String types) {
        List<String> wanted = types == null || types.isEmpty() ? null : java.util.Arrays.asList(types.split(","));
        List<JsonObject> matching = new ArrayList<>();
        for (JsonElement element : userOf(device).getAsJsonArray("messages")) {
            JsonObject message = element.getAsJsonObject();
            if (wanted == null || wanted.contains(string(message, "type"))) {
                matching.add(message);
            }
        }
        Collections.sort(matching, (a, b) -> Long.compare(b.get("createDate").getAsLong(), a.get("createDate").getAsLong()));
        JsonArray items = new JsonArray();
        for (int i = Math.max(0, offset); i < matching.size() && i < offset + length; i++) {
            JsonObject message = matching.get(i);
            message.addProperty("read", true);
            JsonObject item = message.deepCopy();
            item.remove("read");
            items.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("items", items);
        return answer;
    }

    // ---------------------------------------------------------------- bank login

    /**
     * bank/{bank}/token/{username}: the password comes encrypted with the device's user key. Right
     * credentials open a bank session for the customer: the answer names the customer and carries
     * the session token and encryptCode = encrypt(token + "###" + cif, user key). A customer with
     * twoPhaseLogin gets only a tmpSessionId instead, and finishes with a security ticket.
     */
    public synchronized JsonObject bankToken(JsonObject device, String bank, String username, JsonObject request) {
        if (!BANK.equals(bank)) {
            throw new ApiError(404, "bank.not.found", MSG_BANK_NOT_FOUND);
        }
        JsonObject customer = customerByUsername(username);
        String password = BankCrypto.decrypt(string(request, "password"), userKey(device));
        if (customer == null || password == null || !password.equals(string(customer, "password"))) {
            throw new ApiError(400, "invalid.credentials", MSG_BANK_LOGIN_FAILED);
        }
        JsonObject answer = ok();
        answer.addProperty("code", string(customer, "cif"));
        answer.addProperty("name", string(customer, "name"));
        answer.addProperty("gender", string(customer, "genderType"));
        if (customer.has("lastLoginDate")) {
            java.text.SimpleDateFormat iso = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", java.util.Locale.US);
            iso.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
            answer.addProperty("lastLoginDate", iso.format(new java.util.Date(customer.get("lastLoginDate").getAsLong())));
        }
        if (customer.has("twoPhaseLogin") && customer.get("twoPhaseLogin").getAsBoolean()) {
            String tmpSessionId = BankCrypto.randomString(32);
            JsonObject pending = new JsonObject();
            pending.addProperty("cif", string(customer, "cif"));
            pending.addProperty("uniqueIdentity", string(device, "uniqueIdentity"));
            pending.addProperty("expires", System.currentTimeMillis() + setting("loginTicketValidSeconds", 300) * 1000L);
            pending.addProperty("attempts", 0);
            pendingLogins.put(tmpSessionId, pending);
            answer.addProperty("tmpSessionId", tmpSessionId);
            return answer;
        }
        JsonObject session = openBankSession(customer, device);
        answer.addProperty("sessionID", string(session, "sessionID"));
        answer.addProperty("encryptCode", string(session, "encryptCode"));
        return answer;
    }

    /** auto/bank-gateway/customer/login-ticket: "sends" (prints) a new security ticket to the customer's mobile. */
    public synchronized JsonObject loginTicket(JsonObject device, JsonObject request) {
        JsonObject pending = pendingLogin(device, request);
        JsonObject customer = customerByCif(string(pending, "cif"));
        String ticket = BankCrypto.randomDigits(setting("ticketLength", 6));
        pending.addProperty("ticket", ticket);
        pending.addProperty("attempts", 0);
        lastCodes.put(string(customer, "mobile"), ticket);
        System.out.println("SMS to " + string(customer, "mobile") + ": security ticket " + ticket);
        return ok();
    }

    /**
     * auto/bank-gateway/customer/tow-phase-login: the ticket comes encrypted with the user key.
     * The right one opens the bank session; a wrong one is "invalid.ticket", and after too many
     * the first step is void (error "31": log in again).
     */
    public synchronized JsonObject twoPhaseLogin(JsonObject device, JsonObject request) {
        JsonObject pending = pendingLogin(device, request);
        String ticket = BankCrypto.decrypt(string(request, "ticket"), userKey(device));
        if (ticket == null || !ticket.equals(string(pending, "ticket"))) {
            int attempts = pending.get("attempts").getAsInt() + 1;
            pending.addProperty("attempts", attempts);
            if (attempts >= setting("maxCodeAttempts", 5)) {
                pendingLogins.remove(string(request, "bankToken"));
                throw new ApiError(400, "31", MSG_LOGIN_SESSION_EXPIRED);
            }
            throw new ApiError(400, "invalid.ticket", MSG_INVALID_TICKET);
        }
        pendingLogins.remove(string(request, "bankToken"));
        JsonObject session = openBankSession(customerByCif(string(pending, "cif")), device);
        JsonObject answer = ok();
        answer.addProperty("sessionID", string(session, "sessionID"));
        answer.addProperty("encryptCode", string(session, "encryptCode"));
        return answer;
    }

    /** The bank customer whose session this token is, or null (a live view of the state). */
    public synchronized JsonObject customerOfSession(String sessionToken) {
        JsonObject session = sessionToken == null ? null : bankSessions.get(sessionToken);
        return session == null ? null : customerByCif(string(session, "cif"));
    }

    // ---------------------------------------------------------------- shared by the area classes

    /** The bank customer that the app user of this device has a bank session as, or null. */
    public synchronized JsonObject customerLoggedInOn(JsonObject device) {
        for (JsonObject session : bankSessions.values()) {
            if (string(device, "mobile").equals(string(session, "mobile"))) {
                return customerByCif(string(session, "cif"));
            }
        }
        return null;
    }

    /**
     * The bank customer whose session the request body's "bankToken" (or "sessionToken", "token")
     * names; the error answer 401 "bank.session.expired" when it names none.
     */
    public synchronized JsonObject bankCustomer(JsonObject request) {
        String token = string(request, "bankToken");
        token = token != null ? token : string(request, "sessionToken");
        return bankCustomer(token != null ? token : string(request, "token"));
    }

    /** Ends every bank session of the customer with this cif (their next bank call gets 401). */
    public synchronized void endBankSessions(String cif) {
        bankSessions.values().removeIf(session -> cif.equals(string(session, "cif")));
    }

    /**
     * The bank customer logged in from this device's user (for calls that carry no bank token);
     * 401 "bank.session.expired" when none is.
     */
    public synchronized JsonObject bankCustomerOf(JsonObject device) {
        for (JsonObject session : bankSessions.values()) {
            if (string(device, "mobile").equals(string(session, "mobile"))) {
                return customerByCif(string(session, "cif"));
            }
        }
        throw new ApiError(401, "bank.session.expired", MSG_BANK_SESSION_EXPIRED);
    }

    /** The bank customer of this bank session token; 401 "bank.session.expired" when none. */
    public synchronized JsonObject bankCustomer(String bankToken) {
        JsonObject customer = customerOfSession(bankToken);
        if (customer == null) {
            throw new ApiError(401, "bank.session.expired", MSG_BANK_SESSION_EXPIRED);
        }
        return customer;
    }

    /** The customer's own deposit with this number; 404 "deposit.not.found" when not theirs. */
    public synchronized JsonObject depositOf(JsonObject customer, String number) {
        for (JsonElement element : arrayOr(customer, "deposits")) {
            if (number != null && number.equals(string(element.getAsJsonObject(), "number"))) {
                return element.getAsJsonObject();
            }
        }
        throw new ApiError(404, "deposit.not.found", MSG_DEPOSIT_NOT_FOUND);
    }

    /** Any customer's deposit with this number or IBAN (a live view), or null. */
    public synchronized JsonObject findDeposit(String numberOrIban) {
        for (JsonElement customer : customers) {
            for (JsonElement element : arrayOr(customer.getAsJsonObject(), "deposits")) {
                JsonObject deposit = element.getAsJsonObject();
                if (numberOrIban != null && (numberOrIban.equals(string(deposit, "number"))
                        || numberOrIban.equalsIgnoreCase(string(deposit, "iban")))) {
                    return deposit;
                }
            }
        }
        return null;
    }

    /** The deposit that the card with this PAN draws on (any customer's), or null. */
    public synchronized JsonObject depositOfCard(String pan) {
        for (JsonElement customer : customers) {
            for (JsonElement element : arrayOr(customer.getAsJsonObject(), "deposits")) {
                for (JsonElement card : arrayOr(element.getAsJsonObject(), "cards")) {
                    if (pan != null && pan.equals(string(card.getAsJsonObject(), "pan"))) {
                        return element.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    /** The card with this PAN (any customer's, a live view), or null. */
    public synchronized JsonObject findCard(String pan) {
        JsonObject deposit = depositOfCard(pan);
        if (deposit != null) {
            for (JsonElement card : arrayOr(deposit, "cards")) {
                if (pan.equals(string(card.getAsJsonObject(), "pan"))) {
                    return card.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The customer who owns this deposit, or null. */
    public synchronized JsonObject ownerOf(JsonObject deposit) {
        for (JsonElement customer : customers) {
            for (JsonElement element : arrayOr(customer.getAsJsonObject(), "deposits")) {
                if (element == deposit) {
                    return customer.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /**
     * Takes amount from the deposit and records a statement row (negative transferAmount); 400
     * "insufficient.balance" when the balance is short, 400 "invalid.amount" for amount <= 0.
     * Returns the statement row.
     */
    public synchronized JsonObject withdraw(JsonObject deposit, long amount, String description) {
        if (amount <= 0) {
            throw new ApiError(400, "invalid.amount", MSG_INVALID_AMOUNT);
        }
        if (longOf(deposit, "balance") < amount) {
            throw new ApiError(400, "insufficient.balance", MSG_INSUFFICIENT_BALANCE);
        }
        return addStatement(deposit, -amount, description);
    }

    /** Adds amount to the deposit and records a statement row (positive transferAmount); returns it. */
    public synchronized JsonObject credit(JsonObject deposit, long amount, String description) {
        return addStatement(deposit, amount, description);
    }

    /**
     * Moves amount from one deposit to another (to may be null: money leaving the bank), with a
     * statement row on each naming the other side's owner (ownerFullName); both rows share one
     * reference number, which is returned.
     */
    public synchronized String move(JsonObject from, JsonObject to, long amount, String description) {
        JsonObject row = withdraw(from, amount, description);
        if (to != null) {
            row.addProperty("ownerFullName", string(ownerOf(to), "name"));
            JsonObject credited = credit(to, amount, description);
            credited.addProperty("referenceNumber", string(row, "referenceNumber"));
            credited.addProperty("ownerFullName", string(ownerOf(from), "name"));
        }
        return string(row, "referenceNumber");
    }

    /**
     * Changes the balance and appends the row {date, statementSerial, transferAmount, balance,
     * description, referenceNumber} to the deposit's "statements" (move adds ownerFullName: the
     * other side's owner).
     */
    private JsonObject addStatement(JsonObject deposit, long amount, String description) {
        long balance = longOf(deposit, "balance") + amount;
        deposit.addProperty("balance", balance);
        JsonObject row = new JsonObject();
        row.addProperty("date", System.currentTimeMillis());
        row.addProperty("statementSerial", nextId++);
        row.addProperty("transferAmount", amount);
        row.addProperty("balance", balance);
        row.addProperty("description", description);
        row.addProperty("referenceNumber", BankCrypto.randomDigits(12));
        if (!deposit.has("statements")) {
            deposit.add("statements", new JsonArray());
        }
        deposit.getAsJsonArray("statements").add(row);
        return row;
    }

    /** A new number for a record (receipts, requests...), unique in this state. */
    public synchronized long nextId() {
        return nextId++;
    }

    private JsonObject openBankSession(JsonObject customer, JsonObject device) {
        String token = BankCrypto.randomString(40);
        String cif = string(customer, "cif");
        JsonObject session = new JsonObject();
        session.addProperty("cif", cif);
        session.addProperty("mobile", string(device, "mobile"));
        session.addProperty("sessionID", token);
        session.addProperty("encryptCode", BankCrypto.encrypt(token + "###" + cif, userKey(device)));
        bankSessions.put(token, session);
        customer.addProperty("lastLoginDate", System.currentTimeMillis());
        return session;
    }

    /** The first step named by the request's bank and bankToken, for this device and still valid. */
    private JsonObject pendingLogin(JsonObject device, JsonObject request) {
        if (!BANK.equals(string(request, "bank"))) {
            throw new ApiError(404, "bank.not.found", MSG_BANK_NOT_FOUND);
        }
        String token = string(request, "bankToken");
        JsonObject pending = token == null ? null : pendingLogins.get(token);
        if (pending == null || !string(pending, "uniqueIdentity").equals(string(device, "uniqueIdentity"))
                || System.currentTimeMillis() > pending.get("expires").getAsLong()) {
            if (token != null) {
                pendingLogins.remove(token);
            }
            throw new ApiError(400, "31", MSG_LOGIN_SESSION_EXPIRED);
        }
        return pending;
    }

    // ---------------------------------------------------------------- public information

    /** The operations (bill, transfer, topup, pin) with the banks currently active for each. */
    public synchronized JsonObject operationsInfo() {
        JsonObject info = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : operations.entrySet()) {
            JsonObject operation = entry.getValue().getAsJsonObject().deepCopy();
            JsonArray active = new JsonArray();
            for (JsonElement provider : arrayOr(operation, "providers")) {
                if ("ACTIVE".equals(string(provider.getAsJsonObject(), "status"))) {
                    active.add(provider);
                }
            }
            operation.remove("providers");
            operation.add("activeProviders", active);
            info.add(entry.getKey(), operation);
        }
        JsonObject answer = new JsonObject();
        answer.add("operationsInfo", info);
        return answer;
    }

    /**
     * The newest version for the platform. It is REQUIRED for an installed version code below the
     * lowest supported one, OPTIONAL otherwise.
     */
    public synchronized JsonObject latestVersion(String platform, String installed) {
        JsonObject latest = versions.has(platform) ? versions.getAsJsonObject(platform) : null;
        if (latest == null) {
            throw new ApiError(404, "version.not.found", MSG_NOT_FOUND);
        }
        int installedCode;
        try {
            installedCode = Integer.parseInt(installed.trim());
        } catch (NumberFormatException e) {
            installedCode = 0;
        }
        JsonObject data = new JsonObject();
        data.addProperty("versionName", string(latest, "versionName"));
        data.addProperty("versionCode", latest.get("versionCode").getAsInt());
        data.addProperty("versionStatus", installedCode < longOf(latest, "minSupportedCode") ? "REQUIRED" : "OPTIONAL");
        data.addProperty("downloadUrl", string(latest, "downloadUrl"));
        data.addProperty("moreInfoUrl", string(latest, "moreInfoUrl"));
        JsonObject answer = ok();
        answer.add("data", data);
        return answer;
    }

    /**
     * The enabled widgets of one layout section, in order. Relative data and image URLs are made
     * absolute against baseUrl (the address the app reached this server at).
     */
    public synchronized JsonObject layout(String section, String platform, String baseUrl) {
        if (!layouts.has(section)) {
            throw new ApiError(404, "layout.not.found", MSG_NOT_FOUND);
        }
        List<JsonObject> enabled = new ArrayList<>();
        for (JsonElement element : layouts.getAsJsonArray(section)) {
            JsonObject item = element.getAsJsonObject();
            if (!item.has("enabled") || item.get("enabled").getAsBoolean()) {
                enabled.add(item);
            }
        }
        Collections.sort(enabled, (a, b) -> Integer.compare(a.get("ord").getAsInt(), b.get("ord").getAsInt()));
        JsonArray items = new JsonArray();
        for (JsonObject source : enabled) {
            JsonObject item = source.deepCopy();
            item.remove("enabled");
            item.addProperty("section", section);
            item.addProperty("platform", platform);
            for (String field : new String[]{"dataUrl", "image"}) {
                String url = string(item, field);
                if (url != null && !url.contains("://")) {
                    item.addProperty(field, baseUrl + url);
                }
            }
            items.add(item);
        }
        JsonObject answer = ok();
        answer.add("items", items);
        return answer;
    }

    // ---------------------------------------------------------------- push service

    /** Creates the push user; the same username and password again answers the same user. */
    public synchronized JsonObject pushCreateUser(JsonObject request) {
        String username = string(request, "username");
        String password = string(request, "password");
        if (username == null || username.isEmpty() || password == null || password.isEmpty()) {
            throw new ApiError(400, "bad.request", MSG_BAD_REQUEST);
        }
        JsonObject user = pushUsers.get(username);
        if (user != null && !password.equals(string(user, "password"))) {
            throw new ApiError(409, "user.exists", MSG_PUSH_USER_EXISTS);
        }
        if (user == null) {
            user = new JsonObject();
            user.addProperty("user_id", UUID.randomUUID().toString());
            user.addProperty("username", username);
            user.addProperty("password", password);
            user.add("devices", new JsonArray());
            pushUsers.put(username, user);
        }
        user.addProperty("full_name", string(request, "full_name"));
        user.addProperty("mobile", string(request, "mobile"));
        JsonObject answer = ok();
        answer.addProperty("user_id", string(user, "user_id"));
        answer.addProperty("token", newPushToken(username));
        return answer;
    }

    public synchronized JsonObject pushLoginUser(JsonObject request) {
        JsonObject user = pushUsers.get(string(request, "username"));
        if (user == null || !string(user, "password").equals(string(request, "password"))) {
            throw new ApiError(401, "login.failed", MSG_PUSH_LOGIN_FAILED);
        }
        JsonObject answer = ok();
        answer.addProperty("user_id", string(user, "user_id"));
        answer.addProperty("token", newPushToken(string(user, "username")));
        answer.addProperty("full_name", string(user, "full_name"));
        answer.addProperty("mobile", string(user, "mobile"));
        return answer;
    }

    /** Joins a device (by uuid, with its push token) to the app for the bearer's push user. */
    public synchronized JsonObject pushJoinApp(String authorization, JsonObject request) {
        String token = bearer(authorization);
        JsonObject user = token == null ? null : pushUsers.get(pushTokens.get(token));
        if (user == null) {
            throw new ApiError(401, "unauthorized", MSG_UNAUTHORIZED);
        }
        String deviceUuid = string(request, "device_uuid");
        JsonArray devices = user.getAsJsonArray("devices");
        for (int i = devices.size() - 1; i >= 0; i--) {
            if (deviceUuid != null && deviceUuid.equals(string(devices.get(i).getAsJsonObject(), "device_uuid"))) {
                devices.remove(i);
            }
        }
        JsonObject device = request.deepCopy();
        device.addProperty("joined", System.currentTimeMillis());
        devices.add(device);
        JsonObject answer = ok();
        answer.addProperty("user_id", string(user, "user_id"));
        answer.addProperty("app_id", string(request, "app_id"));
        answer.addProperty("device_uuid", deviceUuid);
        return answer;
    }

    // ---------------------------------------------------------------- sync service

    /** The user's saved items of type scard (cards) or of the other types (destinations). */
    public synchronized JsonArray syncAll(String authorization, boolean cards) {
        JsonArray answer = new JsonArray();
        for (JsonElement element : syncItems(authorization)) {
            JsonObject item = element.getAsJsonObject();
            if ("scard".equals(string(item, "type")) == cards) {
                answer.add(item.deepCopy());
            }
        }
        return answer;
    }

    /**
     * Saves each item: a new one (no id) gets an id and version 1, unless the same entry is
     * already saved (400 "duplicated"); a known one is updated when its version matches (400
     * "version.mismatch" otherwise) and its version goes up by one; an unknown id is 400
     * "not.found". Each answer row carries its own status.
     */
    public synchronized JsonArray syncSave(String authorization, JsonArray request) {
        JsonArray items = syncItems(authorization);
        JsonArray answer = new JsonArray();
        for (JsonElement element : request) {
            JsonObject given = element.getAsJsonObject();
            String type = string(given, "type") == null ? null : string(given, "type").toLowerCase();
            String id = string(given, "id");
            JsonObject row;
            if (id == null) {
                JsonObject same = findSyncItem(items, null, type, given.get("data"));
                if (same != null) {
                    row = rowWithError(same, 400, "duplicated", MSG_DUPLICATED);
                } else {
                    JsonObject item = new JsonObject();
                    item.addProperty("id", UUID.randomUUID().toString());
                    item.addProperty("version", "1");
                    item.addProperty("type", type);
                    item.addProperty("title", string(given, "title"));
                    item.add("data", given.has("data") ? given.get("data") : JsonNull.INSTANCE);
                    item.addProperty("delete", false);
                    items.add(item);
                    row = item.deepCopy();
                    row.addProperty("status", 200);
                }
            } else {
                JsonObject item = findSyncItem(items, id, null, null);
                if (item == null) {
                    row = rowWithError(given, 400, "not.found", MSG_NOT_FOUND);
                } else if (!String.valueOf(string(item, "version")).equals(string(given, "version"))) {
                    row = rowWithError(item, 400, "version.mismatch", MSG_VERSION_MISMATCH);
                } else {
                    item.addProperty("title", string(given, "title"));
                    if (given.has("data") && !given.get("data").isJsonNull()) {
                        item.add("data", given.get("data"));
                    }
                    item.addProperty("version", String.valueOf(Long.parseLong(string(item, "version")) + 1));
                    row = item.deepCopy();
                    row.addProperty("status", 200);
                }
            }
            answer.add(row);
        }
        return answer;
    }

    /** Deletes each item named by id (or, without id, by type and data); unknown ones are 400 "not.found". */
    public synchronized JsonArray syncDelete(String authorization, JsonArray request) {
        JsonArray items = syncItems(authorization);
        JsonArray answer = new JsonArray();
        for (JsonElement element : request) {
            JsonObject given = element.getAsJsonObject();
            String type = string(given, "type") == null ? null : string(given, "type").toLowerCase();
            JsonObject item = findSyncItem(items, string(given, "id"), type, given.get("data"));
            JsonObject row;
            if (item == null) {
                row = rowWithError(given, 400, "not.found", MSG_NOT_FOUND);
            } else {
                items.remove(item);
                row = item.deepCopy();
                row.addProperty("delete", true);
                row.addProperty("status", 200);
            }
            answer.add(row);
        }
        return answer;
    }

    // ---------------------------------------------------------------- shared: seed sections, SMS, cards

    public static final String MSG_INVALID_CARD = "اطلاعات کارت اشتباه است";
    public static final String MSG_INVALID_CARD_PASSWORD = "رمز دوم کارت اشتباه است";

    /** The seed's section with this name (a live view, e.g. "achReasons"), or null. */
    public synchronized JsonElement section(String name) {
        return seed.get(name);
    }

    /** "Sends" an SMS with a code to this mobile: prints it; tests read it with lastCodeFor(mobile). */
    public synchronized void sms(String mobile, String what, String code) {
        lastCodes.put(mobile, code);
        System.out.println("SMS to " + mobile + ": " + what + " " + code);
    }

    /** The card's CVV2 and expiry (YYMM) must match and the card be ACTIVE; 400 "invalid.card" otherwise. */
    public synchronized void checkCard(JsonObject card, String cvv2, String expDate) {
        if (!"ACTIVE".equals(string(card, "status")) || cvv2 == null || !cvv2.equals(string(card, "cvv2"))
                || expDate == null || !expDate.equals(string(card, "expDate"))) {
            throw new ApiError(400, "invalid.card", MSG_INVALID_CARD);
        }
    }

    /**
     * The card's second password: its "pin2", or the live dynamic password that cardOtp issued
     * (used once); 400 "invalid.card.password" otherwise.
     */
    public synchronized void checkCardPassword(JsonObject card, String password) {
        if (password != null && password.equals(string(card, "otp")) && longOf(card, "otpExpires") > System.currentTimeMillis()) {
            card.remove("otp");
            return;
        }
        if (password == null || !password.equals(string(card, "pin2"))) {
            throw new ApiError(400, "invalid.card.password", MSG_INVALID_CARD_PASSWORD);
        }
    }

    public static final String MSG_INVALID_TRANSFER_PASSWORD = "رمز انتقال اشتباه است";

    /** The customer's transfer password ("secondPassword"), as decrypted; 400 "invalid.transfer.password" otherwise. */
    public synchronized void checkTxPass(JsonObject customer, String txPass) {
        if (txPass == null || !txPass.equals(string(customer, "secondPassword"))) {
            throw new ApiError(400, "invalid.transfer.password", MSG_INVALID_TRANSFER_PASSWORD);
        }
    }

    /** Issues a dynamic second password for the card, valid two minutes, by SMS to its owner's mobile. */
    public synchronized String cardOtp(JsonObject card, String mobile) {
        String otp = BankCrypto.randomDigits(setting("cardOtpLength", 6));
        card.addProperty("otp", otp);
        card.addProperty("otpExpires", System.currentTimeMillis() + setting("cardOtpValidSeconds", 120) * 1000L);
        sms(mobile, "card password", otp);
        return otp;
    }

    // ---------------------------------------------------------------- reads for tests

    /** Publishes a new Android release of the app, which installed versions below minSupportedCode must take. */
    public synchronized void publishVersion(String versionName, int versionCode, int minSupportedCode) {
        JsonObject android = versions.getAsJsonObject("android");
        android.addProperty("versionName", versionName);
        android.addProperty("versionCode", versionCode);
        android.addProperty("minSupportedCode", minSupportedCode);
    }

    /** The app user with this mobile (a live view of the state), or null. */
    public synchronized JsonObject user(String mobile) {
        return usersByMobile.get(mobile);
    }

    /** The bank customer with this mobile (a live view of the state), or null. */
    public synchronized JsonObject customerByMobile(String mobile) {
        for (JsonElement element : customers) {
            if (mobile.equals(string(element.getAsJsonObject(), "mobile"))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The bank customer with this bank username (a live view of the state), or null. */
    public synchronized JsonObject customerByUsername(String username) {
        for (JsonElement element : customers) {
            if (username != null && username.equals(string(element.getAsJsonObject(), "username"))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The bank customer with this cif (a live view of the state), or null. */
    public synchronized JsonObject customerByCif(String cif) {
        for (JsonElement element : customers) {
            if (cif != null && cif.equals(string(element.getAsJsonObject(), "cif"))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The push service's user with this username, or null. */
    public synchronized JsonObject pushUser(String username) {
        return pushUsers.get(username);
    }

    /** All bank customers (a live view of the state). */
    public synchronized JsonArray customers() {
        return customers;
    }

    // ---------------------------------------------------------------- helpers

    private JsonArray syncItems(String authorization) {
        String token = bearer(authorization);
        String mobile = token == null ? null : clubTokens.get(token);
        JsonObject user = mobile == null ? null : usersByMobile.get(mobile);
        if (user == null) {
            throw new ApiError(401, "unauthorized", MSG_UNAUTHORIZED);
        }
        return user.getAsJsonArray("syncItems");
    }

    /** By id when given, else by type and the entry (the card number for cards). */
    private static JsonObject findSyncItem(JsonArray items, String id, String type, JsonElement data) {
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject();
            if (id != null) {
                if (id.equals(string(item, "id"))) {
                    return item;
                }
            } else if (type != null && type.equals(string(item, "type")) && entryKey(data) != null
                    && entryKey(data).equals(entryKey(item.get("data")))) {
                return item;
            }
        }
        return null;
    }

    private static String entryKey(JsonElement data) {
        if (data == null || data.isJsonNull()) {
            return null;
        }
        if (data.isJsonObject()) {
            return string(data.getAsJsonObject(), "pan");
        }
        return data.getAsString();
    }

    static JsonObject rowWithError(JsonObject source, int status, String error, String message) {
        JsonObject row = source.deepCopy();
        row.addProperty("status", status);
        row.addProperty("error", error);
        row.addProperty("message", message);
        return row;
    }

    private String newPushToken(String username) {
        String token = BankCrypto.randomString(40);
        pushTokens.put(token, username);
        return token;
    }

    private JsonObject findWidget(String name) {
        if (name == null) {
            return null;
        }
        for (Map.Entry<String, JsonElement> entry : layouts.entrySet()) {
            for (JsonElement element : entry.getValue().getAsJsonArray()) {
                JsonObject item = element.getAsJsonObject();
                if ("widget".equals(string(item, "type")) && name.equals(string(item, "name"))
                        && (!item.has("enabled") || item.get("enabled").getAsBoolean())) {
                    return item;
                }
            }
        }
        return null;
    }

    private JsonObject userByUuid(String uuid) {
        for (JsonObject user : usersByMobile.values()) {
            if (uuid.equals(string(user, "uuid"))) {
                return user;
            }
        }
        return null;
    }

    private String displayName(JsonObject user) {
        JsonObject customer = customerByMobile(user.get("mobile").getAsString());
        if (customer != null) {
            return string(customer, "name");
        }
        return string(user, "nickname") != null ? string(user, "nickname") : string(user, "mobile");
    }

    private static JsonObject findDevice(JsonObject user, String uniqueIdentity) {
        for (JsonElement element : user.getAsJsonArray("devices")) {
            JsonObject device = element.getAsJsonObject();
            if (uniqueIdentity != null && uniqueIdentity.equals(string(device, "uniqueIdentity"))) {
                return device;
            }
        }
        return null;
    }

    /** Gives a seeded or new user the fields every user has, and the broadcast messages. */
    private void fillUser(JsonObject user) {
        if (!user.has("uuid")) {
            user.addProperty("uuid", UUID.randomUUID().toString());
        }
        if (!user.has("points")) {
            user.addProperty("points", 0L);
        }
        if (!user.has("verified")) {
            user.addProperty("verified", false);
        }
        for (String list : new String[]{"devices", "messages", "syncItems"}) {
            if (!user.has(list)) {
                user.add(list, new JsonArray());
            }
        }
        for (JsonElement element : broadcastMessages) {
            JsonObject message = element.getAsJsonObject();
            JsonObject data = new JsonObject();
            data.addProperty("messageType", string(message, "type"));
            data.addProperty("title", string(message, "title"));
            data.addProperty("payload", string(message, "payload"));
            data.addProperty("message", string(message, "payload"));
            addMessage(user, string(message, "type"), message.get("createDate").getAsLong(), data);
        }
    }

    private void addMessage(JsonObject user, String type, long date, JsonObject data) {
        JsonObject message = new JsonObject();
        message.addProperty("id", nextId++);
        message.addProperty("createDate", date);
        message.addProperty("type", type);
        message.addProperty("uniqueId", UUID.randomUUID().toString());
        message.addProperty("uuid", string(user, "uuid"));
        message.add("generalResponseDto", data);
        message.addProperty("read", false);
        user.getAsJsonArray("messages").add(message);
    }

    private int setting(String name, int fallback) {
        return settings.has(name) ? settings.get(name).getAsInt() : fallback;
    }

    static JsonObject ok() {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 200);
        return answer;
    }

    /** token and the part after ':' of "Basic base64(token:rest)", or null. */
    static String[] basicCredentials(String authorization) {
        if (authorization == null || !authorization.regionMatches(true, 0, "Basic ", 0, 6)) {
            return null;
        }
        try {
            String text = new String(java.util.Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8);
            int colon = text.indexOf(':');
            return colon < 0 ? null : new String[]{text.substring(0, colon), text.substring(colon + 1)};
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    static String bearer(String authorization) {
        if (authorization == null || !authorization.regionMatches(true, 0, "bearer ", 0, 7)) {
            return null;
        }
        return authorization.substring(7).trim();
    }

    static String string(JsonObject object, String name) {
        JsonElement element = object == null ? null : object.get(name);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    static long longOf(JsonObject object, String name) {
        JsonElement element = object.get(name);
        return element == null || element.isJsonNull() ? 0L : element.getAsLong();
    }

    static JsonObject objectOr(JsonObject object, String name) {
        return object.has(name) ? object.getAsJsonObject(name) : new JsonObject();
    }

    static JsonArray arrayOr(JsonObject object, String name) {
        return object.has(name) ? object.getAsJsonArray(name) : new JsonArray();
    }
}
