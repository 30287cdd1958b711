// Part of the bank server stand-in (see BankServer): the endpoints of accounts and cards, balances, statements, charts (issue: accounts and cards).
package co.dalvevel.izmb.bankserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class AccountRoutes {
    private AccountRoutes() {
    }

    static void add(BankServer server, BankState state) {
        String segment = "([^/]+)";
        server.route("POST", "/bank/" + segment + "/user-deposits", r -> {
            server.auth(r);
            bank(r.group(1));
            return BankServer.Reply.json(userDeposits(state, state.bankCustomer(r.json())));
        });
        server.route("POST", "/bank/" + segment + "/user-deposits/" + segment + "/balance", r -> {
            server.auth(r);
            bank(r.group(1));
            JsonObject deposit = state.depositOf(state.bankCustomer(r.json()), r.group(2));
            JsonObject data = new JsonObject();
            synchronized (state) {
                long balance = BankState.longOf(deposit, "balance");
                long blocked = BankState.longOf(deposit, "blockedAmount");
                data.addProperty("balance", balance);
                data.addProperty("blockedAmount", blocked);
                data.addProperty("availableBalance", balance - blocked);
            }
            JsonObject answer = BankState.ok();
            answer.add("data", data);
            return BankServer.Reply.json(answer);
        });
    }

    /** 404 "bank.not.found" for a bank other than the one served here. */
    static void bank(String bank) {
        if (!BankState.BANK.equals(bank)) {
            throw new BankState.ApiError(404, "bank.not.found", "بانک یافت نشد");
        }
    }

    /** The customer's deposits, each with its cards, and the customer: {items, customer}. */
    static JsonObject userDeposits(BankState state, JsonObject customer) {
        synchronized (state) {
            JsonArray items = new JsonArray();
            for (JsonElement element : BankState.arrayOr(customer, "deposits")) {
                items.add(deposit(customer, element.getAsJsonObject()));
            }
            JsonObject owner = new JsonObject();
            owner.addProperty("code", BankState.string(customer, "cif"));
            owner.addProperty("name", BankState.string(customer, "name"));
            owner.addProperty("gender", BankState.string(customer, "genderType"));
            JsonObject answer = BankState.ok();
            answer.add("items", items);
            answer.add("customer", owner);
            return answer;
        }
    }

    /** One deposit as the app's deposit list reads it; flags not in the seed follow the type. */
    static JsonObject deposit(JsonObject customer, JsonObject deposit) {
        long balance = BankState.longOf(deposit, "balance");
        long blocked = BankState.longOf(deposit, "blockedAmount");
        JsonObject item = new JsonObject();
        item.addProperty("depositNumber", BankState.string(deposit, "number"));
        item.addProperty("customerNumber", BankState.string(customer, "cif"));
        item.addProperty("depositStatus", deposit.has("status") ? BankState.string(deposit, "status") : "ACTIVE");
        item.addProperty("balance", balance);
        item.addProperty("blockedAmount", blocked);
        item.addProperty("availableBalance", balance - blocked);
        item.addProperty("currency", BankState.string(deposit, "currency"));
        item.addProperty("depositTitle", BankState.string(deposit, "title"));
        item.addProperty("iban", BankState.string(deposit, "iban"));
        item.addProperty("canWithdrawAlone", flag(deposit, "canWithdrawAlone", true));
        item.addProperty("chequeSupport", flag(deposit, "chequeSupport", "CURRENT".equals(BankState.string(deposit, "type"))));
        item.addProperty("bookletInitEnabled", flag(deposit, "bookletInitEnabled", false));
        String[] names = String.valueOf(BankState.string(customer, "name")).split(" ", 2);
        JsonArray cards = new JsonArray();
        for (JsonElement element : BankState.arrayOr(deposit, "cards")) {
            JsonObject card = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("pan", BankState.string(card, "pan"));
            row.addProperty("depositNumber", BankState.string(deposit, "number"));
            row.addProperty("customerFirstName", names[0]);
            row.addProperty("customerLastName", names.length > 1 ? names[1] : "");
            row.addProperty("cardType", "DEBIT");
            row.addProperty("cardStatus", BankState.string(card, "status"));
            row.addProperty("cardStatusCause", BankState.string(card, "statusCause"));
            cards.add(row);
        }
        JsonObject cardList = BankState.ok();
        cardList.add("items", cards);
        item.add("cards", cardList);
        return item;
    }

    static boolean flag(JsonObject object, String name, boolean fallback) {
        return object.has(name) ? object.get(name).getAsBoolean() : fallback;
    }
}
