// Part of the bank server stand-in (see BankServer): the endpoints of QR codes, merchant payment and the web gateway.
package co.dalvevel.izmb.bankserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class QrRoutes {
    static final String MSG_QR_INVALID = "این کد معتبر نیست";
    static final String MSG_QR_SAVED_BEFORE = "این کد قبلا ثبت شده است";

    private QrRoutes() {
    }

    static void add(BankServer server, BankState state) {
        // cloud server: a scanned club QR code (seed "clubQrCodes": data as the partner prints it, points, message, url)
        server.route("POST", "/cloud/mobileservices/SaveQRCodeContent",
                r -> BankServer.Reply.json(saveClubQr(state, r.json(), r.baseUrl())));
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
