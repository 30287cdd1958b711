// Part of the bank server stand-in (see BankServer): the endpoints of booklets: multi-signer transfer folders.
package co.dalvevel.izmb.bankserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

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
            answer.addProperty("userRemovable", false);
            answer.add("users", BankState.arrayOr(booklet, "users"));
            return answer;
        }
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

    /** An executor runs an approved booklet: the amount moves from its source to its destination. */
    static JsonObject execute(BankState state, JsonObject customer, JsonObject booklet) {
        synchronized (state) {
            JsonObject executor = user(booklet, customer, "EXECUTOR");
            if (executor == null || !is(booklet, "APPROVED")) {
                throw notAllowed();
            }
            String reference = state.move(state.findDeposit(BankState.string(booklet, "sourceDeposit")),
                    state.findDeposit(BankState.string(booklet, "destinationDeposit")),
                    BankState.longOf(booklet, "amount"), BankState.string(booklet, "description"));
            booklet.addProperty("referenceNumber", reference);
            act(executor, "EXECUTE", null);
            return changed(state, booklet, "SUCCESSFUL");
        }
    }
}
