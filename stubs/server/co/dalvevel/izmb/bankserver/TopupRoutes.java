// Part of the bank server stand-in (see BankServer): the endpoints of mobile top-up, charge PIN, internet package and gift card.
package co.dalvevel.izmb.bankserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The operators' offers are the seed's "topupOptions" (amounts by operator), "pinOptions" (charge
 * PINs for sale) and "internetPackages"; a purchase takes the price from the source (BillRoutes.source)
 * and is recorded in the payer's transactions (ToolRoutes.recordTransaction), where the charge PIN
 * history reads it. Top-ups credit the seed's "mobiles" (created on first top-up).
 */
final class TopupRoutes {
    static final String MSG_INVALID_OPERATOR = "اپراتور با شماره همراه مطابقت ندارد";
    static final String MSG_GIFT_CARD_NOT_FOUND = "کارت هدیه یافت نشد";
    static final String MSG_OPTION_NOT_FOUND = "این مبلغ برای این اپراتور ارائه نمی‌شود";

    private TopupRoutes() {
    }

    static void add(BankServer server, BankState state) {
        String segment = "([^/]+)";
        server.route("GET", "/auto/phone/topup/options", r -> {
            server.auth(r);
            JsonObject answer = BankState.ok();
            answer.add("items", state.section("topupOptions").getAsJsonArray());
            return BankServer.Reply.json(answer);
        });
        server.route("POST", "/phone/topup/" + segment + "/" + segment + "/(\\d+)", r -> {
            JsonObject device = server.auth(r);
            return BankServer.Reply.json(topup(state, device, r.group(1), r.group(2), Long.parseLong(r.group(3)),
                    r.header("Hmac"), r.header("T"), r.json()));
        });
        server.route("POST", "/giftcard/nocontext/v2/purchase/init/smart/(\\d+)", r -> {
            server.auth(r);
            return BankServer.Reply.json(initGiftCard(state, Long.parseLong(r.group(1)), r.json()));
        });
        server.route("POST", "/giftcard/nocontext/v2/purchase/do/" + segment, r -> {
            JsonObject device = server.auth(r);
            return BankServer.Reply.json(purchaseGiftCard(state, device, r.group(1), r.header("hmac"), r.header("T"), r.json()));
        });
        server.route("POST", "/auto/phone/packages/fetch", r -> {
            server.auth(r);
            return BankServer.Reply.json(fetchPackages(state, r.json()));
        });
        server.route("POST", "/phone/purchase/package", r -> {
            JsonObject device = server.auth(r);
            return BankServer.Reply.json(purchasePackage(state, device, r.header("Hmac"), r.header("T"), r.json()));
        });
        server.route("GET", "/auto/bank-gateway/bank/" + segment + "/charge-pin-options", r -> {
            AccountRoutes.bank(r.group(1));
            JsonObject answer = BankState.ok();
            answer.add("items", state.section("pinOptions").getAsJsonArray());
            return BankServer.Reply.json(answer);
        });
        server.route("POST", "/vas/" + segment + "/purchase/pin/(\\d+)", r -> {
            JsonObject device = server.auth(r);
            AccountRoutes.bank(r.group(1));
            return BankServer.Reply.json(purchasePin(state, device, Long.parseLong(r.group(2)), r.header("Hmac"), r.header("T"), r.json()));
        });
    }

    /**
     * auto/phone/packages/fetch {operator, mobile}: the operator's packages of the seed's
     * "internetPackages" (products, productTypes, durationTypes) under a new requestId, which the
     * purchase must name for the same operator and mobile.
     */
    static JsonObject fetchPackages(BankState state, JsonObject request) {
        synchronized (state) {
            String operator = BankState.string(request, "operator");
            String mobile = BankState.string(request, "mobile");
            if (operator == null || !operator.equals(operatorOf(mobile))) {
                throw new BankState.ApiError(400, "invalid.operator", MSG_INVALID_OPERATOR);
            }
            JsonObject offers = BankState.objectOr(state.section("internetPackages").getAsJsonObject(), "catalog");
            JsonArray products = new JsonArray();
            for (JsonElement element : BankState.arrayOr(offers, "products")) {
                if (operator.equals(BankState.string(element.getAsJsonObject(), "operatorType"))) {
                    products.add(element);
                }
            }
            String requestId = BankCrypto.randomDigits(10);
            JsonObject pending = new JsonObject();
            pending.addProperty("requestId", requestId);
            pending.addProperty("operator", operator);
            pending.addProperty("mobile", mobile);
            state.section("internetPackages").getAsJsonObject().getAsJsonArray("requests").add(pending);
            JsonObject data = new JsonObject();
            data.addProperty("requestId", requestId);
            data.add("products", products);
            data.add("productTypes", offers.get("productTypes"));
            data.add("durationTypes", offers.get("durationTypes"));
            JsonObject answer = BankState.ok();
            answer.add("data", data);
            return answer;
        }
    }

    /**
     * phone/purchase/package {paymentInfo, packageData}: the card (Hmac over time, card, encrypted
     * password, CVV2 and expiry) pays the package's price; the package goes to the mobile line.
     */
    static JsonObject purchasePackage(BankState state, JsonObject device, String hmac, String time, JsonObject request) {
        synchronized (state) {
            JsonObject info = BankState.objectOr(request, "paymentInfo");
            JsonObject data = BankState.objectOr(request, "packageData");
            JsonObject pending = null;
            for (JsonElement element : state.section("internetPackages").getAsJsonObject().getAsJsonArray("requests")) {
                if (String.valueOf(BankState.string(data, "requestId")).equals(BankState.string(element.getAsJsonObject(), "requestId"))) {
                    pending = element.getAsJsonObject();
                }
            }
            JsonObject product = null;
            for (JsonElement element : state.section("internetPackages").getAsJsonObject().getAsJsonObject("catalog").getAsJsonArray("products")) {
                if (String.valueOf(BankState.string(data, "packageId")).equals(BankState.string(element.getAsJsonObject(), "id"))) {
                    product = element.getAsJsonObject();
                }
            }
            if (pending == null || product == null || !BankState.string(pending, "operator").equals(BankState.string(data, "operatorType"))
                    || !BankState.string(pending, "mobile").equals(BankState.string(data, "cellNumber"))
                    || !BankState.string(product, "operatorType").equals(BankState.string(data, "operatorType"))
                    || BankState.longOf(product, "price") != Long.parseLong(String.valueOf(BankState.string(info, "amount")))) {
                throw new BankState.ApiError(400, "invalid.package", MSG_OPTION_NOT_FOUND);
            }
            String pan = BankState.string(info, "source");
            if (!state.checkHmac(device, hmac, time + pan + BankState.string(info, "sourcePin")
                    + BankState.string(info, "sourceCvv2") + BankState.string(info, "sourceExpiration"))) {
                throw new BankState.ApiError(403, "invalid.hmac", BillRoutes.MSG_INVALID_HMAC);
            }
            JsonObject card = state.findCard(pan);
            if (card == null) {
                throw new BankState.ApiError(404, "card.not.found", "کارت یافت نشد");
            }
            state.checkCard(card, BankState.string(info, "sourceCvv2"), BankState.string(info, "sourceExpiration"));
            state.checkCardPassword(card, BankCrypto.decrypt(BankState.string(info, "sourcePin"), state.userKey(device)));
            JsonObject deposit = state.depositOfCard(pan);
            long amount = BankState.longOf(product, "price");
            state.withdraw(deposit, amount, "بسته اینترنت " + BankState.string(data, "cellNumber"));
            state.section("internetPackages").getAsJsonObject().getAsJsonArray("requests").remove(pending);
            JsonObject line = mobile(state, BankState.string(data, "cellNumber"));
            line.addProperty("operator", BankState.string(data, "operatorType"));
            if (!line.has("packages")) {
                line.add("packages", new JsonArray());
            }
            line.getAsJsonArray("packages").add(BankState.string(product, "id"));
            String followupCode = BankCrypto.randomDigits(12);
            JsonObject tx = ToolRoutes.recordTransaction(state, state.ownerOf(deposit), "INTERNET_PACKAGE", amount, pan, "CARD",
                    null, null, BankState.string(product, "description"), followupCode);
            tx.addProperty("mobile", BankState.string(data, "cellNumber"));
            tx.addProperty("operator", BankState.string(data, "operatorType"));
            tx.addProperty("packageCode", BankState.string(product, "id"));
            JsonObject answer = BankState.ok();
            answer.addProperty("followupCode", followupCode);
            answer.addProperty("actionFollowupcode", BankCrypto.randomDigits(10));
            answer.addProperty("operator", BankState.string(data, "operatorType"));
            answer.addProperty("mobile", BankState.string(data, "cellNumber"));
            answer.addProperty("bundleId", BankState.string(product, "id"));
            answer.addProperty("requestId", BankState.string(data, "requestId"));
            answer.addProperty("amount", amount);
            answer.addProperty("actionDate", String.valueOf(System.currentTimeMillis()));
            answer.addProperty("externalTxId", BankCrypto.randomDigits(12));
            return answer;
        }
    }

    /**
     * giftcard/nocontext/v2/purchase/init/smart/{amount} {giftcard}: a gift card of the seed's
     * "giftCards" is to be charged with amount; answers the txSerial and traceCode that the purchase
     * must name.
     */
    static JsonObject initGiftCard(BankState state, long amount, JsonObject request) {
        synchronized (state) {
            JsonObject giftCard = giftCard(state, BankState.string(request, "giftcard"));
            if (giftCard == null) {
                throw new BankState.ApiError(404, "gift.card.not.found", MSG_GIFT_CARD_NOT_FOUND);
            }
            if (amount <= 0) {
                throw new BankState.ApiError(400, "invalid.amount", BankState.MSG_INVALID_AMOUNT);
            }
            JsonObject pending = new JsonObject();
            pending.addProperty("txSerial", BankCrypto.randomDigits(10));
            pending.addProperty("traceCode", BankCrypto.randomDigits(8));
            pending.addProperty("amount", amount);
            giftCard.add("pending", pending);
            JsonObject answer = BankState.ok();
            answer.addProperty("txSerial", BankState.string(pending, "txSerial"));
            answer.addProperty("traceCode", BankState.string(pending, "traceCode"));
            answer.addProperty("externalServiceResponse", "OK");
            return answer;
        }
    }

    /**
     * giftcard/nocontext/v2/purchase/do/{txSerial} {source, traceNumber, pin (encrypted), cvv2,
     * expDate}: the card pays the amount of the started charge, which the gift card's balance gets.
     */
    static JsonObject purchaseGiftCard(BankState state, JsonObject device, String txSerial, String hmac, String time, JsonObject request) {
        synchronized (state) {
            JsonObject giftCard = null;
            for (JsonElement element : state.section("giftCards").getAsJsonArray()) {
                JsonObject pending = BankState.objectOr(element.getAsJsonObject(), "pending");
                if (txSerial.equals(BankState.string(pending, "txSerial"))
                        && String.valueOf(BankState.string(pending, "traceCode")).equals(BankState.string(request, "traceNumber"))) {
                    giftCard = element.getAsJsonObject();
                }
            }
            if (giftCard == null) {
                throw new BankState.ApiError(404, "gift.card.not.found", MSG_GIFT_CARD_NOT_FOUND);
            }
            String pan = BankState.string(request, "source");
            if (!state.checkHmac(device, hmac, time + BankState.string(request, "traceNumber") + pan + BankState.string(request, "pin")
                    + BankState.string(request, "cvv2") + BankState.string(request, "expDate"))) {
                throw new BankState.ApiError(403, "invalid.hmac", BillRoutes.MSG_INVALID_HMAC);
            }
            JsonObject card = state.findCard(pan);
            if (card == null) {
                throw new BankState.ApiError(404, "card.not.found", "کارت یافت نشد");
            }
            state.checkCard(card, BankState.string(request, "cvv2"), BankState.string(request, "expDate"));
            state.checkCardPassword(card, BankCrypto.decrypt(BankState.string(request, "pin"), state.userKey(device)));
            long amount = BankState.longOf(giftCard.getAsJsonObject("pending"), "amount");
            JsonObject deposit = state.depositOfCard(pan);
            state.withdraw(deposit, amount, "شارژ کارت هدیه " + BankState.string(giftCard, "pan"));
            giftCard.remove("pending");
            giftCard.addProperty("balance", BankState.longOf(giftCard, "balance") + amount);
            String followupCode = BankCrypto.randomDigits(12);
            ToolRoutes.recordTransaction(state, state.ownerOf(deposit), "GIFT", amount, pan, "CARD",
                    BankState.string(giftCard, "pan"), "CARD", null, followupCode);
            JsonObject answer = BankState.ok();
            answer.addProperty("amount", amount);
            answer.addProperty("followupCode", followupCode);
            answer.addProperty("txSerial", txSerial);
            answer.addProperty("externalSystemData", BankState.string(giftCard, "pan"));
            return answer;
        }
    }

    private static JsonObject giftCard(BankState state, String pan) {
        for (JsonElement element : state.section("giftCards").getAsJsonArray()) {
            if (pan != null && pan.equals(BankState.string(element.getAsJsonObject(), "pan"))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** phone/topup/{operator}/{mobile}/{amount}: the card pays an amount the operator offers; the mobile's credit grows. */
    static JsonObject topup(BankState state, JsonObject device, String operator, String mobile, long amount,
                            String hmac, String time, JsonObject request) {
        synchronized (state) {
            if (!offered(state, operator, amount)) {
                throw new BankState.ApiError(400, "invalid.amount", MSG_OPTION_NOT_FOUND);
            }
            if (!operator.equals(operatorOf(mobile))) {
                throw new BankState.ApiError(400, "invalid.operator", MSG_INVALID_OPERATOR);
            }
            JsonObject deposit = BillRoutes.source(state, device, request, time + amount, operator + mobile, hmac);
            state.withdraw(deposit, amount, "شارژ مستقیم " + mobile);
            JsonObject line = mobile(state, mobile);
            line.addProperty("operator", operator);
            line.addProperty("credit", BankState.longOf(line, "credit") + amount);
            String txId = BankCrypto.randomDigits(12);
            JsonObject tx = ToolRoutes.recordTransaction(state, state.ownerOf(deposit), "TOP_UP", amount,
                    BankState.string(request, "source"), "CARD", null, null, null, txId);
            tx.addProperty("mobile", mobile);
            tx.addProperty("operator", operator);
            JsonObject answer = BankState.ok();
            answer.addProperty("operator", operator);
            answer.addProperty("mobile", mobile);
            answer.addProperty("amount", amount);
            answer.addProperty("actionDate", System.currentTimeMillis());
            answer.addProperty("externalTxId", txId);
            return answer;
        }
    }

    /**
     * vas/{bank}/purchase/pin/{amount}: {serviceId, operatorType, paymentInfo}. The option's price
     * is taken from the source; the answer carries a new charge PIN and its serial.
     */
    static JsonObject purchasePin(BankState state, JsonObject device, long amount, String hmac, String time, JsonObject request) {
        synchronized (state) {
            JsonObject option = null;
            for (JsonElement element : state.section("pinOptions").getAsJsonArray()) {
                JsonObject item = element.getAsJsonObject();
                if (String.valueOf(BankState.string(request, "serviceId")).equals(BankState.string(item, "serviceId"))
                        && BankState.longOf(item, "amount") == amount) {
                    option = item;
                }
            }
            if (option == null) {
                throw new BankState.ApiError(400, "invalid.amount", MSG_OPTION_NOT_FOUND);
            }
            JsonObject info = BankState.objectOr(request, "paymentInfo");
            JsonObject deposit = BillRoutes.source(state, device, info, time + amount, "", hmac);
            state.withdraw(deposit, amount, "خرید شارژ " + BankState.string(option, "title"));
            String pin = BankCrypto.randomDigits(16);
            String serial = BankCrypto.randomDigits(10);
            String followupCode = BankCrypto.randomDigits(12);
            JsonObject tx = ToolRoutes.recordTransaction(state, state.ownerOf(deposit), "CHARGE_CODE", amount,
                    BankState.string(info, "source"), BillRoutes.sourceType(info), null, null, BankState.string(option, "title"), followupCode);
            tx.addProperty("operator", BankState.string(option, "operatorType"));
            tx.addProperty("chargePin", pin);
            tx.addProperty("chargeSerial", serial);
            tx.addProperty("serviceId", BankState.string(option, "serviceId"));
            JsonObject answer = BankState.ok();
            answer.addProperty("followupCode", followupCode);
            answer.addProperty("rrn", BankCrypto.randomDigits(12));
            answer.addProperty("title", BankState.string(option, "title"));
            answer.addProperty("pinCode", pin);
            answer.addProperty("chargeSerial", serial);
            answer.add("serviceParameters", new JsonArray());
            return answer;
        }
    }

    private static boolean offered(BankState state, String operator, long amount) {
        for (JsonElement element : state.section("topupOptions").getAsJsonArray()) {
            JsonObject item = element.getAsJsonObject();
            if (operator.equals(BankState.string(item, "operatorType"))) {
                for (JsonElement offer : item.getAsJsonArray("amounts")) {
                    if (offer.getAsLong() == amount) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** The operator of a mobile number by its prefix, or null. */
    static String operatorOf(String mobile) {
        if (mobile == null || mobile.length() != 11) {
            return null;
        }
        String prefix = mobile.substring(0, 4);
        if (prefix.startsWith("091") || prefix.startsWith("099")) {
            return "MCI";
        }
        if (prefix.startsWith("090") || prefix.startsWith("093") || prefix.equals("0941")) {
            return "MTN";
        }
        return prefix.startsWith("092") ? "RTL" : null;
    }

    /** The mobile line with this number in the seed's "mobiles" (added on first use). */
    static JsonObject mobile(BankState state, String number) {
        JsonArray mobiles = state.section("mobiles").getAsJsonArray();
        for (JsonElement element : mobiles) {
            if (number.equals(BankState.string(element.getAsJsonObject(), "mobile"))) {
                return element.getAsJsonObject();
            }
        }
        JsonObject line = new JsonObject();
        line.addProperty("mobile", number);
        line.addProperty("credit", 0);
        mobiles.add(line);
        return line;
    }
}
