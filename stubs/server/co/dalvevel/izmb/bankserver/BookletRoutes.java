// Part of the bank server stand-in (see BankServer): the endpoints of booklets: multi-signer transfer folders.
package co.dalvevel.izmb.bankserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Booklets (seed "booklets"): a transfer from a deposit that needs its signers: each has users by
 * cif with a role (CREATOR, APPROVER, EXECUTOR). It waits (WAITING_OR_CREATED) until every active
 * approver approves (APPROVED) or one denies (CANCELLED); the creator may cancel it or edit its
 * description and expiry while it waits; an executor runs an approved one, which moves the money
 * (SUCCESSFUL).
 */
final class BookletRoutes {
    public static final String MSG_BOOKLET_NOT_FOUND = "کارپوشه یافت نشد";
    public static final String MSG_BOOKLET_NOT_ALLOWED = "این عملیات برای شما در این کارپوشه مجاز نیست";

    private BookletRoutes() {
    }

    static void add(BankServer server, BankState state) {
        String segment = "([^/]+)";
        server.route("POST", "/auto/bank-gateway/booklets", r -> {
            server.auth(r);
            return BankServer.Reply.json(list(state, state.bankCustomer(r.json()), r.json()));
        });
        server.route("POST", "/auto/bank-gateway/booklet/" + segment + "/show", r -> {
            server.auth(r);
            JsonObject customer = state.bankCustomer(r.json());
            return BankServer.Reply.json(details(state, customer, booklet(state, customer, r.group(1))));
        });
        server.route("POST", "/bank/IRZAIR/booklet/" + segment + "/confirm", r -> {
            server.auth(r);
            JsonObject request = r.json();
            JsonObject customer = state.bankCustomer(request);
            return BankServer.Reply.json(confirm(state, customer, booklet(state, customer, r.group(1)), request));
        });
        server.route("POST", "/auto/bank-gateway/booklet/" + segment + "/cancel", r -> {
            server.auth(r);
            JsonObject request = r.json();
            JsonObject customer = state.bankCustomer(request);
            return BankServer.Reply.json(cancel(state, customer, booklet(state, customer, r.group(1)), request));
        });
        server.route("POST", "/auto/bank-gateway/booklet/" + segment + "/edit", r -> {
            server.auth(r);
            JsonObject request = r.json();
            JsonObject customer = state.bankCustomer(request);
            return BankServer.Reply.json(edit(state, customer, booklet(state, customer, r.group(1)), request));
        });
        server.route("POST", "/bank/IRZAIR/booklet/" + segment + "/execute", r -> {
            server.auth(r);
            JsonObject customer = state.bankCustomer(r.json());
            return BankServer.Reply.json(execute(state, customer, booklet(state, customer, r.group(1))));
        });
        server.route("POST", "/auto/bank-gateway/booklet/" + segment + "/user/remove", r -> {
            server.auth(r);
            JsonObject request = r.json();
            JsonObject customer = state.bankCustomer(request);
            return BankServer.Reply.json(removeUsers(state, customer, booklet(state, customer, r.group(1)), request));
        });
        server.route("POST", "/bank/IRZAIR/booklet/transfer", r -> {
            JsonObject device = server.auth(r);
            JsonObject request = r.json();
            return BankServer.Reply.json(create(state, device, state.bankCustomer(request), request, r.header("Hmac"), r.header("T")));
        });
    }

    /**
     * A transfer from a deposit that needs its signers becomes a new waiting booklet: the customer
     * creates and executes it, the deposit's "signers" approve it. The body's type is normal or
     * ach (one transfer), auto (recurring: startDate, periodLength, periodType, transactionCount),
     * achauto (ACH on the periods' issue dates) or batch (rows, ach). The transfer password (txPass)
     * and the Hmac over T, amount, source, destination, bank token and txPass (for batch: T, the
     * rows' total, source, bank token, txPass, then each row's destination and amount) are checked;
     * a schedule or rows are checked as the transfer itself would be. Nothing moves until executed.
     */
    static JsonObject create(BankState state, JsonObject device, JsonObject customer, JsonObject request, String hmac, String time) {
        synchronized (state) {
            String type = String.valueOf(BankState.string(request, "type"));
            String source = BankState.string(request, "source");
            String destination = BankState.string(request, "destination");
            long amount = BankState.longOf(request, "amount");
            String signed = time + amount + source + destination + BankState.string(request, "bankToken") + BankState.string(request, "txPass");
            if ("batch".equals(type)) {
                StringBuilder rows = new StringBuilder();
                amount = 0;
                for (JsonElement row : BankState.arrayOr(request, "rows")) {
                    amount += BankState.longOf(row.getAsJsonObject(), "amount");
                    rows.append(BankState.string(row.getAsJsonObject(), "destination")).append(BankState.longOf(row.getAsJsonObject(), "amount"));
                }
                signed = time + amount + source + BankState.string(request, "bankToken") + BankState.string(request, "txPass") + rows;
            }
            if (!state.checkHmac(device, hmac, signed)) {
                throw new BankState.ApiError(400, "invalid.hmac", "درخواست نامعتبر است");
            }
            JsonObject deposit = state.depositOf(customer, source);
            state.checkTxPass(customer, BankCrypto.decrypt(BankState.string(request, "txPass"), state.userKey(device)));
            if (amount <= 0) {
                throw new BankState.ApiError(400, "invalid.amount", BankState.MSG_INVALID_AMOUNT);
            }
            JsonArray users = new JsonArray();
            users.add(signer(customer, "CREATOR"));
            for (JsonElement element : BankState.arrayOr(deposit, "signers")) {
                JsonObject approver = element.getAsJsonObject().deepCopy();
                approver.addProperty("role", "APPROVER");
                approver.addProperty("activeUser", true);
                users.add(approver);
            }
            users.add(signer(customer, "EXECUTOR"));
            long now = System.currentTimeMillis();
            JsonObject booklet = new JsonObject();
            booklet.addProperty("bookletId", "BK" + state.nextId());
            booklet.addProperty("serviceName", destination != null && destination.startsWith("IR") ? "ACH_TRANSFER" : "TRANSFER");
            booklet.addProperty("sourceDeposit", source);
            booklet.addProperty("destinationDeposit", destination);
            booklet.addProperty("amount", amount);
            order(state, deposit, booklet, type, request);
            booklet.addProperty("currency", "IRR");
            booklet.addProperty("description", BankState.string(request, "description"));
            booklet.addProperty("bookletStatus", "WAITING_OR_CREATED");
            booklet.addProperty("creationDate", now);
            booklet.addProperty("lastStatusChangeDate", now);
            booklet.addProperty("expirationDate", now + 7 * 24 * 3600 * 1000L);
            booklet.add("users", users);
            booklets(state).add(booklet);
            JsonObject answer = BankState.ok();
            answer.addProperty("bookletId", BankState.string(booklet, "bookletId"));
            return answer;
        }
    }

    /**
     * A scheduled booklet keeps its checked dates (and the destination's name), a batch one its
     * checked rows: what execute carries out.
     */
    private static void order(BankState state, JsonObject deposit, JsonObject booklet, String type, JsonObject request) {
        boolean ach = "achauto".equals(type) || "batch".equals(type) && AccountRoutes.flag(request, "ach", false);
        if ("auto".equals(type) || "achauto".equals(type)) {
            List<Date> dates = new ArrayList<>();
            if (ach) {
                for (JsonElement period : BankState.arrayOr(request, "periods")) {
                    dates.add(ScheduledTransferRoutes.date(BankState.string(period.getAsJsonObject(), "issueDate")));
                }
            } else {
                dates = ScheduledTransferRoutes.schedule(new Date(BankState.longOf(request, "startDate")), null,
                        (int) BankState.longOf(request, "periodLength"), BankState.string(request, "periodType"),
                        (int) BankState.longOf(request, "transactionCount"));
            }
            String destination = String.valueOf(BankState.string(request, "destination")).replace("-", "");
            ScheduledTransferRoutes.checkOrder(state, deposit, destination, dates, ach);
            booklet.addProperty("destinationDeposit", destination);
            JsonArray millis = new JsonArray();
            dates.forEach(date -> millis.add(date.getTime()));
            booklet.addProperty("serviceName", ach ? "ACH_AUTO_TRANSFER" : "AUTO_TRANSFER");
            booklet.add("dates", millis);
            booklet.add("schedule", request.get("periodType"));
            booklet.add("periodLength", request.get("periodLength"));
            booklet.addProperty("destinationFullName", BankState.string(request, "destinationFullName"));
        } else if ("batch".equals(type)) {
            for (JsonElement element : BankState.arrayOr(request, "rows")) {
                String destination = String.valueOf(BankState.string(element.getAsJsonObject(), "destination"));
                JsonObject to = state.findDeposit(destination.replace("-", ""));
                if (BankState.longOf(element.getAsJsonObject(), "amount") <= 0) {
                    throw new BankState.ApiError(400, "invalid.amount", BankState.MSG_INVALID_AMOUNT);
                }
                if (ach ? to != null || ScheduledTransferRoutes.interbank(state, destination) == null : to == null || to == deposit) {
                    throw new BankState.ApiError(404, "destination.not.found", TransferRoutes.MSG_DESTINATION_NOT_FOUND);
                }
            }
            booklet.addProperty("serviceName", ach ? "ACH_BATCH_TRANSFER" : "BATCH_TRANSFER");
            booklet.add("rows", BankState.arrayOr(request, "rows").deepCopy());
        }
    }

    private static JsonObject signer(JsonObject customer, String role) {
        JsonObject user = new JsonObject();
        user.addProperty("userId", BankState.string(customer, "cif"));
        user.addProperty("name", BankState.string(customer, "name"));
        user.addProperty("gender", BankState.string(customer, "genderType"));
        user.addProperty("role", role);
        user.addProperty("activeUser", true);
        return user;
    }

    /** The creator of a waiting booklet switches off approvers (changeBookletUsers: userId, userRole). */
    static JsonObject removeUsers(BankState state, JsonObject customer, JsonObject booklet, JsonObject request) {
        synchronized (state) {
            if (user(booklet, customer, "CREATOR") == null || !is(booklet, "WAITING_OR_CREATED")) {
                throw notAllowed();
            }
            for (JsonElement changed : BankState.arrayOr(request, "changeBookletUsers")) {
                for (JsonElement element : BankState.arrayOr(booklet, "users")) {
                    JsonObject user = element.getAsJsonObject();
                    if ("APPROVER".equals(BankState.string(user, "role"))
                            && BankState.string(user, "userId").equals(BankState.string(changed.getAsJsonObject(), "userId"))) {
                        user.addProperty("activeUser", false);
                    }
                }
            }
            JsonObject answer = BankState.ok();
            answer.add("items", BankState.arrayOr(booklet, "users"));
            return answer;
        }
    }

    static JsonArray booklets(BankState state) {
        JsonElement booklets = state.section("booklets");
        return booklets == null ? new JsonArray() : booklets.getAsJsonArray();
    }

    /** The booklet with this id that the customer signs; 404 "booklet.not.found" otherwise. */
    static JsonObject booklet(BankState state, JsonObject customer, String id) {
        synchronized (state) {
            for (JsonElement element : booklets(state)) {
                JsonObject booklet = element.getAsJsonObject();
                if (id.equals(BankState.string(booklet, "bookletId")) && user(booklet, customer, null) != null) {
                    return booklet;
                }
            }
            throw new BankState.ApiError(404, "booklet.not.found", MSG_BOOKLET_NOT_FOUND);
        }
    }

    /** The customer's user entry in this role (any role for null), or null. */
    static JsonObject user(JsonObject booklet, JsonObject customer, String role) {
        for (JsonElement element : BankState.arrayOr(booklet, "users")) {
            JsonObject user = element.getAsJsonObject();
            if (BankState.string(customer, "cif").equals(BankState.string(user, "userId"))
                    && (role == null || role.equals(BankState.string(user, "role")))) {
                return user;
            }
        }
        return null;
    }

    static boolean is(JsonObject booklet, String status) {
        return status.equals(BankState.string(booklet, "bookletStatus"));
    }

    /** The customer's booklets, newest first, rows from..to of them. */
    static JsonObject list(BankState state, JsonObject customer, JsonObject request) {
        synchronized (state) {
            JsonArray mine = new JsonArray();
            for (JsonElement element : booklets(state)) {
                if (user(element.getAsJsonObject(), customer, null) != null) {
                    mine.add(summary(element.getAsJsonObject(), new JsonObject()));
                }
            }
            JsonArray items = new JsonArray();
            int from = (int) BankState.longOf(request, "from");
            int to = (int) BankState.longOf(request, "to");
            for (int i = mine.size() - 1 - from; i >= 0 && i >= mine.size() - to; i--) {
                items.add(mine.get(i));
            }
            JsonObject answer = BankState.ok();
            answer.add("items", items);
            return answer;
        }
    }

    private static JsonObject summary(JsonObject booklet, JsonObject into) {
        for (String field : new String[]{"amount", "bookletId", "bookletStatus", "creationDate", "currency", "description",
                "expirationDate", "lastStatusChangeDate", "sourceDeposit"}) {
            if (booklet.has(field)) {
                into.add(field, booklet.get(field));
            }
        }
        into.addProperty("bookletID", BankState.string(booklet, "bookletId"));
        into.add("serviceName", booklet.get("serviceName"));
        return into;
    }

    /** The booklet with its signers and what this customer may do with it now. */
    static JsonObject details(BankState state, JsonObject customer, JsonObject booklet) {
        synchronized (state) {
            JsonObject answer = summary(booklet, BankState.ok());
            answer.add("detailType", booklet.get("serviceName"));
            answer.addProperty("destinationDeposit", BankState.string(booklet, "destinationDeposit"));
            answer.addProperty("cif", BankState.string(customer, "cif"));
            JsonObject normal = new JsonObject();
            normal.add("amount", booklet.get("amount"));
            normal.add("sourceDeposit", booklet.get("sourceDeposit"));
            normal.add("destinationDeposit", booklet.get("destinationDeposit"));
            normal.add("destinationComment", booklet.get("description"));
            answer.add("NormalTransferDetail", normal);
            JsonObject approver = user(booklet, customer, "APPROVER");
            boolean waiting = is(booklet, "WAITING_OR_CREATED");
            answer.addProperty("approvable", waiting && approver != null && !approver.has("lastAction"));
            answer.addProperty("executable", is(booklet, "APPROVED") && user(booklet, customer, "EXECUTOR") != null);
            answer.addProperty("cancellable", (waiting || is(booklet, "APPROVED")) && user(booklet, customer, "CREATOR") != null);
            answer.addProperty("editable", waiting && user(booklet, customer, "CREATOR") != null);
            answer.addProperty("userRemovable", waiting && user(booklet, customer, "CREATOR") != null);
            if ("ACH_TRANSFER".equals(BankState.string(booklet, "serviceName"))) {
                JsonObject transaction = new JsonObject();
                transaction.add("amount", booklet.get("amount"));
                transaction.add("ibanNumber", booklet.get("destinationDeposit"));
                JsonObject ach = new JsonObject();
                ach.add("transaction", transaction);
                answer.add("achTransferDetail", ach);
            }
            transferDetail(booklet, answer);
            answer.add("users", BankState.arrayOr(booklet, "users"));
            return answer;
        }
    }

    /** The scheduled or batch part of a booklet's details. */
    private static void transferDetail(JsonObject booklet, JsonObject answer) {
        String service = BankState.string(booklet, "serviceName");
        JsonArray dates = BankState.arrayOr(booklet, "dates");
        if ("AUTO_TRANSFER".equals(service)) {
            JsonObject auto = new JsonObject();
            auto.add("balance", booklet.get("amount"));
            auto.add("destinationDepositNumber", booklet.get("destinationDeposit"));
            auto.add("startDate", dates.get(0));
            auto.add("termLength", booklet.get("periodLength"));
            auto.add("termType", booklet.get("schedule"));
            auto.addProperty("transactionCount", dates.size());
            answer.add("autoTransferDetail", auto);
        } else if ("ACH_AUTO_TRANSFER".equals(service)) {
            JsonObject ach = new JsonObject();
            ach.add("transaction", transaction(booklet.get("amount"), booklet.get("destinationDeposit"), booklet.get("destinationFullName"), booklet.get("description")));
            JsonArray periods = new JsonArray();
            for (JsonElement date : dates) {
                JsonObject period = new JsonObject();
                period.add("issueDate", date);
                periods.add(period);
            }
            ach.add("periods", periods);
            answer.add("achAutoTransferDetail", ach);
        } else if ("BATCH_TRANSFER".equals(service) || "ACH_BATCH_TRANSFER".equals(service)) {
            JsonArray rows = new JsonArray();
            for (JsonElement element : BankState.arrayOr(booklet, "rows")) {
                JsonObject row = element.getAsJsonObject();
                if ("BATCH_TRANSFER".equals(service)) {
                    JsonObject destination = new JsonObject();
                    destination.add("balance", row.get("amount"));
                    destination.add("description", row.get("description"));
                    destination.add("destinationDepositNumber", row.get("destination"));
                    rows.add(destination);
                } else {
                    JsonObject transaction = transaction(row.get("amount"), row.get("destination"), row.get("ownerName"), row.get("description"));
                    transaction.add("factorNumber", row.get("factorNumber"));
                    rows.add(transaction);
                }
            }
            JsonObject batch = new JsonObject();
            batch.add("BATCH_TRANSFER".equals(service) ? "destinationBatchTransferInfoList" : "transactions", rows);
            answer.add("BATCH_TRANSFER".equals(service) ? "batchTransferDetail" : "achBatchTransferDetail", batch);
        }
    }

    private static JsonObject transaction(JsonElement amount, JsonElement iban, JsonElement owner, JsonElement description) {
        JsonObject transaction = new JsonObject();
        transaction.add("amount", amount);
        transaction.add("ibanNumber", iban);
        transaction.add("ownerName", owner);
        transaction.add("description", description);
        return transaction;
    }

    private static JsonObject changed(BankState state, JsonObject booklet, String status) {
        if (status != null) {
            booklet.addProperty("bookletStatus", status);
            booklet.addProperty("lastStatusChangeDate", System.currentTimeMillis());
        }
        return summary(booklet, BankState.ok());
    }

    private static void act(JsonObject user, String action, String note) {
        user.addProperty("lastAction", action);
        user.addProperty("lastActionDate", System.currentTimeMillis());
        user.addProperty("lastActionNote", note);
    }

    private static BankState.ApiError notAllowed() {
        return new BankState.ApiError(400, "booklet.not.allowed", MSG_BOOKLET_NOT_ALLOWED);
    }

    /** An approver's APPROVE (APPROVED once every active approver has) or DENY (CANCELLED), with a note. */
    static JsonObject confirm(BankState state, JsonObject customer, JsonObject booklet, JsonObject request) {
        synchronized (state) {
            JsonObject approver = user(booklet, customer, "APPROVER");
            String action = BankState.string(request, "action");
            if (!is(booklet, "WAITING_OR_CREATED") || approver == null || approver.has("lastAction")
                    || !("APPROVE".equals(action) || "DENY".equals(action))) {
                throw notAllowed();
            }
            act(approver, action, BankState.string(request, "note"));
            if ("DENY".equals(action)) {
                return changed(state, booklet, "CANCELLED");
            }
            for (JsonElement element : BankState.arrayOr(booklet, "users")) {
                JsonObject user = element.getAsJsonObject();
                if ("APPROVER".equals(BankState.string(user, "role")) && user.get("activeUser").getAsBoolean()
                        && !"APPROVE".equals(BankState.string(user, "lastAction"))) {
                    return changed(state, booklet, null);
                }
            }
            return changed(state, booklet, "APPROVED");
        }
    }

    /** The creator cancels a booklet that has not run, with a reason. */
    static JsonObject cancel(BankState state, JsonObject customer, JsonObject booklet, JsonObject request) {
        synchronized (state) {
            JsonObject creator = user(booklet, customer, "CREATOR");
            if (creator == null || !(is(booklet, "WAITING_OR_CREATED") || is(booklet, "APPROVED"))) {
                throw notAllowed();
            }
            act(creator, "CANCEL", BankState.string(request, "description"));
            return changed(state, booklet, "CANCELLED");
        }
    }

    /** The creator changes the description and expiry of a waiting booklet. */
    static JsonObject edit(BankState state, JsonObject customer, JsonObject booklet, JsonObject request) {
        synchronized (state) {
            if (user(booklet, customer, "CREATOR") == null || !is(booklet, "WAITING_OR_CREATED")) {
                throw notAllowed();
            }
            booklet.addProperty("description", BankState.string(request, "description"));
            booklet.addProperty("expirationDate", BankState.longOf(request, "expirationDate"));
            return changed(state, booklet, null);
        }
    }

    /**
     * An executor runs an approved booklet: the amount moves from its source to its destination;
     * a scheduled one becomes an order of the source's owner (ScheduledTransferRoutes); a batch one
     * moves each row (an ACH row leaves by ACH), or none when the source has too little for all.
     */
    static JsonObject execute(BankState state, JsonObject customer, JsonObject booklet) {
        synchronized (state) {
            JsonObject executor = user(booklet, customer, "EXECUTOR");
            if (executor == null || !is(booklet, "APPROVED")) {
                throw notAllowed();
            }
            String service = String.valueOf(BankState.string(booklet, "serviceName"));
            JsonObject from = state.findDeposit(BankState.string(booklet, "sourceDeposit"));
            String reference;
            if (service.contains("AUTO")) {
                List<Date> dates = new ArrayList<>();
                BankState.arrayOr(booklet, "dates").forEach(date -> dates.add(new Date(date.getAsLong())));
                reference = BankState.string(ScheduledTransferRoutes.register(state, state.ownerOf(from), from,
                        BankState.string(booklet, "destinationDeposit"), BankState.string(booklet, "destinationFullName"),
                        BankState.longOf(booklet, "amount"), BankState.string(booklet, "description"), dates,
                        service.startsWith("ACH")), "serial");
            } else if (service.contains("BATCH")) {
                if (BankState.longOf(from, "balance") < BankState.longOf(booklet, "amount")) {
                    throw new BankState.ApiError(400, "insufficient.balance", BankState.MSG_INSUFFICIENT_BALANCE);
                }
                reference = null;
                for (JsonElement element : BankState.arrayOr(booklet, "rows")) {
                    JsonObject row = element.getAsJsonObject();
                    String destination = BankState.string(row, "destination");
                    String description = BankState.string(booklet, "description");
                    reference = state.move(from, service.startsWith("ACH") ? null : state.findDeposit(destination.replace("-", "")),
                            BankState.longOf(row, "amount"), description);
                    if (service.startsWith("ACH")) {
                        TransferRoutes.interbankRecord(state, state.ownerOf(from), from, destination, BankState.longOf(row, "amount"),
                                description, reference);
                    }
                    row.addProperty("referenceNumber", reference);
                }
            } else {
                reference = state.move(from, state.findDeposit(BankState.string(booklet, "destinationDeposit")),
                        BankState.longOf(booklet, "amount"), BankState.string(booklet, "description"));
            }
            booklet.addProperty("referenceNumber", reference);
            act(executor, "EXECUTE", null);
            return changed(state, booklet, "SUCCESSFUL");
        }
    }
}
