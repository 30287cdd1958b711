// Part of the bank server stand-in (see BankServer): the endpoints of currency rates, IBAN converter, branches, transaction history, Peyvand cards.
package co.dalvevel.izmb.bankserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ToolRoutes {
    public static final String MSG_DEPOSIT_NOT_FOUND = "سپرده یافت نشد";
    public static final String MSG_INVALID_IBAN = "شماره شبا معتبر نیست";
    public static final String MSG_LOGIN_FIRST = "ابتدا وارد حساب بانکی شوید";
    public static final String MSG_INVALID_CARD_NUMBER = "شماره کارت معتبر نیست";
    public static final String MSG_CARD_LINKED = "این کارت قبلا به پیوند افزوده شده است";
    public static final String MSG_PEYVAND_EXPIRED = "درخواست پیوند معتبر نیست، دوباره تلاش کنید";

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
        addPeyvand(server, state);
        // the bank's branches (seed "branches"): all changed since lastUpdateDate, or those of the
        // given banks within distance (metres) of a point
        server.route("POST", "/bank/branches-patch", r -> {
            server.auth(r);
            JsonObject request = r.json();
            long since = request.has("lastUpdateDate") && !request.get("lastUpdateDate").isJsonNull()
                    ? request.get("lastUpdateDate").getAsLong() : Long.MIN_VALUE;
            JsonArray items = new JsonArray();
            synchronized (state) {
                for (JsonElement branch : branches(state)) {
                    if (BankState.longOf(branch.getAsJsonObject(), "lastUpdateDate") >= since) {
                        items.add(branch.deepCopy());
                    }
                }
            }
            JsonObject answer = BankState.ok();
            answer.add("items", items);
            return BankServer.Reply.json(answer);
        });
        server.route("POST", "/bank/near-branches", r -> {
            server.auth(r);
            JsonObject request = r.json();
            double lat = request.get("latitude").getAsDouble();
            double lon = request.get("longitude").getAsDouble();
            double distance = request.get("distance").getAsDouble();
            JsonArray banks = request.has("banks") && request.get("banks").isJsonArray() ? request.getAsJsonArray("banks") : null;
            JsonArray items = new JsonArray();
            synchronized (state) {
                for (JsonElement element : branches(state)) {
                    JsonObject branch = element.getAsJsonObject();
                    if ((banks == null || banks.contains(branch.get("bank")))
                            && metres(lat, lon, branch.get("latitude").getAsDouble(), branch.get("longitude").getAsDouble()) <= distance) {
                        items.add(branch.deepCopy());
                    }
                }
            }
            JsonObject answer = BankState.ok();
            answer.add("items", items);
            return BankServer.Reply.json(answer);
        });
        // the customer's transactions ("transactions" on the customer), newest first, by date range and types
        server.route("POST", "/bank/transactions/(\\d+)/(\\d+)", r -> {
            JsonObject device = server.auth(r);
            JsonObject request = r.json();
            JsonObject customer = state.customerLoggedInOn(device);
            String cif = BankState.string(request, "cif");
            if (customer == null || cif != null && !cif.equals(BankState.string(customer, "cif"))) {
                throw new BankState.ApiError(401, "bank.session.expired", MSG_LOGIN_FIRST);
            }
            long from = request.has("from") && !request.get("from").isJsonNull() ? request.get("from").getAsLong() : Long.MIN_VALUE;
            long to = request.has("to") && !request.get("to").isJsonNull() ? request.get("to").getAsLong() : Long.MAX_VALUE;
            JsonArray types = request.has("types") && request.get("types").isJsonArray() ? request.getAsJsonArray("types") : null;
            int offset = Integer.parseInt(r.group(1));
            int length = Integer.parseInt(r.group(2));
            List<JsonObject> found = new ArrayList<>();
            synchronized (state) {
                for (JsonElement element : BankState.arrayOr(customer, "transactions")) {
                    JsonObject tx = element.getAsJsonObject();
                    long date = BankState.longOf(tx, "saveDate");
                    if (date >= from && date < to && (types == null || types.contains(tx.get("transactionType")))) {
                        found.add(tx);
                    }
                }
                found.sort((a, b) -> Long.compare(BankState.longOf(b, "saveDate"), BankState.longOf(a, "saveDate")));
                JsonArray items = new JsonArray();
                for (int i = offset; i < found.size() && i < offset + length; i++) {
                    JsonObject item = found.get(i).deepCopy();
                    item.addProperty("cif", BankState.string(customer, "cif"));
                    items.add(item);
                }
                JsonObject answer = BankState.ok();
                answer.add("items", items);
                return BankServer.Reply.json(answer);
            }
        });
    }

    /**
     * Records a finished payment in the customer's transactions, as the history lists it: type
     * (TRANSFER, CHARITY, LOAN, BILL, ...), amount, source and destination (value and type CARD,
     * ACCOUNT or SHABA), description and follow-up code. Returns the row, for more fields.
     */
    public static JsonObject recordTransaction(BankState state, JsonObject customer, String type, long amount,
                                               String source, String sourceType, String destination, String destinationType,
                                               String description, String followupCode) {
        synchronized (state) {
            long now = System.currentTimeMillis();
            JsonObject tx = new JsonObject();
            tx.addProperty("id", state.nextId());
            tx.addProperty("transactionType", type);
            tx.addProperty("transactionStatus", "ACTION_FINISHED");
            tx.addProperty("amount", amount);
            tx.addProperty("saveDate", now);
            tx.addProperty("lastUpdateDate", now);
            tx.add("source", party(source, sourceType, customer == null ? null : BankState.string(customer, "name")));
            JsonObject deposit = destination == null ? null : state.findDeposit(destination);
            deposit = deposit != null ? deposit : destination == null ? null : state.depositOfCard(destination);
            JsonObject owner = deposit == null ? null : state.ownerOf(deposit);
            tx.add("destination", destination == null ? null : party(destination, destinationType, owner == null ? null : BankState.string(owner, "name")));
            tx.addProperty("description", description);
            tx.addProperty("followupCode", followupCode);
            if (customer != null) {
                if (!customer.has("transactions")) {
                    customer.add("transactions", new JsonArray());
                }
                customer.getAsJsonArray("transactions").add(tx);
            }
            return tx;
        }
    }

    static JsonArray branches(BankState state) {
        JsonElement branches = state.section("branches");
        return branches == null ? new JsonArray() : branches.getAsJsonArray();
    }

    /** Great-circle distance in metres. */
    private static double metres(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static JsonObject party(String value, String type, String owner) {
        JsonObject party = new JsonObject();
        party.addProperty("value", value);
        party.addProperty("sourceType", type);
        party.addProperty("bankName", "ایران زمین");
        party.addProperty("ownerFullName", owner);
        return party;
    }

    /**
     * Peyvand: the cards linked to the app user's mobile ("peyvandCards" on the user). An inquiry
     * opens a request (its id names the user's later calls); adding a card sends a code by SMS to
     * the mobile of the card's owner (a customer of the bank) or else to the user, and the card is
     * linked when that code comes back with the reference.
     */
    private static void addPeyvand(BankServer server, BankState state) {
        Map<String, String> requests = new HashMap<>();
        Map<String, JsonObject> pending = new HashMap<>();
        server.route("POST", "/auto/bank-gateway/peyvand/inquiry/init", r -> {
            JsonObject user = state.userOf(server.auth(r));
            bank(BankState.string(r.json(), "bank"));
            synchronized (state) {
                String requestId = BankCrypto.randomString(24);
                requests.put(requestId, BankState.string(user, "mobile"));
                JsonObject answer = BankState.ok();
                answer.addProperty("needCodeVerification", true);
                answer.addProperty("requestId", requestId);
                answer.add("cards", cards(user).deepCopy());
                return BankServer.Reply.json(answer);
            }
        });
        server.route("POST", "/auto/bank-gateway/peyvand/register/init", r -> {
            JsonObject request = r.json();
            JsonObject user = peyvandUser(server, state, r, BankState.string(request, "requestId"), requests);
            bank(BankState.string(request, "bank"));
            String pan = String.valueOf(BankState.string(request, "card"));
            if (!pan.matches("\\d{16}")) {
                throw new BankState.ApiError(400, "invalid.card", MSG_INVALID_CARD_NUMBER);
            }
            synchronized (state) {
                for (JsonElement card : cards(user)) {
                    if (pan.equals(BankState.string(card.getAsJsonObject(), "pan"))) {
                        throw new BankState.ApiError(400, "card.linked", MSG_CARD_LINKED);
                    }
                }
                String mobile = BankState.string(user, "mobile");
                JsonObject deposit = state.depositOfCard(pan);
                JsonObject owner = deposit == null ? null : state.ownerOf(deposit);
                if (owner != null) {
                    mobile = BankState.string(owner, "mobile");
                }
                String reference = BankCrypto.randomString(16);
                JsonObject link = new JsonObject();
                link.addProperty("pan", pan);
                link.addProperty("code", BankCrypto.randomDigits(5));
                pending.put(reference, link);
                state.sms(mobile, "peyvand code", BankState.string(link, "code"));
                JsonObject answer = BankState.ok();
                answer.addProperty("reference", reference);
                answer.addProperty("mobile", mobile);
                return BankServer.Reply.json(answer);
            }
        });
        server.route("POST", "/auto/bank-gateway/peyvand/card/register", r -> {
            JsonObject request = r.json();
            JsonObject user = peyvandUser(server, state, r, BankState.string(request, "requestId"), requests);
            synchronized (state) {
                JsonObject link = pending.get(String.valueOf(BankState.string(request, "cardReference")));
                if (link == null || !BankState.string(link, "pan").equals(BankState.string(request, "card"))) {
                    throw new BankState.ApiError(400, "invalid.reference", MSG_PEYVAND_EXPIRED);
                }
                if (!BankState.string(link, "code").equals(BankState.string(request, "code"))) {
                    throw new BankState.ApiError(400, "invalid.code", BankState.MSG_INVALID_CODE);
                }
                pending.remove(BankState.string(request, "cardReference"));
                JsonObject card = new JsonObject();
                card.addProperty("pan", BankState.string(link, "pan"));
                cards(user).add(card);
                return BankServer.Reply.json(BankState.ok());
            }
        });
    }

    /** The app user of the request's device, whose inquiry opened this request id. */
    private static JsonObject peyvandUser(BankServer server, BankState state, BankServer.Request r, String requestId,
                                          Map<String, String> requests) {
        JsonObject user = state.userOf(server.auth(r));
        synchronized (state) {
            if (requestId == null || !BankState.string(user, "mobile").equals(requests.get(requestId))) {
                throw new BankState.ApiError(400, "invalid.request", MSG_PEYVAND_EXPIRED);
            }
        }
        return user;
    }

    private static JsonArray cards(JsonObject user) {
        if (!user.has("peyvandCards")) {
            user.add("peyvandCards", new JsonArray());
        }
        return user.getAsJsonArray("peyvandCards");
    }

    private static void bank(String bank) {
        if (!BankState.BANK.equals(bank)) {
            throw new BankState.ApiError(404, "bank.not.found", "بانک یافت نشد");
        }
    }
}
