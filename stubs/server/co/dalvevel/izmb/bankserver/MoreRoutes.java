// Part of the bank server stand-in (see BankServer): the endpoints of the More tab: account, sessions, club, saved destinations.
package co.dalvevel.izmb.bankserver;

import com.google.gson.JsonObject;

public final class MoreRoutes {
    public static final String MSG_WRONG_PASSWORD = "رمز عبور فعلی اشتباه است";
    static final String MSG_USERNAME_TAKEN = "این نام کاربری قبلا ثبت شده است";
    static final String MSG_INVALID_USERNAME = "نام کاربری معتبر نیست";
    static final String MSG_INVALID_SIGNATURE = "امضای درخواست معتبر نیست";
    static final String MSG_BANK_SESSION_EXPIRED = "نشست بانکی به پایان رسیده است، دوباره وارد شوید";
    static final String MSG_CUSTOMER_NOT_FOUND = "مشتری یافت نشد";
    static final String MSG_BAD_REQUEST = "درخواست نامعتبر است";

    private MoreRoutes() {
    }

    static void add(BankServer server, BankState state) {
        String segment = "([^/]+)";
        String customer = "/bank/" + segment + "/customer/" + segment;
        server.route("POST", customer + "/change", r -> BankServer.Reply.json(changeUsername(state, server.auth(r),
                r.group(1), r.group(2), r.header("Hmac"), r.header("T"), r.json())));
        server.route("POST", customer + "/change-pass", r -> BankServer.Reply.json(changePassword(state, server.auth(r),
                r.group(1), r.group(2), r.json(), "password")));
        server.route("POST", customer + "/change-second-pass", r -> BankServer.Reply.json(changePassword(state, server.auth(r),
                r.group(1), r.group(2), r.json(), "secondPassword")));
    }

    /**
     * bank/{bank}/customer/{username}/change: the request is signed (Hmac of T + username +
     * newUsername + encrypted password, keyed with the user key) and carries the current password
     * encrypted; the customer then goes by the new username.
     */
    static JsonObject changeUsername(BankState state, JsonObject device, String bank, String username,
                                     String hmac, String time, JsonObject request) {
        synchronized (state) {
            JsonObject customer = bankCustomer(state, bank, username);
            String newUsername = BankState.string(request, "newUsername");
            String encrypted = BankState.string(request, "password");
            if (!state.checkHmac(device, hmac, time + username + newUsername + encrypted)) {
                throw new BankState.ApiError(400, "invalid.signature", MSG_INVALID_SIGNATURE);
            }
            checkPassword(state, device, customer, encrypted, "password");
            if (newUsername == null || !newUsername.matches("[A-Za-z0-9._]{4,30}")) {
                throw new BankState.ApiError(400, "invalid.username", MSG_INVALID_USERNAME);
            }
            if (state.customerByUsername(newUsername) != null) {
                throw new BankState.ApiError(400, "duplicate.username", MSG_USERNAME_TAKEN);
            }
            customer.addProperty("username", newUsername);
            return BankState.ok();
        }
    }

    /**
     * bank/{bank}/customer/{username}/change-pass and change-second-pass: the bank session
     * (bankToken) must be this customer's; the current and the new password come encrypted with
     * the user key.
     */
    static JsonObject changePassword(BankState state, JsonObject device, String bank, String username,
                                     JsonObject request, String field) {
        synchronized (state) {
            JsonObject customer = bankCustomer(state, bank, username);
            if (customer != state.customerOfSession(BankState.string(request, "bankToken"))) {
                throw new BankState.ApiError(401, "31", MSG_BANK_SESSION_EXPIRED);
            }
            checkPassword(state, device, customer, BankState.string(request, "password"), field);
            String newPassword = BankCrypto.decrypt(BankState.string(request, "newPassword"), state.userKey(device));
            if (newPassword == null || newPassword.isEmpty()) {
                throw new BankState.ApiError(400, "bad.request", MSG_BAD_REQUEST);
            }
            customer.addProperty(field, newPassword);
            return BankState.ok();
        }
    }

    private static JsonObject bankCustomer(BankState state, String bank, String username) {
        JsonObject customer = BankState.BANK.equals(bank) ? state.customerByUsername(username) : null;
        if (customer == null) {
            throw new BankState.ApiError(404, "customer.not.found", MSG_CUSTOMER_NOT_FOUND);
        }
        return customer;
    }

    private static void checkPassword(BankState state, JsonObject device, JsonObject customer, String encrypted, String field) {
        String password = BankCrypto.decrypt(encrypted, state.userKey(device));
        if (password == null || !password.equals(BankState.string(customer, field))) {
            throw new BankState.ApiError(400, "wrong.password", MSG_WRONG_PASSWORD);
        }
    }
}
