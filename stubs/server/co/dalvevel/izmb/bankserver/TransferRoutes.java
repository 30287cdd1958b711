// Part of the bank server stand-in (see BankServer): the endpoints of card-to-card and deposit transfers, transfer limits.
package co.dalvevel.izmb.bankserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Card-to-card and deposit (account, IBAN, mobile) transfers: the destination owner lookups, the
 * transfer itself (moving money between the state's deposits, or out of the bank to the seed's
 * "interbank" accounts and cards), the ACH reasons, the transfer limits of each transfer type
 * (seed "transferLimits"), the security ticket, and the card's dynamic second password.
 * An owner lookup gives a reference code that the card transfer must bring back; a security
 * ticket is tied to its source, amount and destination.
 */
public final class TransferRoutes {
    public static final String MSG_CARD_NOT_FOUND = "کارت یافت نشد";
    public static final String MSG_DESTINATION_NOT_FOUND = "مقصد یافت نشد";
    public static final String MSG_DYNAMIC_PASSWORD_DISABLED = "رمز دوم پویا برای این کارت فعال نشده";
    public static final String MSG_INVALID_SIGNATURE = "امضای درخواست نامعتبر است";
    public static final String MSG_INVALID_REFERENCE = "ابتدا دارنده مقصد را استعلام کنید";
    public static final String MSG_AMOUNT_OUT_OF_RANGE = "مبلغ خارج از محدوده مجاز است";
    public static final String MSG_DAILY_LIMIT = "سقف انتقال روزانه پر شده است";
    public static final String MSG_TICKET_REQUIRED = "برای این مبلغ رمز یک‌بار مصرف لازم است";
    public static final String MSG_INVALID_REASON = "علت انتقال نامعتبر است";
    public static final String MSG_INVALID_TRANSFER_TYPE = "نوع انتقال نامعتبر است";
    public static final String MSG_SAME_DEPOSIT = "مبدا و مقصد یکی است";

    private final BankServer server;
    private final BankState state;
    /** Owner lookups: reference code → {destination, deposit (or none: out of the bank)}. */
    private final Map<String, JsonObject> lookups = new HashMap<>();

    private TransferRoutes(BankServer server, BankState state) {
        this.server = server;
        this.state = state;
    }

    static void add(BankServer server, BankState state) {
        TransferRoutes routes = new TransferRoutes(server, state);
        String segment = "([^/]+)";
        server.route("GET", "/auto/bank-gateway/ach/" + segment + "/reasons", routes::achReasons);
        server.route("POST", "/auto/bank-gateway/transfer/constraint", routes::limits);
        server.route("POST", "/auto/bank-gateway/transfer/ticket", routes::ticket);
        server.route("POST", "/auto/bank-gateway/card/otp", routes::cardOtp);
        server.route("POST", "/bank/" + segment + "/cards/" + segment + "/holder", routes::cardHolder);
        server.route("POST", "/bank/" + segment + "/deposit/" + segment + "/holder", routes::depositHolder);
        server.route("POST", "/bank/" + segment + "/transfer/(\\d+)/" + segment + "/" + segment, routes::transfer);
    }

    /** The ACH reasons, code → text (seed "achReasons"). */
    private BankServer.Reply achReasons(BankServer.Request r) {
        server.auth(r);
        AccountRoutes.bank(r.group(1));
        JsonObject answer = BankState.ok();
        answer.add("reasons", state.section("achReasons").deepCopy());
        return BankServer.Reply.json(answer);
    }

    /** The limits of one transfer type for the logged-in customer: {data: limits}. */
    private BankServer.Reply limits(BankServer.Request r) {
        server.auth(r);
        JsonObject body = r.json();
        state.bankCustomer(body);
        AccountRoutes.bank(BankState.string(body, "bank"));
        JsonObject answer = BankState.ok();
        answer.add("data", limitsOf(BankState.string(body, "transferType")).deepCopy());
        return BankServer.Reply.json(answer);
    }

    /** Sends a security ticket to the customer's mobile, for this source, amount and destination. */
    private BankServer.Reply ticket(BankServer.Request r) {
        server.auth(r);
        JsonObject body = r.json();
        synchronized (state) {
            JsonObject customer = state.bankCustomer(body);
            state.depositOf(customer, BankState.string(body, "source"));
            String code = BankCrypto.randomDigits(6);
            JsonObject ticket = new JsonObject();
            ticket.addProperty("ticket", code);
            ticket.addProperty("source", BankState.string(body, "source"));
            ticket.addProperty("destination", BankState.string(body, "destination"));
            ticket.addProperty("amount", BankState.string(body, "amount"));
            ticket.addProperty("expires", System.currentTimeMillis() + 300_000L);
            customer.add("transferTicket", ticket);
            state.sms(BankState.string(customer, "mobile"), "security ticket", code);
        }
        return BankServer.Reply.json(BankState.ok());
    }

    /** Issues the card's dynamic second password; error "25" for a card without one. */
    private BankServer.Reply cardOtp(BankServer.Request r) {
        JsonObject device = server.auth(r);
        JsonObject body = r.json();
        synchronized (state) {
            JsonObject card = card(BankState.string(body, "pan"));
            state.checkCard(card, BankCrypto.decrypt(BankState.string(body, "sourceCvv2"), state.userKey(device)),
                    BankState.string(body, "sourceExpiration"));
            if (!AccountRoutes.flag(card, "dynamicPassword", false)) {
                throw new BankState.ApiError(400, "25", MSG_DYNAMIC_PASSWORD_DISABLED);
            }
            JsonObject owner = state.ownerOf(state.depositOfCard(BankState.string(card, "pan")));
            state.cardOtp(card, BankState.string(owner, "mobile"));
        }
        return BankServer.Reply.json(BankState.ok());
    }

    /**
     * Who holds a card transfer's destination: a card, a deposit (depositAsDestination) or a
     * customer's mobile (their first card). The source card must be one of this bank's.
     */
    private BankServer.Reply cardHolder(BankServer.Request r) {
        server.auth(r);
        AccountRoutes.bank(r.group(1));
        JsonObject body = r.json();
        synchronized (state) {
            card(BankState.string(body, "source"));
            String destination = r.group(2);
            if (AccountRoutes.flag(body, "depositAsDestination", false)) {
                destination = destination.replace("-", "");
                return holder(destination, state.findDeposit(destination), null);
            }
            if (destination.matches("09\\d{9}")) {
                JsonObject card = firstCard(state.customerByMobile(destination));
                destination = BankState.string(card, "pan");
            }
            return holder(destination, state.depositOfCard(destination), "pan");
        }
    }

    /** Who holds a deposit transfer's destination: a deposit number, an IBAN, or a mobile (first deposit). */
    private BankServer.Reply depositHolder(BankServer.Request r) {
        server.auth(r);
        AccountRoutes.bank(r.group(1));
        JsonObject body = r.json();
        synchronized (state) {
            state.bankCustomer(body);
            String destination = r.group(2).replace("-", "");
            if (destination.matches("09\\d{9}")) {
                JsonObject customer = state.customerByMobile(destination);
                JsonElement deposits = customer == null ? null : customer.get("deposits");
                if (deposits == null || deposits.getAsJsonArray().size() == 0) {
                    throw new BankState.ApiError(404, "destination.not.found", MSG_DESTINATION_NOT_FOUND);
                }
                destination = BankState.string(deposits.getAsJsonArray().get(0).getAsJsonObject(), "number");
            }
            return holder(destination, state.findDeposit(destination), "iban");
        }
    }

    /**
     * The lookup's answer {fullName, fatherName, destination, referenceCode}: the owner of the
     * deposit here, or the seed's "interbank" entry whose field (pan, iban) is the destination.
     */
    private BankServer.Reply holder(String destination, JsonObject deposit, String interbankField) {
        JsonObject owner = deposit == null ? interbank(interbankField, destination) : state.ownerOf(deposit);
        if (owner == null) {
            throw new BankState.ApiError(404, "destination.not.found", MSG_DESTINATION_NOT_FOUND);
        }
        String reference = String.valueOf(state.nextId()) + BankCrypto.randomDigits(6);
        JsonObject lookup = new JsonObject();
        lookup.addProperty("destination", destination);
        lookup.addProperty("bank", deposit == null ? BankState.string(owner, "bank") : BankState.BANK);
        lookups.put(reference, lookup);
        JsonObject answer = BankState.ok();
        answer.addProperty("fullName", BankState.string(owner, "name"));
        answer.addProperty("fatherName", BankState.string(owner, "fatherName"));
        answer.addProperty("destination", destination);
        answer.addProperty("referenceCode", reference);
        return BankServer.Reply.json(answer);
    }

    /**
     * bank/{bank}/transfer/{source}/{destination}/{amount}: the body's type tells a card transfer
     * ("card": source is a card) from a deposit transfer ("normal", or "ach" to an IBAN of another
     * bank). The app sends the transfer's description (the user's comment) in the body's
     * "destination" field; the path carries the destination and the amount.
     */
    private BankServer.Reply transfer(BankServer.Request r) {
        JsonObject device = server.auth(r);
        AccountRoutes.bank(r.group(1));
        JsonObject body = r.json();
        String source = r.group(2);
        String destination = r.group(3);
        String amountText = r.group(4);
        String userKey = state.userKey(device);
        String description = BankState.string(body, "destination");
        synchronized (state) {
            JsonObject answer;
            if ("card".equals(BankState.string(body, "type"))) {
                signed(device, r, amountText + source + destination + BankState.string(body, "bankToken") + "null");
                JsonObject card = card(source);
                state.checkCard(card, BankState.string(body, "sourceCvv2"), BankState.string(body, "sourceExpiration"));
                state.checkCardPassword(card, BankCrypto.decrypt(BankState.string(body, "sourcePin"), userKey));
                long amount = amount(amountText);
                JsonObject provider = provider("transfer");
                if (amount < BankState.longOf(provider, "min") || amount > BankState.longOf(provider, "max")) {
                    throw new BankState.ApiError(400, "amount.out.of.range", MSG_AMOUNT_OUT_OF_RANGE);
                }
                JsonObject lookup = lookups.get(BankState.string(body, "holderReference"));
                if (lookup == null || !destination.equals(BankState.string(lookup, "destination"))) {
                    throw new BankState.ApiError(400, "invalid.reference", MSG_INVALID_REFERENCE);
                }
                lookups.remove(BankState.string(body, "holderReference"));
                JsonObject to = state.findDeposit(destination);
                answer = move(state.depositOfCard(source), to != null ? to : state.depositOfCard(destination),
                        amount, description, lookup);
                answer.addProperty("destinationType", to != null ? "deposit" : "card");
                ToolRoutes.recordTransaction(state, state.ownerOf(state.depositOfCard(source)), "TRANSFER", amount, source, "CARD",
                        destination, to != null ? "ACCOUNT" : "CARD", description, BankState.string(answer, "followupCode"));
            } else {
                String token = BankState.string(body, "bankToken");
                signed(device, r, amountText + source + destination + token + BankState.string(body, "txPass"));
                JsonObject customer = state.bankCustomer(token);
                JsonObject from = state.depositOf(customer, source);
                state.checkTxPass(customer, BankCrypto.decrypt(BankState.string(body, "txPass"), userKey));
                boolean ach = "ach".equals(BankState.string(body, "type"));
                long amount = amount(amountText);
                JsonObject to = state.findDeposit(destination);
                JsonObject lookup = new JsonObject();
                lookup.addProperty("destination", destination);
                if (to == null) {
                    JsonObject account = interbank(ach ? "iban" : null, destination);
                    if (account == null) {
                        throw new BankState.ApiError(404, "destination.not.found", MSG_DESTINATION_NOT_FOUND);
                    }
                    lookup.addProperty("bank", BankState.string(account, "bank"));
                } else {
                    lookup.addProperty("bank", BankState.BANK);
                }
                if (to == from) {
                    throw new BankState.ApiError(400, "same.deposit", MSG_SAME_DEPOSIT);
                }
                if (ach && !state.section("achReasons").getAsJsonObject().has(String.valueOf(BankState.string(body, "reason")))) {
                    throw new BankState.ApiError(400, "invalid.reason", MSG_INVALID_REASON);
                }
                String type = ach ? "NORMAL_ACH_TRANSFER" : "NORMAL_TRANSFER";
                checkLimits(state, customer, type, amount, to != null && state.ownerOf(to) == customer);
                checkTicket(state, customer, type, source, destination, amount, BankCrypto.decrypt(BankState.string(body, "ticket"), userKey));
                answer = move(from, to, amount, description, lookup);
                answer.addProperty("destinationType", ach ? "iban" : "deposit");
                record(customer, type, amount);
                ToolRoutes.recordTransaction(state, customer, "TRANSFER", amount, source, "ACCOUNT", destination,
                        ach ? "SHABA" : "ACCOUNT", description, BankState.string(answer, "followupCode"));
                if (ach) {
                    interbankRecord(state, customer, from, destination, amount, description, BankState.string(answer, "followupCode"));
                }
            }
            return BankServer.Reply.json(answer);
        }
    }

    /** Moves the money (to null: out of the bank) and answers {destination, destinationBank, followupCode}. */
    private JsonObject move(JsonObject from, JsonObject to, long amount, String description, JsonObject lookup) {
        String text = description != null && !description.isEmpty() ? description
                : "انتقال به " + BankState.string(lookup, "destination");
        String reference = state.move(from, to, amount, text);
        JsonObject answer = BankState.ok();
        answer.addProperty("destination", BankState.string(lookup, "destination"));
        answer.addProperty("destinationBank", BankState.string(lookup, "bank"));
        answer.addProperty("followupCode", reference);
        return answer;
    }

    /**
     * The amount limits of the transfer type: per transfer (to own / other deposits) and per day.
     */
    static void checkLimits(BankState state, JsonObject customer, String type, long amount, boolean own) {
        JsonObject limits = limitsOf(state, type);
        long max = BankState.longOf(limits, own ? "maxTransferAmountToOwnDeposit" : "maxTransferAmountToOtherDeposit");
        if (amount < BankState.longOf(limits, "minTransferAmount") || amount > max) {
            throw new BankState.ApiError(400, "amount.out.of.range", MSG_AMOUNT_OUT_OF_RANGE);
        }
        if (todaysTotal(customer, type) + amount > BankState.longOf(limits, "maxPriceDaily")) {
            throw new BankState.ApiError(400, "daily.limit.exceeded", MSG_DAILY_LIMIT);
        }
    }

    /**
     * From the type's minTicketAmount on, the ticket sent (the customer's "transferTicket") for this
     * source, amount and destination (when the ticket names one).
     */
    static void checkTicket(BankState state, JsonObject customer, String type, String source, String destination, long amount, String given) {
        long minimum = BankState.longOf(limitsOf(state, type), "minTicketAmount");
        if (minimum == 0 || amount < minimum) {
            return;
        }
        JsonObject ticket = customer.has("transferTicket") ? customer.getAsJsonObject("transferTicket") : null;
        if (given == null || given.isEmpty()) {
            throw new BankState.ApiError(400, "ticket.required", MSG_TICKET_REQUIRED);
        }
        if (ticket == null || !given.equals(BankState.string(ticket, "ticket"))
                || BankState.longOf(ticket, "expires") < System.currentTimeMillis()
                || !source.equals(BankState.string(ticket, "source"))
                || !String.valueOf(amount).equals(BankState.string(ticket, "amount"))
                || BankState.string(ticket, "destination") != null && !BankState.string(ticket, "destination").equals(destination)) {
            throw new BankState.ApiError(400, "invalid.ticket", BankState.MSG_INVALID_TICKET);
        }
        customer.remove("transferTicket");
    }

    /** Records the transfer in the customer's "transfers" {type, amount, date} for the daily limit. */
    static void record(JsonObject customer, String type, long amount) {
        if (!customer.has("transfers")) {
            customer.add("transfers", new com.google.gson.JsonArray());
        }
        JsonObject row = new JsonObject();
        row.addProperty("type", type);
        row.addProperty("amount", amount);
        row.addProperty("date", System.currentTimeMillis());
        customer.getAsJsonArray("transfers").add(row);
    }

    static long todaysTotal(JsonObject customer, String type) {
        long dayStart = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        long total = 0;
        for (JsonElement element : BankState.arrayOr(customer, "transfers")) {
            JsonObject row = element.getAsJsonObject();
            if (type.equals(BankState.string(row, "type")) && BankState.longOf(row, "date") >= dayStart) {
                total += BankState.longOf(row, "amount");
            }
        }
        return total;
    }

    /**
     * An ACH transfer leaves the bank in the next cycle: until then it is listed in the customer's
     * "interbankTransfers" as PENDING and can be cancelled (the ACH history).
     */
    static void interbankRecord(BankState state, JsonObject customer, JsonObject from, String iban, long amount, String description, String reference) {
        if (!customer.has("interbankTransfers")) {
            customer.add("interbankTransfers", new com.google.gson.JsonArray());
        }
        JsonObject account = interbank(state, "iban", iban);
        JsonObject item = new JsonObject();
        item.addProperty("id", String.valueOf(state.nextId()));
        item.addProperty("type", "ach");
        item.addProperty("source", BankState.string(from, "number"));
        item.addProperty("destination", iban);
        item.addProperty("ibanOwnerName", account == null ? null : BankState.string(account, "name"));
        item.addProperty("bankName", account == null ? null : BankState.string(account, "bankName"));
        item.addProperty("transferAmount", amount);
        item.addProperty("balance", BankState.longOf(from, "balance"));
        item.addProperty("currency", BankState.string(from, "currency"));
        item.addProperty("date", String.valueOf(System.currentTimeMillis()));
        item.addProperty("description", description);
        item.addProperty("referenceNumber", reference);
        item.addProperty("status", "PENDING");
        item.addProperty("cancelable", true);
        item.addProperty("suspendable", true);
        item.addProperty("resumable", false);
        customer.getAsJsonArray("interbankTransfers").add(item);
    }

    /** The limits of this transfer type (seed "transferLimits"); 400 "invalid.transfer.type" for another. */
    static JsonObject limitsOf(BankState state, String type) {
        JsonObject all = state.section("transferLimits").getAsJsonObject();
        if (type == null || !all.has(type)) {
            throw new BankState.ApiError(400, "invalid.transfer.type", MSG_INVALID_TRANSFER_TYPE);
        }
        return all.getAsJsonObject(type);
    }

    private JsonObject limitsOf(String type) {
        return limitsOf(state, type);
    }

    /** This bank's provider of the operation (operations info): its min and max amounts. */
    private JsonObject provider(String operation) {
        for (JsonElement element : state.operationsInfo().getAsJsonObject("operationsInfo")
                .getAsJsonObject(operation).getAsJsonArray("activeProviders")) {
            if (BankState.BANK.equals(BankState.string(element.getAsJsonObject(), "bankSwiftCode"))) {
                return element.getAsJsonObject();
            }
        }
        throw new BankState.ApiError(400, "operation.inactive", MSG_AMOUNT_OUT_OF_RANGE);
    }

    /** The Hmac header must sign T + material with the device's user key; 400 "invalid.signature" otherwise. */
    private void signed(JsonObject device, BankServer.Request r, String material) {
        if (!state.checkHmac(device, r.header("Hmac"), r.header("T") + material)) {
            throw new BankState.ApiError(400, "invalid.signature", MSG_INVALID_SIGNATURE);
        }
    }

    /** This bank's card with the PAN; 404 "card.not.found" otherwise. */
    private JsonObject card(String pan) {
        JsonObject card = state.findCard(pan);
        if (card == null) {
            throw new BankState.ApiError(404, "card.not.found", MSG_CARD_NOT_FOUND);
        }
        return card;
    }

    private JsonObject firstCard(JsonObject customer) {
        for (JsonElement deposit : BankState.arrayOr(customer, "deposits")) {
            for (JsonElement card : BankState.arrayOr(deposit.getAsJsonObject(), "cards")) {
                return card.getAsJsonObject();
            }
        }
        throw new BankState.ApiError(404, "destination.not.found", MSG_DESTINATION_NOT_FOUND);
    }

    /** The seed's "interbank" entry (another bank's account or card) whose field is value, or null. */
    private JsonObject interbank(String field, String value) {
        return interbank(state, field, value);
    }

    static JsonObject interbank(BankState state, String field, String value) {
        JsonElement list = state.section("interbank");
        if (field == null || list == null) {
            return null;
        }
        for (JsonElement element : list.getAsJsonArray()) {
            if (value.equalsIgnoreCase(BankState.string(element.getAsJsonObject(), field))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    static long amount(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (RuntimeException e) {
            throw new BankState.ApiError(400, "invalid.amount", BankState.MSG_INVALID_AMOUNT);
        }
    }
}
