// Part of the bank server stand-in (see BankServer): the endpoints of currency rates, IBAN converter, branches, transaction history, Peyvand cards.
package co.dalvevel.izmb.bankserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class ToolRoutes {
    public static final String MSG_DEPOSIT_NOT_FOUND = "سپرده یافت نشد";
    public static final String MSG_INVALID_IBAN = "شماره شبا معتبر نیست";

    private ToolRoutes() {
    }

    static void add(BankServer server, BankState state) {
        String segment = "([^/]+)";
        // the bank's currency rates (seed "currencies"), for anyone with an active device
        server.route("GET", "/auto/bank-gateway/general/" + segment + "/currencies", r -> {
            server.auth(r);
            bank(r.group(1));
            JsonObject answer = BankState.ok();
            JsonElement rates = state.section("currencies");
            synchronized (state) {
                answer.add("items", rates == null ? new JsonArray() : rates.deepCopy());
            }
            return BankServer.Reply.json(answer);
        });
        // account number -> IBAN and back, with the owner's name, over all customers' deposits
        server.route("POST", "/bank/" + segment + "/(deposit-to-iban|iban-to-deposit)/" + segment, r -> {
            server.auth(r);
            bank(r.group(1));
            boolean byIban = "iban-to-deposit".equals(r.group(2));
            // an account number comes in the app's parts, "0101-234-567001-"
            String number = byIban ? r.group(3).trim() : r.group(3).replaceAll("\\D", "");
            if (byIban && !number.matches("IR\\d{24}")) {
                throw new BankState.ApiError(400, "invalid.iban", MSG_INVALID_IBAN);
            }
            synchronized (state) {
                for (JsonElement c : state.customers()) {
                    JsonObject customer = c.getAsJsonObject();
                    for (JsonElement d : BankState.arrayOr(customer, "deposits")) {
                        JsonObject deposit = d.getAsJsonObject();
                        String stored = BankState.string(deposit, byIban ? "iban" : "number");
                        if (stored != null && number.equals(byIban ? stored : stored.replaceAll("\\D", ""))) {
                            JsonObject answer = BankState.ok();
                            answer.addProperty("depositNumber", BankState.string(deposit, "number"));
                            answer.addProperty("iban", BankState.string(deposit, "iban"));
                            answer.addProperty("fullName", BankState.string(customer, "name"));
                            answer.addProperty("fatherName", BankState.string(customer, "fatherName"));
                            return BankServer.Reply.json(answer);
                        }
                    }
                }
            }
            throw new BankState.ApiError(404, "deposit.not.found", MSG_DEPOSIT_NOT_FOUND);
        });
    }

    private static void bank(String bank) {
        if (!BankState.BANK.equals(bank)) {
            throw new BankState.ApiError(404, "bank.not.found", "بانک یافت نشد");
        }
    }
}
