// Part of the bank server stand-in (see BankServer): the endpoints of cheque books, sheets, transferred cheques and virtual-branch requests.
package co.dalvevel.izmb.bankserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Cheques of the customer's deposits: each book in the customer's "chequeBooks" {depositNumber,
 * number, issueDate, sheets [{number, status, balance, registerChequeDate, changeStatusDate,
 * description}]}; cheques the customer's deposits transferred in "transferredCheques". A sheet
 * the customer issued (USED) is registered (REGISTER) with amount, receiver and due date; an
 * issued or registered sheet can be blocked (TEMPORARY_BLOCKED).
 */
public final class ChequeRoutes {
    public static final String MSG_SHEET_NOT_FOUND = "برگه چک یافت نشد";
    public static final String MSG_SHEET_NOT_ISSUED = "این برگه چک قابل ثبت نیست";
    public static final String MSG_SHEET_NOT_BLOCKABLE = "این برگه چک قابل مسدود کردن نیست";

    public static final String MSG_REQUEST_NOT_FOUND = "درخواست یافت نشد";
    public static final String MSG_INVALID_SHEET_COUNT = "تعداد برگ دسته چک معتبر نیست";
    public static final String MSG_INVALID_BRANCH = "شعبه معتبر نیست";
    public static final String MSG_WAITING = "در انتظار بررسی";

    private ChequeRoutes() {
    }

    static void add(BankServer server, BankState state) {
        addOtc(server, state);
        server.route("POST", "/cheque/book/list", r -> {
            JsonObject request = request(server, state, r);
            JsonObject customer = state.bankCustomer(request);
            String deposit = BankState.string(state.depositOf(customer, BankState.string(request, "depositNumber")), "number");
            synchronized (state) {
                JsonArray books = new JsonArray();
                for (JsonElement element : BankState.arrayOr(customer, "chequeBooks")) {
                    JsonObject book = element.getAsJsonObject();
                    if (deposit.equals(BankState.string(book, "depositNumber"))) {
                        books.add(summary(book));
                    }
                }
                JsonObject answer = BankState.ok();
                answer.add("chequeBookDtos", page(books, request));
                answer.addProperty("totalRecord", books.size());
                return BankServer.Reply.json(answer);
            }
        });
        server.route("POST", "/cheque/list", r -> {
            JsonObject request = request(server, state, r);
            JsonObject customer = state.bankCustomer(request);
            synchronized (state) {
                JsonObject book = book(state, customer, request);
                JsonArray sheets = new JsonArray();
                for (JsonElement sheet : book.getAsJsonArray("sheets")) {
                    JsonObject item = sheet.getAsJsonObject().deepCopy();
                    item.addProperty("depositNumber", BankState.string(book, "depositNumber"));
                    sheets.add(item);
                }
                JsonObject answer = BankState.ok();
                answer.add("chequeSheetDtos", page(sheets, request));
                answer.addProperty("totalRecord", sheets.size());
                return BankServer.Reply.json(answer);
            }
        });
        server.route("POST", "/cheque/registerCheque", r -> {
            JsonObject request = request(server, state, r);
            JsonObject customer = state.bankCustomer(request);
            synchronized (state) {
                JsonObject sheet = sheet(state, customer, request, "number");
                if (!"USED".equals(BankState.string(sheet, "status"))) {
                    throw new BankState.ApiError(400, "sheet.not.issued", MSG_SHEET_NOT_ISSUED);
                }
                long amount = BankState.longOf(request, "amount");
                if (amount <= 0) {
                    throw new BankState.ApiError(400, "invalid.amount", "مبلغ نامعتبر است");
                }
                sheet.addProperty("status", "REGISTER");
                sheet.addProperty("balance", amount);
                sheet.addProperty("registerChequeDate", BankState.longOf(request, "dueDate"));
                sheet.addProperty("changeStatusDate", System.currentTimeMillis());
                sheet.addProperty("owner", BankState.string(request, "owner"));
                sheet.addProperty("description", BankState.string(request, "comment"));
                return BankServer.Reply.json(BankState.ok());
            }
        });
        server.route("POST", "/cheque/block", r -> {
            JsonObject request = request(server, state, r);
            JsonObject customer = state.bankCustomer(request);
            synchronized (state) {
                JsonObject sheet = sheet(state, customer, request, "chequeNumber");
                String status = BankState.string(sheet, "status");
                if (!"USED".equals(status) && !"REGISTER".equals(status)) {
                    throw new BankState.ApiError(400, "sheet.not.blockable", MSG_SHEET_NOT_BLOCKABLE);
                }
                sheet.addProperty("status", "TEMPORARY_BLOCKED");
                sheet.addProperty("changeStatusDate", System.currentTimeMillis());
                JsonObject item = new JsonObject();
                item.addProperty("chequeNumber", BankState.string(sheet, "number"));
                item.addProperty("blockingStatus", "TEMPORARY_BLOCKED");
                JsonArray items = new JsonArray();
                items.add(item);
                JsonObject answer = BankState.ok();
                answer.add("blockStatusDtos", items);
                return BankServer.Reply.json(answer);
            }
        });
        server.route("POST", "/cheque/transfer/list", r -> {
            JsonObject request = request(server, state, r);
            JsonObject customer = state.bankCustomer(request);
            String deposit = BankState.string(state.depositOf(customer, BankState.string(request, "depositNumber")), "number");
            synchronized (state) {
                JsonArray cheques = new JsonArray();
                for (JsonElement element : BankState.arrayOr(customer, "transferredCheques")) {
                    if (deposit.equals(BankState.string(element.getAsJsonObject(), "depositNumber"))) {
                        cheques.add(element.deepCopy());
                    }
                }
                JsonObject answer = BankState.ok();
                answer.add("transferChequeDtos", page(cheques, request));
                answer.addProperty("totalRecord", cheques.size());
                return BankServer.Reply.json(answer);
            }
        });
    }

    /**
     * Virtual branch (OTC) requests of the customer the device's user is logged in as, who must be
     * the request's cif ("source"): cheque-book requests ("chequeBookRequests") and financial
     * assessments ("financialAssessments") on the customer; both can be deleted while waiting.
     */
    private static void addOtc(BankServer server, BankState state) {
        server.route("GET", "/auto/bank-gateway/general/IRZAIR/currency-list", r -> {
            server.auth(r);
            JsonObject answer = BankState.ok();
            JsonElement currencies = state.section("otcCurrencies");
            answer.add("items", currencies == null ? new JsonArray() : currencies.deepCopy());
            return BankServer.Reply.json(answer);
        });
        for (String[] kind : new String[][]{{"chequebooks", "chequeBookRequests"}, {"financial-assessments", "financialAssessments"}}) {
            server.route("POST", "/auto/bank-gateway/otc/IRZAIR/" + kind[0], r -> {
                JsonObject customer = otcCustomer(server, state, r);
                JsonObject answer = BankState.ok();
                synchronized (state) {
                    answer.add("items", list(customer, kind[1]).deepCopy());
                }
                return BankServer.Reply.json(answer);
            });
            server.route("DELETE", "/auto/bank-gateway/otc/IRZAIR/" + kind[0] + "/([^/]+)", r -> {
                JsonObject customer = otcCustomer(server, state, r);
                synchronized (state) {
                    JsonArray requests = list(customer, kind[1]);
                    for (int i = 0; i < requests.size(); i++) {
                        if (r.group(1).equals(BankState.string(requests.get(i).getAsJsonObject(), "requestId"))) {
                            requests.remove(i);
                            return BankServer.Reply.json(BankState.ok());
                        }
                    }
                }
                throw new BankState.ApiError(404, "request.not.found", MSG_REQUEST_NOT_FOUND);
            });
        }
        server.route("POST", "/cheque/registerChequeBook", r -> {
            JsonObject customer = otcCustomer(server, state, r);
            JsonObject request = r.json();
            synchronized (state) {
                JsonObject deposit = state.depositOf(customer, BankState.string(request, "depositNumber"));
                int count = request.has("pageCount") ? request.get("pageCount").getAsInt() : 0;
                if (count != 10 && count != 25 && count != 50) {
                    throw new BankState.ApiError(400, "invalid.page.count", MSG_INVALID_SHEET_COUNT);
                }
                JsonObject cheque = newRequest(state, customer, BankState.string(request, "branchCode"));
                cheque.addProperty("deposit", BankState.string(deposit, "number"));
                cheque.addProperty("sheetCount", count);
                cheque.addProperty("requestBranchCode", BankState.string(request, "branchCode"));
                list(customer, "chequeBookRequests").add(cheque);
                return BankServer.Reply.json(BankState.ok());
            }
        });
        server.route("POST", "/auto/bank-gateway/otc/IRZAIR/financial-assessment", r -> {
            JsonObject customer = otcCustomer(server, state, r);
            JsonObject request = r.json();
            synchronized (state) {
                JsonArray deposits = request.has("deposits") && request.get("deposits").isJsonArray() ? request.getAsJsonArray("deposits") : new JsonArray();
                if (deposits.size() == 0) {
                    throw new BankState.ApiError(400, "deposits.empty", BankState.MSG_DEPOSIT_NOT_FOUND);
                }
                for (JsonElement deposit : deposits) {
                    state.depositOf(customer, deposit.getAsString());
                }
                JsonObject assessment = newRequest(state, customer, BankState.string(request, "branchCode"));
                for (String field : new String[]{"currency", "period", "firstNameEn", "lastNameEn", "passportNumber", "showExpiration", "deposits"}) {
                    if (request.has(field)) {
                        assessment.add(field, request.get(field).deepCopy());
                    }
                }
                assessment.addProperty("branchCode", BankState.string(request, "branchCode"));
                list(customer, "financialAssessments").add(assessment);
                return BankServer.Reply.json(BankState.ok());
            }
        });
    }

    private static JsonObject otcCustomer(BankServer server, BankState state, BankServer.Request r) {
        JsonObject customer = state.customerLoggedInOn(server.auth(r));
        String cif = r.body.isEmpty() ? null : BankState.string(r.json(), "cif");
        if (customer == null || cif != null && !cif.equals(BankState.string(customer, "cif"))) {
            throw new BankState.ApiError(401, "bank.session.expired", BankState.MSG_BANK_SESSION_EXPIRED);
        }
        return customer;
    }

    /** A waiting request of the customer at a known branch. */
    private static JsonObject newRequest(BankState state, JsonObject customer, String branchCode) {
        boolean known = false;
        for (JsonElement branch : ToolRoutes.branches(state)) {
            known |= BankState.string(branch.getAsJsonObject(), "code").equals(branchCode);
        }
        if (!known) {
            throw new BankState.ApiError(400, "invalid.branch", MSG_INVALID_BRANCH);
        }
        String name = String.valueOf(BankState.string(customer, "name"));
        JsonObject item = new JsonObject();
        item.addProperty("requestId", String.valueOf(state.nextId()));
        item.addProperty("requestDate", System.currentTimeMillis());
        item.addProperty("status", 0);
        item.addProperty("statusDescription", MSG_WAITING);
        item.addProperty("cif", BankState.string(customer, "cif"));
        item.addProperty("nationalCode", BankState.string(customer, "nationalCode"));
        item.addProperty("firstName", name.contains(" ") ? name.substring(0, name.indexOf(' ')) : name);
        item.addProperty("lastName", name.contains(" ") ? name.substring(name.indexOf(' ') + 1) : "");
        return item;
    }

    private static JsonArray list(JsonObject customer, String name) {
        if (!customer.has(name)) {
            customer.add(name, new JsonArray());
        }
        return customer.getAsJsonArray(name);
    }

    /** The request body, from an active device, for this bank. */
    static JsonObject request(BankServer server, BankState state, BankServer.Request r) {
        server.auth(r);
        JsonObject request = r.json();
        AccountRoutes.bank(BankState.string(request, "bank"));
        return request;
    }

    /** The book's numbers as the app lists them: sheets by status. */
    private static JsonObject summary(JsonObject book) {
        JsonObject dto = new JsonObject();
        dto.addProperty("depositNumber", BankState.string(book, "depositNumber"));
        dto.addProperty("number", book.get("number").getAsInt());
        dto.addProperty("issueDate", BankState.longOf(book, "issueDate"));
        JsonArray sheets = book.getAsJsonArray("sheets");
        dto.addProperty("pageCount", sheets.size());
        String[][] counts = {{"numberOfUnusedCheque", "UNUSED"}, {"numberOfPassCheque", "PASS"},
                {"numberOfRejectCheque", "REJECT"}, {"numberOfPartialCashCheque", "PARTIAL_CASH"},
                {"numberOfTemporaryBlockCheque", "TEMPORARY_BLOCKED"}, {"numberOfPermanentBlockedCheque", "PERMANENT_BLOCKED"}};
        for (String[] count : counts) {
            int n = 0;
            for (JsonElement sheet : sheets) {
                if (count[1].equals(BankState.string(sheet.getAsJsonObject(), "status"))) {
                    n++;
                }
            }
            dto.addProperty(count[0], n);
        }
        return dto;
    }

    /** The customer's book named by depositNumber and chequeBookNumber; 404 otherwise. */
    private static JsonObject book(BankState state, JsonObject customer, JsonObject request) {
        String deposit = BankState.string(state.depositOf(customer, BankState.string(request, "depositNumber")), "number");
        for (JsonElement element : BankState.arrayOr(customer, "chequeBooks")) {
            JsonObject book = element.getAsJsonObject();
            if (deposit.equals(BankState.string(book, "depositNumber"))
                    && book.get("number").getAsString().equals(BankState.string(request, "chequeBookNumber"))) {
                return book;
            }
        }
        throw new BankState.ApiError(404, "cheque.book.not.found", MSG_SHEET_NOT_FOUND);
    }

    /** The sheet of the customer's deposit whose number is in the request's field; 404 otherwise. */
    private static JsonObject sheet(BankState state, JsonObject customer, JsonObject request, String field) {
        String deposit = BankState.string(state.depositOf(customer, BankState.string(request, "depositNumber")), "number");
        for (JsonElement element : BankState.arrayOr(customer, "chequeBooks")) {
            JsonObject book = element.getAsJsonObject();
            for (JsonElement sheet : book.getAsJsonArray("sheets")) {
                if (deposit.equals(BankState.string(book, "depositNumber"))
                        && BankState.string(sheet.getAsJsonObject(), "number").equals(BankState.string(request, field))) {
                    return sheet.getAsJsonObject();
                }
            }
        }
        throw new BankState.ApiError(404, "sheet.not.found", MSG_SHEET_NOT_FOUND);
    }

    /** The rows from the request's offset, at most its length. */
    static JsonArray page(JsonArray rows, JsonObject request) {
        int offset = request.has("offset") ? request.get("offset").getAsInt() : 0;
        int length = request.has("length") && request.get("length").getAsInt() > 0 ? request.get("length").getAsInt() : rows.size();
        JsonArray page = new JsonArray();
        for (int i = Math.max(0, offset); i < rows.size() && i < offset + length; i++) {
            page.add(rows.get(i));
        }
        return page;
    }
}
