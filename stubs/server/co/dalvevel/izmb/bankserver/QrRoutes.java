// Part of the bank server stand-in (see BankServer): the endpoints of QR codes, merchant payment and the web gateway.
package co.dalvevel.izmb.bankserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class QrRoutes {
    static final String MSG_QR_INVALID = "این کد معتبر نیست";
    static final String MSG_QR_SAVED_BEFORE = "این کد قبلا ثبت شده است";
    public static final String MSG_PURCHASE_NOT_FOUND = "خرید یافت نشد";
    public static final String MSG_PURCHASE_PAID = "این خرید قبلا پرداخت شده است";

    private QrRoutes() {
    }

    static void add(BankServer server, BankState state) {
        // cloud server: a scanned club QR code (seed "clubQrCodes": data as the partner prints it, points, message, url)
        server.route("POST", "/cloud/mobileservices/SaveQRCodeContent",
                r -> BankServer.Reply.json(saveClubQr(state, r.json(), r.baseUrl())));
        // main server: a merchant's purchase (seed "purchases", paid to the merchant's deposit in "merchants")
        String segment = "([^/]+)";
        server.route("GET", "/" + segment + "/nocontext/v2/purchase/history/" + segment,
                r -> BankServer.Reply.json(purchaseInfo(state, purchase(state, r.group(1), r.group(2)))));
        server.route("POST", "/" + segment + "/" + segment + "/v2/purchase/async/pay/" + segment,
                r -> BankServer.Reply.json(pay(state, server.auth(r), purchase(state, r.group(1), r.group(3)), r.group(2), r.json())));
    }

    /** The merchant's purchase with this reference; 404 "purchase.not.found" when there is none. */
    static JsonObject purchase(BankState state, String merchantCode, String ref) {
        synchronized (state) {
            JsonElement purchases = state.section("purchases");
            for (JsonElement element : purchases == null ? new JsonArray() : purchases.getAsJsonArray()) {
                JsonObject purchase = element.getAsJsonObject();
                if (merchantCode.equals(BankState.string(purchase, "merchant")) && ref.equals(BankState.string(purchase, "ref"))) {
                    return purchase;
                }
            }
            throw new BankState.ApiError(404, "purchase.not.found", MSG_PURCHASE_NOT_FOUND);
        }
    }

    static JsonObject merchant(BankState state, String code) {
        for (JsonElement element : state.section("merchants").getAsJsonArray()) {
            if (code.equals(BankState.string(element.getAsJsonObject(), "code"))) {
                return element.getAsJsonObject();
            }
        }
        throw new BankState.ApiError(404, "purchase.not.found", MSG_PURCHASE_NOT_FOUND);
    }

    /** What the payment screen shows of a purchase: merchant, terminal, amount, serial; a paid one is refused. */
    static JsonObject purchaseInfo(BankState state, JsonObject purchase) {
        synchronized (state) {
            if ("PAID".equals(BankState.string(purchase, "status"))) {
                throw new BankState.ApiError(400, "purchase.paid", MSG_PURCHASE_PAID);
            }
            JsonObject merchant = merchant(state, BankState.string(purchase, "merchant"));
            JsonObject answer = BankState.ok();
            answer.addProperty("merchantCode", BankState.string(merchant, "code"));
            answer.addProperty("merchantTitle", BankState.string(merchant, "title"));
            answer.addProperty("terminalCode", BankState.string(purchase, "terminal"));
            answer.addProperty("terminalTitle", BankState.string(purchase, "terminalTitle"));
            answer.addProperty("traceNumber", BankState.string(purchase, "traceNumber"));
            answer.addProperty("redirectUrl", BankState.string(merchant, "redirectUrl"));
            answer.addProperty("purchaseStatus", BankState.string(purchase, "status"));
            JsonObject transaction = new JsonObject();
            transaction.addProperty("amount", BankState.longOf(purchase, "amount"));
            transaction.addProperty("serial", BankState.string(purchase, "serial"));
            transaction.addProperty("merchant", BankState.string(merchant, "code"));
            transaction.addProperty("terminal", BankState.string(purchase, "terminal"));
            answer.add("transaction", transaction);
            return answer;
        }
    }

    /**
     * Pays the purchase by card: the card's CVV2, expiry and second (or dynamic) password, the
     * request's payRef and traceNumber as the purchase gave them; the amount moves from the card's
     * deposit to the merchant's and the purchase is PAID with a follow-up code.
     */
    static JsonObject pay(BankState state, JsonObject device, JsonObject purchase, String terminal, JsonObject request) {
        synchronized (state) {
            purchaseInfo(state, purchase);
            if (!terminal.equals(BankState.string(purchase, "terminal"))
                    || !BankState.string(purchase, "serial").equals(BankState.string(request, "payRef"))
                    || !BankState.string(purchase, "traceNumber").equals(BankState.string(request, "traceNumber"))) {
                throw new BankState.ApiError(400, "purchase.not.found", MSG_PURCHASE_NOT_FOUND);
            }
            JsonObject card = state.findCard(BankState.string(request, "card"));
            if (card == null) {
                throw new BankState.ApiError(400, "invalid.card", BankState.MSG_INVALID_CARD);
            }
            state.checkCard(card, BankState.string(request, "cvv2"), BankState.string(request, "expDate"));
            state.checkCardPassword(card, BankCrypto.decrypt(BankState.string(request, "pin"), state.userKey(device)));
            JsonObject merchant = merchant(state, BankState.string(purchase, "merchant"));
            long amount = BankState.longOf(purchase, "amount");
            String followupCode = state.move(state.depositOfCard(BankState.string(request, "card")),
                    state.findDeposit(BankState.string(merchant, "deposit")), amount, BankState.string(merchant, "title"));
            purchase.addProperty("status", "PAID");
            purchase.addProperty("followupCode", followupCode);
            JsonObject answer = BankState.ok();
            answer.addProperty("amount", amount);
            answer.addProperty("followupCode", followupCode);
            answer.addProperty("traceNumber", BankState.string(purchase, "traceNumber"));
            answer.addProperty("txSerial", BankState.string(purchase, "serial"));
            return answer;
        }
    }

    /**
     * Saves a club QR code in the name of the app user (PartnerUsername: the user's mobile): the
     * code's points go to the user's club points, once per user. The answer is always 200, with
     * IsSuccess, ErrorCode and Message as the app reads them.
     */
    static JsonObject saveClubQr(BankState state, JsonObject request, String baseUrl) {
        synchronized (state) {
            JsonObject user = state.user(BankState.string(request, "PartnerUsername"));
            JsonObject code = null;
            JsonElement codes = state.section("clubQrCodes");
            for (JsonElement element : codes == null ? new JsonArray() : codes.getAsJsonArray()) {
                if (element.getAsJsonObject().get("data").getAsString().equals(BankState.string(request, "Input"))) {
                    code = element.getAsJsonObject();
                }
            }
            if (user == null || code == null) {
                return qrAnswer(false, user == null ? 1 : 2, MSG_QR_INVALID, null);
            }
            JsonArray savedBy = BankState.arrayOr(code, "savedBy");
            if (savedBy.contains(user.get("mobile"))) {
                return qrAnswer(false, 3, MSG_QR_SAVED_BEFORE, null);
            }
            savedBy.add(user.get("mobile"));
            code.add("savedBy", savedBy);
            user.addProperty("points", user.get("points").getAsLong() + code.get("points").getAsLong());
            String url = BankState.string(code, "url");
            return qrAnswer(true, 0, BankState.string(code, "message"), url == null || url.contains("://") ? url : baseUrl + url);
        }
    }

    private static JsonObject qrAnswer(boolean success, int errorCode, String message, String url) {
        JsonObject answer = new JsonObject();
        answer.addProperty("IsSuccess", success);
        answer.addProperty("ErrorCode", errorCode);
        answer.addProperty("Message", message);
        answer.addProperty("Url", url);
        return answer;
    }
}
