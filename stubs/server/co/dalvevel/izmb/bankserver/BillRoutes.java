// Part of the bank server stand-in (see BankServer): the endpoints of bill payment and charity donation.
package co.dalvevel.izmb.bankserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Bills are the seed customers' "bills" (the utilities' bill register: billId, paymentId, amount,
 * type, paid); paying one takes its amount from the source deposit (or the card's deposit) and
 * marks it paid. Charities are the seed's "charities"; a donation takes the amount from the source
 * and adds it to the charity's "balance" and its "donations".
 */
final class BillRoutes {
    static final String MSG_BILL_NOT_FOUND = "قبض یافت نشد";
    static final String MSG_BILL_PAID = "این قبض قبلا پرداخت شده است";
    static final String MSG_CHARITY_NOT_FOUND = "موسسه خیریه یافت نشد";
    static final String MSG_INVALID_HMAC = "امضای درخواست نامعتبر است";

    private BillRoutes() {
    }

    static void add(BankServer server, BankState state) {
        String segment = "([^/]+)";
        server.route("POST", "/bank/" + segment + "/bills/pay", r -> {
            JsonObject device = server.auth(r);
            AccountRoutes.bank(r.group(1));
            return BankServer.Reply.json(payBills(state, device, r.header("Hmac"), r.header("T"), r.json()));
        });
        server.route("GET", "/bank/" + segment + "/charities", r -> {
            server.auth(r);
            AccountRoutes.bank(r.group(1));
            JsonObject answer = BankState.ok();
            answer.add("items", state.section("charities").getAsJsonArray());
            return BankServer.Reply.json(answer);
        });
        server.route("POST", "/vas/" + segment + "/donate/" + segment, r -> {
            JsonObject device = server.auth(r);
            AccountRoutes.bank(r.group(1));
            return BankServer.Reply.json(donate(state, device, Long.parseLong(r.group(2)), r.header("Hmac"), r.header("T"), r.json()));
        });
    }

    /**
     * bank/{bank}/bills/pay: {paymentInfo, bills}. The source is checked once (card credentials, or
     * the deposit's transfer password); then each bill is paid on its own and answers with its own
     * status: a bill the register lacks, one already paid or one with another amount fails alone.
     */
    static JsonObject payBills(BankState state, JsonObject device, String hmac, String time, JsonObject request) {
        synchronized (state) {
            JsonObject info = BankState.objectOr(request, "paymentInfo");
            long amount = BankState.longOf(info, "amount");
            JsonObject deposit = source(state, device, info, time + amount, "", hmac);
            JsonArray items = new JsonArray();
            for (JsonElement element : BankState.arrayOr(request, "bills")) {
                items.add(payBill(state, deposit, info, element.getAsJsonObject()));
            }
            JsonObject answer = BankState.ok();
            answer.add("items", items);
            return answer;
        }
    }

    private static JsonObject payBill(BankState state, JsonObject deposit, JsonObject info, JsonObject request) {
        String billId = BankState.string(request, "billId");
        String paymentId = BankState.string(request, "paymentId");
        JsonObject item = new JsonObject();
        item.addProperty("amount", BankState.longOf(request, "amount"));
        try {
            JsonObject bill = findBill(state, billId, paymentId);
            if (bill.has("paid") && bill.get("paid").getAsBoolean()) {
                throw new BankState.ApiError(400, "bill.already.paid", MSG_BILL_PAID);
            }
            if (BankState.longOf(bill, "amount") != BankState.longOf(request, "amount")) {
                throw new BankState.ApiError(400, "invalid.amount", BankState.MSG_INVALID_AMOUNT);
            }
            JsonObject row = state.withdraw(deposit, BankState.longOf(bill, "amount"), "پرداخت قبض " + billId);
            String followupCode = BankCrypto.randomDigits(12);
            bill.addProperty("paid", true);
            bill.addProperty("paidFrom", BankState.string(deposit, "number"));
            bill.addProperty("followupCode", followupCode);
            bill.addProperty("paidAt", System.currentTimeMillis());
            JsonObject tx = ToolRoutes.recordTransaction(state, state.ownerOf(deposit), "BILL", BankState.longOf(bill, "amount"),
                    BankState.string(info, "source"), sourceType(info), null, null, BankState.string(bill, "title"), followupCode);
            tx.addProperty("billCode", billId);
            tx.addProperty("payCode", paymentId);
            item.addProperty("status", 200);
            item.addProperty("followupCode", followupCode);
            item.addProperty("fileCode", billId.substring(0, Math.max(0, billId.length() - 5)));
            item.addProperty("cycle", paymentId.length() > 4 ? paymentId.substring(paymentId.length() - 5, paymentId.length() - 2) : "");
            item.addProperty("billType", BankState.string(bill, "type"));
            item.addProperty("billTitle", BankState.string(bill, "title"));
            return item;
        } catch (BankState.ApiError e) {
            item.addProperty("status", e.status);
            item.addProperty("error", e.error);
            item.addProperty("message", e.getMessage());
            return item;
        }
    }

    /** The bill with these ids (leading zeros aside, as a barcode pads them) in the register; 404 "bill.not.found" when none. */
    static JsonObject findBill(BankState state, String billId, String paymentId) {
        for (JsonElement customer : state.customers()) {
            for (JsonElement element : BankState.arrayOr(customer.getAsJsonObject(), "bills")) {
                JsonObject bill = element.getAsJsonObject();
                if (billId != null && billId.replaceFirst("^0+", "").equals(BankState.string(bill, "billId").replaceFirst("^0+", ""))
                        && paymentId != null && paymentId.replaceFirst("^0+", "").equals(BankState.string(bill, "paymentId").replaceFirst("^0+", ""))) {
                    return bill;
                }
            }
        }
        throw new BankState.ApiError(404, "bill.not.found", MSG_BILL_NOT_FOUND);
    }

    /**
     * vas/{bank}/donate/{amount}: {serviceId, paymentInfo}. Takes amount from the source and adds
     * it to the charity; answers the charity's title and the follow-up code.
     */
    static JsonObject donate(BankState state, JsonObject device, long amount, String hmac, String time, JsonObject request) {
        synchronized (state) {
            JsonObject charity = null;
            for (JsonElement element : state.section("charities").getAsJsonArray()) {
                if (String.valueOf(BankState.string(request, "serviceId")).equals(BankState.string(element.getAsJsonObject(), "serviceId"))) {
                    charity = element.getAsJsonObject();
                }
            }
            if (charity == null) {
                throw new BankState.ApiError(404, "charity.not.found", MSG_CHARITY_NOT_FOUND);
            }
            JsonObject deposit = source(state, device, BankState.objectOr(request, "paymentInfo"), time + amount, "", hmac);
            state.withdraw(deposit, amount, "کمک به " + BankState.string(charity, "title"));
            String followupCode = BankCrypto.randomDigits(12);
            JsonObject donation = new JsonObject();
            donation.addProperty("source", BankState.string(deposit, "number"));
            donation.addProperty("amount", amount);
            donation.addProperty("followupCode", followupCode);
            donation.addProperty("date", System.currentTimeMillis());
            charity.addProperty("balance", BankState.longOf(charity, "balance") + amount);
            if (!charity.has("donations")) {
                charity.add("donations", new JsonArray());
            }
            charity.getAsJsonArray("donations").add(donation);
            JsonObject info = BankState.objectOr(request, "paymentInfo");
            ToolRoutes.recordTransaction(state, state.ownerOf(deposit), "CHARITY", amount, BankState.string(info, "source"),
                    sourceType(info), null, null, BankState.string(charity, "title"), followupCode)
                    .addProperty("serviceId", BankState.string(charity, "serviceId"));
            JsonObject answer = BankState.ok();
            answer.addProperty("followupCode", followupCode);
            answer.addProperty("rrn", BankCrypto.randomDigits(12));
            answer.addProperty("title", BankState.string(charity, "title"));
            answer.add("serviceParameters", new JsonArray());
            return answer;
        }
    }

    /** CARD or ACCOUNT, as the transaction history names the source of a paymentInfo. */
    static String sourceType(JsonObject info) {
        return "card".equals(BankState.string(info, "type")) ? "CARD" : "ACCOUNT";
    }

    /**
     * The deposit a payment draws on, after its checks. paymentInfo type "card": the card's
     * credentials (its password comes encrypted with the user key); otherwise a deposit of the
     * bank session's customer and its transfer password (encrypted). The Hmac header signs
     * signedHead + source + "null" + bankToken + (the encrypted password for a deposit, else "null")
     * + signedTail.
     */
    static JsonObject source(BankState state, JsonObject device, JsonObject info, String signedHead, String signedTail, String hmac) {
        String source = BankState.string(info, "source");
        boolean card = "card".equals(BankState.string(info, "type"));
        String password = BankState.string(info, card ? "sourcePin" : "txPass");
        if (!state.checkHmac(device, hmac, signedHead + source + "null" + BankState.string(info, "bankToken") + (card ? "null" : password) + signedTail)) {
            throw new BankState.ApiError(403, "invalid.hmac", MSG_INVALID_HMAC);
        }
        String plain = BankCrypto.decrypt(password, state.userKey(device));
        if (card) {
            JsonObject found = state.findCard(source);
            if (found == null) {
                throw new BankState.ApiError(404, "card.not.found", "کارت یافت نشد");
            }
            state.checkCard(found, BankState.string(info, "sourceCvv2"), BankState.string(info, "sourceExpiration"));
            state.checkCardPassword(found, plain);
            return state.depositOfCard(source);
        }
        JsonObject customer = state.bankCustomer(info);
        JsonObject deposit = state.depositOf(customer, source);
        state.checkTxPass(customer, plain);
        return deposit;
    }
}
