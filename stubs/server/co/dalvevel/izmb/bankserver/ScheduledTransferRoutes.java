// Part of the bank server stand-in (see BankServer): the endpoints of scheduled, batch and interbank (ACH, RTGS) transfers.
package co.dalvevel.izmb.bankserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Scheduled transfers: a recurring account transfer (start date, period, count) or an ACH
 * transfer on picked dates is an order in the customer's "autoTransfers", with one planned
 * transaction per date; a transaction whose date has come is carried out (money moved) when the
 * orders are read; cancelling an order cancels its transactions not yet carried out. The schedule
 * preview (calc) lists the dates of a schedule. Interbank history: the customer's
 * "interbankTransfers" (ACH ones made by TransferRoutes, RTGS ones from the seed), paged and
 * filtered by source and dates; an ACH transfer not yet settled can be cancelled (money back),
 * suspended or resumed.
 */
public final class ScheduledTransferRoutes {
    public static final String MSG_INVALID_START_DATE = "تاریخ شروع باید بعد از امروز باشد";
    public static final String MSG_ORDER_NOT_FOUND = "دستور انتقال یافت نشد";
    public static final String MSG_NOT_CANCELABLE = "این دستور قابل لغو نیست";
    public static final String MSG_EMPTY_SCHEDULE = "تاریخی برای انتقال انتخاب نشده است";
    public static final String MSG_STATUS_NOT_CHANGEABLE = "وضعیت این انتقال قابل تغییر نیست";
    /** The app's date text: yyyy-MM-dd'T'HH:mm:ss. */
    static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

    private final BankServer server;
    private final BankState state;

    private ScheduledTransferRoutes(BankServer server, BankState state) {
        this.server = server;
        this.state = state;
    }

    static void add(BankServer server, BankState state) {
        ScheduledTransferRoutes routes = new ScheduledTransferRoutes(server, state);
        String segment = "([^/]+)";
        server.route("POST", "/auto/bank-gateway/transfer/auto/calc", routes::calc);
        server.route("POST", "/bank/" + segment + "/transfer/auto/(\\d+)/" + segment + "/" + segment, r -> routes.create(r, false));
        server.route("POST", "/bank/" + segment + "/transfer/auto/interbank/(\\d+)/" + segment + "/" + segment, r -> routes.create(r, true));
        server.route("POST", "/auto/bank-gateway/transfer/auto/orders", routes::orders);
        server.route("POST", "/auto/bank-gateway/transfer/auto/transactions", routes::transactions);
        server.route("POST", "/bank/" + segment + "/transfer/auto/cancel/" + segment, routes::cancel);
        server.route("POST", "/bank/" + segment + "/transfer/batch/" + segment, routes::batch);
        server.route("POST", "/bank/" + segment + "/interbank-statements", routes::interbankStatements);
        server.route("POST", "/auto/bank-gateway/transfer/interbank/change-status", routes::changeStatus);
    }

    // ---------------------------------------------------------------- scheduled transfers

    /** The dates (epoch milliseconds as text) of a schedule: start, period, up to a count or an end date. */
    private BankServer.Reply calc(BankServer.Request r) {
        server.auth(r);
        JsonObject body = r.json();
        state.bankCustomer(BankState.string(body, "banktoken"));
        JsonArray items = new JsonArray();
        for (Date date : schedule(date(BankState.string(body, "startDate")), BankState.string(body, "endDate") == null ? null
                        : date(BankState.string(body, "endDate")), (int) BankState.longOf(body, "periodLength"),
                BankState.string(body, "periodType"), (int) BankState.longOf(body, "transactionCount"))) {
            items.add(String.valueOf(date.getTime()));
        }
        JsonObject answer = BankState.ok();
        answer.add("items", items);
        return BankServer.Reply.json(answer);
    }

    /**
     * A new order: from the customer's deposit, signed like a transfer, with the transfer
     * password; to a deposit here (recurring) or another bank's IBAN (ACH on the given dates).
     */
    private BankServer.Reply create(BankServer.Request r, boolean ach) {
        JsonObject device = server.auth(r);
        AccountRoutes.bank(r.group(1));
        JsonObject body = r.json();
        String source = r.group(2);
        String destination = r.group(3).replace("-", "");
        String amountText = r.group(4);
        String token = BankState.string(body, "bankToken");
        if (!state.checkHmac(device, r.header("Hmac"), r.header("T") + amountText + source + r.group(3) + token
                + BankState.string(body, "txPass"))) {
            throw new BankState.ApiError(400, "invalid.signature", TransferRoutes.MSG_INVALID_SIGNATURE);
        }
        synchronized (state) {
            JsonObject customer = state.bankCustomer(token);
            JsonObject from = state.depositOf(customer, source);
            state.checkTxPass(customer, BankCrypto.decrypt(BankState.string(body, "txPass"), state.userKey(device)));
            long amount = TransferRoutes.amount(amountText);
            JsonObject limits = TransferRoutes.limitsOf(state, ach ? "AUTO_ACH_TRANSFER" : "AUTO_TRANSFER");
            if (amount < BankState.longOf(limits, "minTransferAmount") || amount > BankState.longOf(limits, "maxTransferAmount")) {
                throw new BankState.ApiError(400, "amount.out.of.range", TransferRoutes.MSG_AMOUNT_OUT_OF_RANGE);
            }
            List<Date> dates = new ArrayList<>();
            if (ach) {
                for (JsonElement period : BankState.arrayOr(body, "periods")) {
                    dates.add(date(BankState.string(period.getAsJsonObject(), "issueDate")));
                }
            } else {
                dates = schedule(date(BankState.string(body, "startDate")), null, (int) BankState.longOf(body, "periodLength"),
                        BankState.string(body, "periodType"), (int) BankState.longOf(body, "transactionCount"));
            }
            String serial = BankState.string(register(state, customer, from, destination, BankState.string(body, "destinationFullName"),
                    amount, BankState.string(body, "reason"), dates, ach), "serial");
            JsonObject answer = BankState.ok();
            answer.addProperty("destination", destination);
            answer.addProperty("destinationBank", ach ? BankState.string(interbank(state, destination), "bank") : BankState.BANK);
            answer.addProperty("destinationType", ach ? "iban" : "deposit");
            answer.addProperty("followupCode", serial);
            return BankServer.Reply.json(answer);
        }
    }

    /**
     * Checks an order before it is registered: to a deposit here other than the source, or with
     * ach to another bank's IBAN (404 otherwise); at least one date, each after now (400).
     */
    static void checkOrder(BankState state, JsonObject from, String destination, List<Date> dates, boolean ach) {
        JsonObject to = state.findDeposit(destination);
        if (ach ? to != null || interbank(state, destination) == null : to == null) {
            throw new BankState.ApiError(404, "destination.not.found", TransferRoutes.MSG_DESTINATION_NOT_FOUND);
        }
        if (to == from) {
            throw new BankState.ApiError(400, "same.deposit", TransferRoutes.MSG_SAME_DEPOSIT);
        }
        if (dates.isEmpty()) {
            throw new BankState.ApiError(400, "empty.schedule", MSG_EMPTY_SCHEDULE);
        }
        for (Date date : dates) {
            if (date.getTime() <= System.currentTimeMillis()) {
                throw new BankState.ApiError(400, "invalid.start.date", MSG_INVALID_START_DATE);
            }
        }
    }

    /**
     * Registers a checked order in the customer's "autoTransfers", one UNPROCESSED transaction a
     * date; also what an executed scheduled booklet (BookletRoutes) leaves. Returns the order.
     */
    static JsonObject register(BankState state, JsonObject customer, JsonObject from, String destination, String fullName,
                               long amount, String reason, List<Date> dates, boolean ach) {
        checkOrder(state, from, destination, dates, ach);
        JsonObject order = new JsonObject();
        String serial = String.valueOf(state.nextId());
        order.addProperty("serial", serial);
        order.addProperty("type", ach ? "achauto" : "auto");
        order.addProperty("source", BankState.string(from, "number"));
        order.addProperty("destination", destination);
        order.addProperty("destinationFullName", fullName);
        order.addProperty("amount", amount);
        order.addProperty("currency", BankState.string(from, "currency"));
        order.addProperty("reason", reason);
        order.addProperty("orderStatus", "ACTIVE");
        order.addProperty("registerDate", System.currentTimeMillis());
        order.addProperty("startDate", dates.get(0).getTime());
        order.addProperty("endDate", dates.get(dates.size() - 1).getTime());
        JsonArray transactions = new JsonArray();
        for (int i = 0; i < dates.size(); i++) {
            JsonObject transaction = new JsonObject();
            transaction.addProperty("serial", i + 1);
            transaction.addProperty("date", dates.get(i).getTime());
            transaction.addProperty("status", "UNPROCESSED");
            transactions.add(transaction);
        }
        order.add("transactions", transactions);
        if (!customer.has("autoTransfers")) {
            customer.add("autoTransfers", new JsonArray());
        }
        customer.getAsJsonArray("autoTransfers").add(order);
        return order;
    }

    /** The customer's orders, newest first, a page of them: {total, items}. */
    private BankServer.Reply orders(BankServer.Request r) {
        server.auth(r);
        JsonObject body = r.json();
        synchronized (state) {
            JsonObject customer = state.bankCustomer(body);
            runDue(customer);
            JsonArray all = BankState.arrayOr(customer, "autoTransfers");
            JsonArray items = new JsonArray();
            for (JsonElement element : page(reversed(all), body)) {
                JsonObject order = element.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.addProperty("serial", BankState.string(order, "serial"));
                item.addProperty("orderStatus", BankState.string(order, "orderStatus"));
                item.addProperty("note", BankState.string(order, "destinationFullName"));
                item.addProperty("disable", !"ACTIVE".equals(BankState.string(order, "orderStatus")));
                item.addProperty("startDate", BankState.longOf(order, "startDate"));
                item.addProperty("endDate", BankState.longOf(order, "endDate"));
                item.addProperty("registerDate", BankState.longOf(order, "registerDate"));
                item.addProperty("transactions", order.getAsJsonArray("transactions").size());
                item.addProperty("successTransactions", count(order, "SUCCESSFUL"));
                item.addProperty("failedTransactions", count(order, "FAILED"));
                item.addProperty("suspendedTransactions", count(order, "CANCELED"));
                item.addProperty("unProcessedTransactions", count(order, "UNPROCESSED"));
                items.add(item);
            }
            JsonObject answer = BankState.ok();
            answer.addProperty("total", all.size());
            answer.add("items", items);
            return BankServer.Reply.json(answer);
        }
    }

    /** The transactions of one order, a page of them: {total, items}. */
    private BankServer.Reply transactions(BankServer.Request r) {
        server.auth(r);
        JsonObject body = r.json();
        synchronized (state) {
            JsonObject customer = state.bankCustomer(body);
            runDue(customer);
            JsonObject order = order(customer, BankState.string(body, "serial"));
            JsonArray items = new JsonArray();
            for (JsonElement element : page(order.getAsJsonArray("transactions"), body)) {
                JsonObject transaction = element.getAsJsonObject();
                boolean done = "SUCCESSFUL".equals(BankState.string(transaction, "status"));
                JsonObject item = new JsonObject();
                item.addProperty("serial", BankState.longOf(transaction, "serial"));
                item.addProperty("autoTransferStatus", BankState.string(transaction, "status"));
                item.addProperty("autoWithdrawalType", BankState.string(order, "type"));
                item.addProperty("currency", BankState.string(order, "currency"));
                item.addProperty("sourceDepositNumber", BankState.string(order, "source"));
                item.addProperty("destinationDepositNumber", BankState.string(order, "destination"));
                item.addProperty("followupCode", BankState.string(transaction, "followupCode"));
                item.addProperty("requestedAmount", BankState.longOf(order, "amount"));
                item.addProperty("transferredAmount", done ? BankState.longOf(order, "amount") : 0);
                item.addProperty("registerDate", BankState.longOf(transaction, "date"));
                item.addProperty("successful", done);
                items.add(item);
            }
            JsonObject answer = BankState.ok();
            answer.addProperty("total", order.getAsJsonArray("transactions").size());
            answer.add("items", items);
            return BankServer.Reply.json(answer);
        }
    }

    /** Cancels an active order: its transactions not yet carried out: {canceledTransactions}. */
    private BankServer.Reply cancel(BankServer.Request r) {
        server.auth(r);
        AccountRoutes.bank(r.group(1));
        JsonObject body = r.json();
        synchronized (state) {
            JsonObject customer = state.bankCustomer(body);
            runDue(customer);
            JsonObject order = order(customer, r.group(2));
            if (!"ACTIVE".equals(BankState.string(order, "orderStatus"))) {
                throw new BankState.ApiError(400, "not.cancelable", MSG_NOT_CANCELABLE);
            }
            int canceled = 0;
            for (JsonElement element : order.getAsJsonArray("transactions")) {
                JsonObject transaction = element.getAsJsonObject();
                if ("UNPROCESSED".equals(BankState.string(transaction, "status"))) {
                    transaction.addProperty("status", "CANCELED");
                    canceled++;
                }
            }
            order.addProperty("orderStatus", "CANCELED");
            JsonObject answer = BankState.ok();
            answer.addProperty("canceledTransactions", canceled);
            return BankServer.Reply.json(answer);
        }
    }

    /** Carries out the transactions whose date has come: moves the money, or marks them FAILED. */
    private void runDue(JsonObject customer) {
        for (JsonElement o : BankState.arrayOr(customer, "autoTransfers")) {
            JsonObject order = o.getAsJsonObject();
            boolean open = false;
            for (JsonElement t : order.getAsJsonArray("transactions")) {
                JsonObject transaction = t.getAsJsonObject();
                if (!"UNPROCESSED".equals(BankState.string(transaction, "status"))) {
                    continue;
                }
                if (BankState.longOf(transaction, "date") > System.currentTimeMillis()) {
                    open = true;
                    continue;
                }
                try {
                    JsonObject from = state.depositOf(customer, BankState.string(order, "source"));
                    String reference = state.move(from, state.findDeposit(BankState.string(order, "destination")),
                            BankState.longOf(order, "amount"), "انتقال زمان‌بندی‌شده " + BankState.string(order, "serial"));
                    transaction.addProperty("followupCode", reference);
                    transaction.addProperty("status", "SUCCESSFUL");
                } catch (BankState.ApiError e) {
                    transaction.addProperty("status", "FAILED");
                }
            }
            if (!open && "ACTIVE".equals(BankState.string(order, "orderStatus"))) {
                order.addProperty("orderStatus", "DONE");
            }
        }
    }

    private JsonObject order(JsonObject customer, String serial) {
        for (JsonElement element : BankState.arrayOr(customer, "autoTransfers")) {
            if (serial != null && serial.equals(BankState.string(element.getAsJsonObject(), "serial"))) {
                return element.getAsJsonObject();
            }
        }
        throw new BankState.ApiError(404, "order.not.found", MSG_ORDER_NOT_FOUND);
    }

    private static int count(JsonObject order, String status) {
        int count = 0;
        for (JsonElement element : order.getAsJsonArray("transactions")) {
            if (status.equals(BankState.string(element.getAsJsonObject(), "status"))) {
                count++;
            }
        }
        return count;
    }

    /** The dates from start, every periodLength days / weeks / months, count of them (or up to end). */
    static List<Date> schedule(Date start, Date end, int periodLength, String periodType, int count) {
        List<Date> dates = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(start);
        int field = "DAILY".equals(periodType) ? Calendar.DAY_OF_YEAR : "WEEKLY".equals(periodType) ? Calendar.WEEK_OF_YEAR : Calendar.MONTH;
        int limit = count > 0 ? Math.min(count, 120) : 120;
        while (dates.size() < limit && (end != null || count > 0) && (end == null || !calendar.getTime().after(end))) {
            dates.add(calendar.getTime());
            calendar.add(field, Math.max(1, periodLength));
        }
        return dates;
    }

    static Date date(String text) {
        try {
            return new SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH).parse(text);
        } catch (ParseException | NullPointerException e) {
            throw new BankState.ApiError(400, "invalid.date", MSG_INVALID_START_DATE);
        }
    }

    // ---------------------------------------------------------------- batch transfers

    /**
     * A batch transfer from the customer's deposit, signed over the total and each row, with the
     * transfer password (and the ticket from the type's minTicketAmount): each row goes to a
     * deposit here, or with ach to another bank's IBAN (ACH, with the reason); each row answers
     * its own status: {followupCode, rows: [{destination, referenceNumber, status}]}.
     */
    private BankServer.Reply batch(BankServer.Request r) {
        JsonObject device = server.auth(r);
        AccountRoutes.bank(r.group(1));
        JsonObject body = r.json();
        String source = r.group(2);
        String token = BankState.string(body, "bankToken");
        long total = 0;
        StringBuilder rowsSigned = new StringBuilder();
        for (JsonElement element : BankState.arrayOr(body, "rows")) {
            JsonObject row = element.getAsJsonObject();
            total += BankState.longOf(row, "amount");
            rowsSigned.append(BankState.string(row, "destination")).append(BankState.longOf(row, "amount"));
        }
        if (!state.checkHmac(device, r.header("Hmac"), r.header("T") + total + source + token
                + BankState.string(body, "txPass") + rowsSigned)) {
            throw new BankState.ApiError(400, "invalid.signature", TransferRoutes.MSG_INVALID_SIGNATURE);
        }
        synchronized (state) {
            JsonObject customer = state.bankCustomer(token);
            JsonObject from = state.depositOf(customer, source);
            String userKey = state.userKey(device);
            state.checkTxPass(customer, BankCrypto.decrypt(BankState.string(body, "txPass"), userKey));
            boolean ach = AccountRoutes.flag(body, "ach", false);
            String type = ach ? "BATCH_ACH_TRANSFER" : "BATCH_TRANSFER";
            if (ach && !state.section("achReasons").getAsJsonObject().has(String.valueOf(BankState.string(body, "reason")))) {
                throw new BankState.ApiError(400, "invalid.reason", TransferRoutes.MSG_INVALID_REASON);
            }
            TransferRoutes.checkLimits(state, customer, type, total, false);
            TransferRoutes.checkTicket(state, customer, type, source, null, total, BankCrypto.decrypt(BankState.string(body, "ticket"), userKey));
            String description = BankState.string(body, "destination");
            long moved = 0;
            JsonArray rows = new JsonArray();
            for (JsonElement element : BankState.arrayOr(body, "rows")) {
                JsonObject row = element.getAsJsonObject();
                String destination = BankState.string(row, "destination");
                long amount = BankState.longOf(row, "amount");
                JsonObject to = destination == null ? null : state.findDeposit(destination.replace("-", ""));
                JsonObject answerRow = new JsonObject();
                answerRow.addProperty("destination", destination);
                if (amount <= 0) {
                    answerRow.addProperty("status", "INVALID_PRICE");
                } else if (ach ? destination == null || interbank(state, destination) == null : to == null || to == from) {
                    answerRow.addProperty("status", "INVALID_DEPOSIT_NUMBER");
                } else {
                    try {
                        String reference = state.move(from, ach ? null : to, amount, description != null && !description.isEmpty()
                                ? description : "انتقال گروهی به " + destination);
                        if (ach) {
                            TransferRoutes.interbankRecord(state, customer, from, destination, amount, description, reference);
                        }
                        moved += amount;
                        answerRow.addProperty("referenceNumber", reference);
                        answerRow.addProperty("status", ach ? "ACCEPTED" : "COMPLETED");
                    } catch (BankState.ApiError e) {
                        answerRow.addProperty("status", "insufficient.balance".equals(e.error) ? "INSUFFICIENT_FUNDS" : "ERROR_GENERAL");
                    }
                }
                rows.add(answerRow);
            }
            TransferRoutes.record(customer, type, moved);
            JsonObject answer = BankState.ok();
            answer.addProperty("followupCode", String.valueOf(state.nextId()));
            answer.add("rows", rows);
            return BankServer.Reply.json(answer);
        }
    }

    // ---------------------------------------------------------------- interbank (ACH, RTGS) history

    /** The customer's interbank transfers of a type, newest first, by source and date range, a page: {items}. */
    private BankServer.Reply interbankStatements(BankServer.Request r) {
        server.auth(r);
        AccountRoutes.bank(r.group(1));
        JsonObject body = r.json();
        synchronized (state) {
            JsonObject customer = state.bankCustomer(body);
            String source = BankState.string(body, "source");
            String from = BankState.string(body, "from");
            String to = BankState.string(body, "to");
            List<JsonElement> all = new ArrayList<>();
            BankState.arrayOr(customer, "interbankTransfers").forEach(all::add);
            all.sort((a, b) -> Long.compare(Long.parseLong(BankState.string(b.getAsJsonObject(), "date")),
                    Long.parseLong(BankState.string(a.getAsJsonObject(), "date"))));
            JsonArray matching = new JsonArray();
            for (JsonElement element : all) {
                JsonObject item = element.getAsJsonObject();
                long date = Long.parseLong(BankState.string(item, "date"));
                if (String.valueOf(BankState.string(body, "type")).equalsIgnoreCase(BankState.string(item, "type"))
                        && (source == null || source.equals(BankState.string(item, "source")))
                        && (from == null || date >= Long.parseLong(from)) && (to == null || date <= Long.parseLong(to))) {
                    matching.add(item.deepCopy());
                }
            }
            JsonObject answer = BankState.ok();
            answer.add("items", page(matching, body));
            return BankServer.Reply.json(answer);
        }
    }

    /**
     * Changes a PENDING or SUSPENDED ACH transfer (named by its reference number): CANCEL (the money goes back), SUSPEND, RESUME.
     */
    private BankServer.Reply changeStatus(BankServer.Request r) {
        server.auth(r);
        JsonObject body = r.json();
        synchronized (state) {
            JsonObject customer = state.bankCustomer(body);
            JsonObject item = null;
            for (JsonElement element : BankState.arrayOr(customer, "interbankTransfers")) {
                if (String.valueOf(BankState.string(body, "referenceId")).equals(BankState.string(element.getAsJsonObject(), "referenceNumber"))) {
                    item = element.getAsJsonObject();
                }
            }
            if (item == null) {
                throw new BankState.ApiError(404, "order.not.found", MSG_ORDER_NOT_FOUND);
            }
            String action = String.valueOf(BankState.string(body, "action"));
            String status = BankState.string(item, "status");
            boolean cancel = "CANCEL".equals(action) && item.get("cancelable").getAsBoolean();
            boolean suspend = "SUSPEND".equals(action) && item.get("suspendable").getAsBoolean();
            boolean resume = "RESUME".equals(action) && item.get("resumable").getAsBoolean();
            if (!cancel && !suspend && !resume) {
                throw new BankState.ApiError(400, "status.not.changeable", MSG_STATUS_NOT_CHANGEABLE);
            }
            if (cancel) {
                state.credit(state.depositOf(customer, BankState.string(item, "source")), BankState.longOf(item, "transferAmount"),
                        "برگشت انتقال پایا " + BankState.string(item, "referenceNumber"));
            }
            item.addProperty("status", cancel ? "CANCELED" : suspend ? "SUSPENDED" : "PENDING");
            item.addProperty("cancelable", !cancel);
            item.addProperty("suspendable", resume);
            item.addProperty("resumable", suspend);
            return BankServer.Reply.json(BankState.ok());
        }
    }

    // ---------------------------------------------------------------- helpers

    static JsonObject interbank(BankState state, String iban) {
        JsonElement list = state.section("interbank");
        for (JsonElement element : list == null ? new JsonArray() : list.getAsJsonArray()) {
            if (iban.equalsIgnoreCase(BankState.string(element.getAsJsonObject(), "iban"))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray reversed(JsonArray list) {
        JsonArray reversed = new JsonArray();
        for (int i = list.size() - 1; i >= 0; i--) {
            reversed.add(list.get(i));
        }
        return reversed;
    }

    /** The body's page (offset, length; all when length is 0). */
    private static JsonArray page(JsonArray list, JsonObject body) {
        int offset = (int) BankState.longOf(body, "offset");
        int length = (int) BankState.longOf(body, "length");
        JsonArray page = new JsonArray();
        for (int i = Math.max(0, offset); i < list.size() && (length <= 0 || i < offset + length); i++) {
            page.add(list.get(i));
        }
        return page;
    }
}
