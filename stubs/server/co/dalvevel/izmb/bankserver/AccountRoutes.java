// Part of the bank server stand-in (see BankServer): the endpoints of accounts and cards, balances, statements, charts.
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
        server.route("POST", "/bank/" + segment + "/deposit/" + segment + "/statements", r -> {
            server.auth(r);
            bank(r.group(1));
            JsonObject request = r.json();
            return BankServer.Reply.json(statements(state, state.depositOf(state.bankCustomer(request), r.group(2)), request));
        });
        // statement report by e-mail (recorded on the customer's "reports", the mail printed) or as a file
        server.route("POST", "/auto/report/request", r -> {
            server.auth(r);
            JsonObject request = r.json();
            JsonObject criteria = BankState.objectOr(request, "data");
            JsonObject customer = state.bankCustomer(criteria);
            JsonObject deposit = state.depositOf(customer, BankState.string(criteria, "depositNumber"));
            String email = BankState.string(request, "email");
            if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw new BankState.ApiError(400, "invalid.email", "آدرس ایمیل معتبر نیست");
            }
            JsonArray rows = statements(state, deposit, criteria).getAsJsonArray("items");
            JsonObject report = new JsonObject();
            synchronized (state) {
                report.addProperty("id", state.nextId());
                report.addProperty("email", email);
                report.addProperty("depositNumber", BankState.string(deposit, "number"));
                report.addProperty("rows", rows.size());
                if (!customer.has("reports")) {
                    customer.add("reports", new JsonArray());
                }
                customer.getAsJsonArray("reports").add(report);
            }
            System.out.println("MAIL to " + email + ": statement of " + BankState.string(deposit, "number") + ", " + rows.size() + " rows");
            return BankServer.Reply.json(BankState.ok());
        });
        server.route("POST", "/auto/report/download", r -> {
            server.auth(r);
            JsonObject request = r.json();
            JsonObject criteria = BankState.objectOr(request, "data");
            JsonObject deposit = state.depositOf(state.bankCustomer(criteria), BankState.string(criteria, "depositNumber"));
            JsonArray rows = statements(state, deposit, criteria).getAsJsonArray("items");
            String type = BankState.string(request, "type");
            if ("pdf".equals(type)) {
                return new BankServer.Reply(200, "application/pdf", pdf(BankState.string(deposit, "number"), rows));
            }
            if ("xls".equals(type)) {
                return new BankServer.Reply(200, "application/vnd.ms-excel", sheet(BankState.string(deposit, "number"), rows));
            }
            throw new BankState.ApiError(400, "invalid.type", "نوع گزارش معتبر نیست");
        });
        // a card's balance, block and PIN change, with its CVV2, expiry and second password (or dynamic password)
        server.route("POST", "/bank/" + segment + "/cards/" + segment + "/balance", r -> {
            JsonObject device = server.auth(r);
            bank(r.group(1));
            JsonObject request = r.json();
            JsonObject data = new JsonObject();
            synchronized (state) {
                JsonObject customer = state.bankCustomer(request);
                JsonObject card = checkedCard(state, device, r.group(2), BankState.string(request, "sourceCvv2"),
                        BankState.string(request, "sourceExpiration"), BankState.string(request, "sourcePin"));
                JsonObject deposit = state.depositOfCard(BankState.string(card, "pan"));
                if (state.ownerOf(deposit) != customer) {
                    throw new BankState.ApiError(403, "card.not.owned", "این کارت متعلق به شما نیست");
                }
                long balance = BankState.longOf(deposit, "balance");
                data.addProperty("availableBalance", balance - BankState.longOf(deposit, "blockedAmount"));
                data.addProperty("ledgerBalance", balance);
                data.addProperty("currency", BankState.string(deposit, "currency"));
            }
            JsonObject answer = BankState.ok();
            answer.add("data", data);
            return BankServer.Reply.json(answer);
        });
        server.route("POST", "/bank/" + segment + "/cards/" + segment + "/block", r -> {
            JsonObject device = server.auth(r);
            bank(r.group(1));
            JsonObject request = r.json();
            signed(state, device, r, r.group(2), request, "pin", "expiration", "cvv2");
            synchronized (state) {
                checkedCard(state, device, r.group(2), BankState.string(request, "cvv2"), BankState.string(request, "expiration"),
                        BankState.string(request, "pin")).addProperty("status", "BLOCKED");
            }
            return BankServer.Reply.json(BankState.ok());
        });
        server.route("POST", "/bank/" + segment + "/cards/" + segment + "/change-pin", r -> {
            JsonObject device = server.auth(r);
            bank(r.group(1));
            JsonObject request = r.json();
            signed(state, device, r, r.group(2), request, "pin", "expiration", "cvv2", "newPin");
            String newPin = BankCrypto.decrypt(BankState.string(request, "newPin"), state.userKey(device));
            if (newPin == null || !newPin.matches("\\d{5,12}")) {
                throw new BankState.ApiError(400, "invalid.new.pin", "رمز جدید معتبر نیست");
            }
            synchronized (state) {
                checkedCard(state, device, r.group(2), BankState.string(request, "cvv2"), BankState.string(request, "expiration"),
                        BankState.string(request, "pin")).addProperty("pin2", newPin);
            }
            return BankServer.Reply.json(BankState.ok());
        });
        // a card's statements: the rows of the deposit it draws on, newest first
        server.route("POST", "/auto/bank-gateway/card/statements", r -> {
            JsonObject device = server.auth(r);
            JsonObject request = r.json();
            bank(BankState.string(request, "bank"));
            JsonArray items = new JsonArray();
            synchronized (state) {
                JsonObject customer = state.bankCustomer(request);
                JsonObject card = checkedCard(state, device, BankState.string(request, "pan"), BankState.string(request, "cvv2"),
                        BankState.string(request, "exp"), BankState.string(request, "pin"));
                JsonObject deposit = state.depositOfCard(BankState.string(card, "pan"));
                if (state.ownerOf(deposit) != customer) {
                    throw new BankState.ApiError(403, "card.not.owned", "این کارت متعلق به شما نیست");
                }
                for (JsonElement element : statements(state, deposit, request).getAsJsonArray("items")) {
                    JsonObject row = element.getAsJsonObject();
                    row.add("amount", row.remove("transferAmount"));
                    items.add(row);
                }
            }
            JsonObject answer = BankState.ok();
            answer.add("items", items);
            return BankServer.Reply.json(answer);
        });
        // a card's deposits: the one it draws on (main) and those linked to it ("linkedDeposits" on the card)
        server.route("POST", "/auto/bank-gateway/card/deposits", r -> {
            server.auth(r);
            JsonObject request = r.json();
            bank(BankState.string(request, "bank"));
            JsonArray items = new JsonArray();
            synchronized (state) {
                JsonObject card = ownCard(state, state.bankCustomer(request), BankState.string(request, "pan"));
                JsonObject main = new JsonObject();
                main.addProperty("deposit", BankState.string(state.depositOfCard(BankState.string(card, "pan")), "number"));
                main.addProperty("main", true);
                items.add(main);
                for (JsonElement number : BankState.arrayOr(card, "linkedDeposits")) {
                    JsonObject linked = new JsonObject();
                    linked.add("deposit", number);
                    linked.addProperty("main", false);
                    items.add(linked);
                }
            }
            JsonObject answer = BankState.ok();
            answer.add("items", items);
            return BankServer.Reply.json(answer);
        });
        server.route("POST", "/auto/bank-gateway/card/update-deposits", r -> {
            server.auth(r);
            JsonObject request = r.json();
            bank(BankState.string(request, "bank"));
            synchronized (state) {
                JsonObject customer = state.bankCustomer(request);
                JsonObject card = ownCard(state, customer, BankState.string(request, "pan"));
                String number = BankState.string(state.depositOf(customer, BankState.string(request, "depositNumber")), "number");
                if (!card.has("linkedDeposits")) {
                    card.add("linkedDeposits", new JsonArray());
                }
                JsonArray linked = card.getAsJsonArray("linkedDeposits");
                com.google.gson.JsonPrimitive entry = new com.google.gson.JsonPrimitive(number);
                boolean main = number.equals(BankState.string(state.depositOfCard(BankState.string(card, "pan")), "number"));
                if (request.has("remove") && request.get("remove").getAsBoolean()) {
                    if (main) {
                        throw new BankState.ApiError(400, "main.deposit", "سپرده اصلی کارت را نمی‌توان جدا کرد");
                    }
                    if (!linked.remove(entry)) {
                        throw new BankState.ApiError(404, "deposit.not.linked", "این سپرده به کارت متصل نیست");
                    }
                } else {
                    if (main || linked.contains(entry)) {
                        throw new BankState.ApiError(400, "deposit.already.linked", "این سپرده قبلا به کارت متصل شده است");
                    }
                    linked.add(entry);
                }
            }
            return BankServer.Reply.json(BankState.ok());
        });
        // turnovers of an account by day for the charts: the last {days} days, oldest first
        server.route("GET", "/auto/report/turnovers/" + segment + "/(\\d+)days", r -> {
            JsonObject device = server.auth(r);
            JsonObject answer = BankState.ok();
            synchronized (state) {
                JsonObject deposit = state.depositOf(state.bankCustomerOf(device), r.group(1));
                answer.add("turnovers", turnovers(deposit, Integer.parseInt(r.group(2))));
            }
            return BankServer.Reply.json(answer);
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

    /**
     * The deposit's statement rows, newest first, dated within the days fromDate to toDate (millis,
     * both days whole; either may be missing), the page at offset of length rows: {items}.
     */
    static JsonObject statements(BankState state, JsonObject deposit, JsonObject request) {
        Long from = day(millis(request, "fromDate"), 0);
        Long to = day(millis(request, "toDate"), 1);
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        synchronized (state) {
            for (JsonElement element : BankState.arrayOr(deposit, "statements")) {
                JsonObject row = element.getAsJsonObject();
                long date = BankState.longOf(row, "date");
                if ((from == null || date >= from) && (to == null || date <= to)) {
                    rows.add(row.deepCopy());
                }
            }
        }
        rows.sort((a, b) -> BankState.longOf(a, "date") != BankState.longOf(b, "date")
                ? Long.compare(BankState.longOf(b, "date"), BankState.longOf(a, "date"))
                : Long.compare(BankState.longOf(b, "statementSerial"), BankState.longOf(a, "statementSerial")));
        int offset = Math.max(0, request.has("offset") ? request.get("offset").getAsInt() : 0);
        int length = request.has("length") ? request.get("length").getAsInt() : rows.size();
        JsonArray items = new JsonArray();
        for (int i = offset; i < rows.size() && i < offset + length; i++) {
            items.add(rows.get(i));
        }
        JsonObject answer = BankState.ok();
        answer.add("items", items);
        return answer;
    }

    /**
     * One turnover a day for the last days (today last): {date (start of day, millis), deposit and
     * withdraw (that day's sums, both positive), balance (at the day's end)}, amounts as text.
     */
    static JsonArray turnovers(JsonObject deposit, int days) {
        JsonArray turnovers = new JsonArray();
        long today = day(System.currentTimeMillis(), 0);
        for (int i = days - 1; i >= 0; i--) {
            long start = today - i * 24L * 3600 * 1000;
            long end = start + 24L * 3600 * 1000;
            long in = 0;
            long out = 0;
            long later = 0;
            for (JsonElement element : BankState.arrayOr(deposit, "statements")) {
                long date = BankState.longOf(element.getAsJsonObject(), "date");
                long amount = BankState.longOf(element.getAsJsonObject(), "transferAmount");
                if (date >= end) {
                    later += amount;
                } else if (date >= start) {
                    in += Math.max(amount, 0);
                    out += Math.max(-amount, 0);
                }
            }
            JsonObject turnover = new JsonObject();
            turnover.addProperty("date", String.valueOf(start));
            turnover.addProperty("deposit", String.valueOf(in));
            turnover.addProperty("withdraw", String.valueOf(out));
            turnover.addProperty("balance", String.valueOf(BankState.longOf(deposit, "balance") - later));
            turnovers.add(turnover);
        }
        return turnovers;
    }

    /** A one-page PDF listing the rows: date, serial, amount and balance (ASCII figures). */
    static byte[] pdf(String number, JsonArray rows) {
        StringBuilder text = new StringBuilder("BT /F1 10 Tf 40 800 Td 14 TL (Statement " + number + ") Tj T*");
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.US);
        for (JsonElement element : rows) {
            JsonObject row = element.getAsJsonObject();
            text.append(" (").append(day.format(new java.util.Date(BankState.longOf(row, "date")))).append("  ")
                    .append(BankState.longOf(row, "statementSerial")).append("  ").append(BankState.longOf(row, "transferAmount"))
                    .append("  ").append(BankState.longOf(row, "balance")).append(") Tj T*");
        }
        text.append(" ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format(java.util.Locale.US, "%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(java.nio.charset.StandardCharsets.US_ASCII);
    }

    /** An Excel 2003 XML sheet of the rows: date (millis), serial, amount, balance, description. */
    static byte[] sheet(String number, JsonArray rows) {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<?mso-application progid=\"Excel.Sheet\"?>\n"
                + "<Workbook xmlns=\"urn:schemas-microsoft-com:office:spreadsheet\" xmlns:ss=\"urn:schemas-microsoft-com:office:spreadsheet\">"
                + "<Worksheet ss:Name=\"" + number + "\"><Table>");
        for (JsonElement element : rows) {
            JsonObject row = element.getAsJsonObject();
            xml.append("<Row>");
            for (String field : new String[]{"date", "statementSerial", "transferAmount", "balance"}) {
                xml.append("<Cell><Data ss:Type=\"Number\">").append(BankState.longOf(row, field)).append("</Data></Cell>");
            }
            String description = String.valueOf(BankState.string(row, "description"));
            xml.append("<Cell><Data ss:Type=\"String\">").append(description.replace("&", "&amp;").replace("<", "&lt;"))
                    .append("</Data></Cell></Row>");
        }
        xml.append("</Table></Worksheet></Workbook>\n");
        return xml.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    /** The start of the day of time (days = 0), or of the day after it (days = 1); null stays null. */
    static Long day(Long time, int days) {
        if (time == null) {
            return null;
        }
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(java.util.Calendar.HOUR_OF_DAY, 0);
        calendar.set(java.util.Calendar.MINUTE, 0);
        calendar.set(java.util.Calendar.SECOND, 0);
        calendar.set(java.util.Calendar.MILLISECOND, 0);
        calendar.add(java.util.Calendar.DAY_OF_YEAR, days);
        return calendar.getTimeInMillis() - days;
    }

    static Long millis(JsonObject request, String name) {
        String value = BankState.string(request, name);
        return value == null || value.isEmpty() ? null : Long.valueOf(value);
    }

    /**
     * The card with this PAN after the checks of its CVV2 and expiry and of its second password
     * (encrypted with the user key; or its live dynamic password); the error answers of
     * BankState.checkCard / checkCardPassword, 404 "card.not.found" for an unknown PAN.
     */
    static JsonObject checkedCard(BankState state, JsonObject device, String pan, String cvv2, String expiration, String encryptedPin) {
        JsonObject card = state.findCard(pan);
        if (card == null) {
            throw new BankState.ApiError(404, "card.not.found", "کارت یافت نشد");
        }
        state.checkCard(card, cvv2, expiration);
        state.checkCardPassword(card, BankCrypto.decrypt(encryptedPin, state.userKey(device)));
        return card;
    }

    /** The customer's own card with this PAN; 404 "card.not.found" otherwise. */
    static JsonObject ownCard(BankState state, JsonObject customer, String pan) {
        JsonObject card = state.findCard(pan);
        if (card == null || state.ownerOf(state.depositOfCard(pan)) != customer) {
            throw new BankState.ApiError(404, "card.not.found", "کارت یافت نشد");
        }
        return card;
    }

    /**
     * The request's Hmac header must be HmacSHA256(T + pan + the fields in this order) keyed with
     * the user key; 400 "invalid.signature" otherwise.
     */
    static void signed(BankState state, JsonObject device, BankServer.Request r, String pan, JsonObject request, String... fields) {
        StringBuilder text = new StringBuilder(String.valueOf(r.header("T"))).append(pan);
        for (String field : fields) {
            text.append(BankState.string(request, field));
        }
        if (!state.checkHmac(device, r.header("Hmac"), text.toString())) {
            throw new BankState.ApiError(400, "invalid.signature", "امضای درخواست نامعتبر است");
        }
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
