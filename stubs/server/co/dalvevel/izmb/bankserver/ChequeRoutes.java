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

    private ChequeRoutes() {
    }

    static void add(BankServer server, BankState state) {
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
