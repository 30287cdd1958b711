// Part of the bank server stand-in (see BankServer): the endpoints of loans, installments and automatic payment.
package co.dalvevel.izmb.bankserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Calendar;

/**
 * A customer's loans (seed "loans": number, title, amount, remaining, installment,
 * paidInstallments, totalInstallments, optional dueInDays and autoPayDeposit). Each loan gets its
 * installment schedule on first use: the paid ones monthly before the next, which falls due
 * dueInDays (default 5) after the server's first day; the last installment takes what the others
 * leave of "remaining". A payment covers the earliest unpaid installments.
 */
final class LoanRoutes {
    private static final long DAY = 24L * 3600 * 1000;

    private LoanRoutes() {
    }

    static void add(BankServer server, BankState state) {
        String segment = "([^/]+)";
        server.route("POST", "/bank/" + segment + "/user-loans", r -> {
            server.auth(r);
            AccountRoutes.bank(r.group(1));
            JsonObject answer = BankState.ok();
            JsonArray items = new JsonArray();
            synchronized (state) {
                for (JsonElement loan : BankState.arrayOr(state.bankCustomer(r.json()), "loans")) {
                    items.add(item(loan.getAsJsonObject()));
                }
            }
            answer.add("items", items);
            answer.addProperty("totalRecords", items.size());
            return BankServer.Reply.json(answer);
        });
        server.route("POST", "/bank/" + segment + "/user-loans/payment-info", r -> {
            server.auth(r);
            AccountRoutes.bank(r.group(1));
            JsonObject answer = BankState.ok();
            JsonArray items = new JsonArray();
            synchronized (state) {
                for (JsonElement element : BankState.arrayOr(state.bankCustomer(r.json()), "loans")) {
                    JsonObject loan = element.getAsJsonObject();
                    if (sum(loan, false, Long.MAX_VALUE) > 0) {
                        items.add(readyToPay(loan));
                    }
                }
            }
            answer.add("items", items);
            return BankServer.Reply.json(answer);
        });
        server.route("POST", "/bank/" + segment + "/user-loans/" + segment, r -> {
            server.auth(r);
            AccountRoutes.bank(r.group(1));
            JsonObject answer = BankState.ok();
            synchronized (state) {
                answer.add("data", detail(ownLoan(state, state.bankCustomer(r.json()), r.group(2))));
            }
            return BankServer.Reply.json(answer);
        });
        server.route("POST", "/bank/" + segment + "/user-loans/" + segment + "/config-auto-pay", r -> {
            server.auth(r);
            AccountRoutes.bank(r.group(1));
            JsonObject request = r.json();
            JsonObject answer = BankState.ok();
            synchronized (state) {
                JsonObject customer = state.bankCustomer(request);
                JsonObject loan = ownLoan(state, customer, r.group(2));
                String number = BankState.string(request, "depositNumber");
                if (number == null) {
                    loan.remove("autoPayDeposit");
                } else {
                    loan.addProperty("autoPayDeposit", BankState.string(state.depositOf(customer, number), "number"));
                }
                answer.addProperty("depositNumber", number);
                answer.addProperty("loanNumber", BankState.string(loan, "number"));
            }
            return BankServer.Reply.json(answer);
        });
        server.route("POST", "/bank/" + segment + "/user-loans/" + segment + "/pay/(\\d+)", r -> {
            JsonObject device = server.auth(r);
            AccountRoutes.bank(r.group(1));
            return BankServer.Reply.json(pay(state, device, r, r.group(2), Long.parseLong(r.group(3))));
        });
    }

    /**
     * Pays amount of the loan (anyone's) from a card ("type": "card"; source = PAN with its
     * CVV2, expiry and second password) or from the logged-in customer's deposit (source =
     * deposit number, with the transfer password), both encrypted with the user key and signed
     * (Hmac over T, amount, source, then "null", bank token and transfer password, or "null" three
     * times, then the loan number). The money leaves the source deposit with a statement row, and
     * the payment is recorded in the payer's transactions (type LOAN).
     */
    static JsonObject pay(BankState state, JsonObject device, BankServer.Request r, String loanNumber, long amount) {
        JsonObject request = r.json();
        boolean card = "card".equals(BankState.string(request, "type"));
        String source = BankState.string(request, "source");
        String signed = r.header("T") + amount + source + "null" + (card ? "nullnull"
                : BankState.string(request, "bankToken") + BankState.string(request, "txPass")) + loanNumber;
        if (!state.checkHmac(device, r.header("Hmac"), signed)) {
            throw new BankState.ApiError(400, "invalid.signature", "امضای درخواست نامعتبر است");
        }
        synchronized (state) {
            JsonObject loan = findLoan(state, loanNumber);
            JsonObject deposit;
            if (card) {
                AccountRoutes.checkedCard(state, device, source, BankState.string(request, "sourceCvv2"),
                        BankState.string(request, "sourceExpiration"), BankState.string(request, "sourcePin"));
                deposit = state.depositOfCard(source);
            } else {
                JsonObject customer = state.bankCustomer(request);
                deposit = state.depositOf(customer, source);
                state.checkTxPass(customer, BankCrypto.decrypt(BankState.string(request, "txPass"), state.userKey(device)));
            }
            if (amount <= 0 || amount > sum(loan, false, Long.MAX_VALUE)) {
                throw new BankState.ApiError(400, "invalid.amount", "مبلغ پرداخت بیش از مانده وام است");
            }
            JsonObject row = state.withdraw(deposit, amount, "پرداخت قسط وام " + loanNumber);
            long left = amount;
            for (JsonElement element : schedule(loan)) {
                JsonObject installment = element.getAsJsonObject();
                long part = Math.min(left, BankState.longOf(installment, "amount") - BankState.longOf(installment, "payed"));
                installment.addProperty("payed", BankState.longOf(installment, "payed") + part);
                left -= part;
            }
            loan.addProperty("remaining", sum(loan, false, Long.MAX_VALUE));
            JsonObject answer = BankState.ok();
            answer.addProperty("amount", amount);
            answer.addProperty("depositNumber", BankState.string(deposit, "number"));
            answer.addProperty("loanNumber", loanNumber);
            answer.addProperty("loanTitle", BankState.string(loan, "title"));
            answer.addProperty("rrn", BankState.string(row, "referenceNumber"));
            answer.addProperty("trackingCode", String.valueOf(state.nextId()));
            ToolRoutes.recordTransaction(state, state.ownerOf(deposit), "LOAN", amount, source, card ? "CARD" : "ACCOUNT",
                    null, null, BankState.string(row, "description"), BankState.string(answer, "trackingCode"))
                    .addProperty("loanNumber", loanNumber);
            return answer;
        }
    }

    /** The loan's installments [{payDate, amount, payed}], made on first use. */
    static JsonArray schedule(JsonObject loan) {
        if (!loan.has("schedule")) {
            int total = loan.get("totalInstallments").getAsInt();
            int paid = loan.get("paidInstallments").getAsInt();
            long installment = BankState.longOf(loan, "installment");
            Calendar due = Calendar.getInstance();
            due.setTimeInMillis(AccountRoutes.day(System.currentTimeMillis(), 0) + (loan.has("dueInDays") ? loan.get("dueInDays").getAsInt() : 5) * DAY);
            due.add(Calendar.MONTH, -paid);
            JsonArray schedule = new JsonArray();
            for (int k = 0; k < total; k++) {
                long amount = k < total - 1 ? installment : BankState.longOf(loan, "remaining") - (long) (total - paid - 1) * installment;
                JsonObject entry = new JsonObject();
                entry.addProperty("payDate", due.getTimeInMillis());
                entry.addProperty("amount", amount);
                entry.addProperty("payed", k < paid ? amount : 0L);
                schedule.add(entry);
                due.add(Calendar.MONTH, 1);
            }
            loan.add("schedule", schedule);
        }
        return loan.getAsJsonArray("schedule");
    }

    /** The paid (paid = true) or unpaid sum of the installments due before the time. */
    static long sum(JsonObject loan, boolean paid, long before) {
        long sum = 0;
        for (JsonElement element : schedule(loan)) {
            JsonObject installment = element.getAsJsonObject();
            if (BankState.longOf(installment, "payDate") < before) {
                long payed = BankState.longOf(installment, "payed");
                sum += paid ? payed : BankState.longOf(installment, "amount") - payed;
            }
        }
        return sum;
    }

    /** The number of installments paid in full (paid = true) or not, due before the time. */
    static int count(JsonObject loan, boolean paid, long before) {
        int count = 0;
        for (JsonElement element : schedule(loan)) {
            JsonObject installment = element.getAsJsonObject();
            boolean full = BankState.longOf(installment, "payed") >= BankState.longOf(installment, "amount");
            if (BankState.longOf(installment, "payDate") < before && full == paid) {
                count++;
            }
        }
        return count;
    }

    /** The loan as the loan list shows it. */
    static JsonObject item(JsonObject loan) {
        JsonArray schedule = schedule(loan);
        JsonObject item = figures(loan);
        item.addProperty("loanNumber", BankState.string(loan, "number"));
        item.addProperty("type", BankState.string(loan, "title"));
        item.addProperty("currency", "IRR");
        Calendar begin = Calendar.getInstance();
        begin.setTimeInMillis(BankState.longOf(schedule.get(0).getAsJsonObject(), "payDate"));
        begin.add(Calendar.MONTH, -1);
        item.addProperty("beginDate", String.valueOf(begin.getTimeInMillis()));
        item.addProperty("endDate", String.valueOf(BankState.longOf(schedule.get(schedule.size() - 1).getAsJsonObject(), "payDate")));
        item.addProperty("remained", sum(loan, false, Long.MAX_VALUE));
        item.addProperty("status", sum(loan, false, Long.MAX_VALUE) > 0 ? "ACTIVE" : "SETTLEMENT_READY");
        item.addProperty("preAmount", 0L);
        return item;
    }

    /** The figures the list and the details share. */
    static JsonObject figures(JsonObject loan) {
        long now = System.currentTimeMillis();
        JsonObject figures = new JsonObject();
        figures.addProperty("amount", BankState.longOf(loan, "amount"));
        figures.addProperty("automaticPaymentAccountNumber", BankState.string(loan, "autoPayDeposit"));
        figures.addProperty("countOfMaturedUnpaid", count(loan, false, now));
        figures.addProperty("countOfPaid", count(loan, true, Long.MAX_VALUE));
        figures.addProperty("countOfUnpaid", count(loan, false, Long.MAX_VALUE));
        figures.addProperty("discount", 0L);
        figures.addProperty("monthlyAmount", BankState.longOf(loan, "installment"));
        figures.addProperty("penalty", 0L);
        figures.addProperty("totalMaturedUnpaidAmount", sum(loan, false, now));
        figures.addProperty("totalPaidAmount", sum(loan, true, Long.MAX_VALUE));
        figures.addProperty("totalUnpaidAmount", sum(loan, false, Long.MAX_VALUE));
        return figures;
    }

    /** The loan's figures with its installments: payDate, payStatus, payed, unpaid, delay. */
    static JsonObject detail(JsonObject loan) {
        JsonObject data = figures(loan);
        JsonArray payments = new JsonArray();
        long now = System.currentTimeMillis();
        for (JsonElement element : schedule(loan)) {
            JsonObject installment = element.getAsJsonObject();
            long date = BankState.longOf(installment, "payDate");
            long unpaid = BankState.longOf(installment, "amount") - BankState.longOf(installment, "payed");
            JsonObject payment = new JsonObject();
            payment.addProperty("payDate", String.valueOf(date));
            payment.addProperty("payStatus", unpaid == 0 ? "PAID" : BankState.longOf(installment, "payed") > 0 ? "PAID_INCOMPLETE" : "UNPAID");
            payment.addProperty("payedAmount", BankState.longOf(installment, "payed"));
            payment.addProperty("penaltyAmount", 0L);
            payment.addProperty("unpaidAmount", unpaid);
            payment.addProperty("delayDay", unpaid > 0 && date < now ? (now - date) / DAY : 0L);
            payments.add(payment);
        }
        data.add("payments", payments);
        return data;
    }

    /** The loan as the installments-due list shows it: its next unpaid installment. */
    static JsonObject readyToPay(JsonObject loan) {
        JsonObject item = new JsonObject();
        long now = System.currentTimeMillis();
        item.addProperty("loanNumber", BankState.string(loan, "number"));
        item.addProperty("amount", BankState.longOf(loan, "amount"));
        item.addProperty("countOfMaturedUnpaid", count(loan, false, now));
        item.addProperty("countOfUnpaid", count(loan, false, Long.MAX_VALUE));
        item.addProperty("totalMaturedUnpaidAmount", sum(loan, false, now));
        String lastPaid = null;
        for (JsonElement element : schedule(loan)) {
            JsonObject installment = element.getAsJsonObject();
            long unpaid = BankState.longOf(installment, "amount") - BankState.longOf(installment, "payed");
            if (unpaid == 0) {
                lastPaid = String.valueOf(BankState.longOf(installment, "payDate"));
            } else if (!item.has("nextLoanAmount")) {
                item.addProperty("nextLoanAmount", unpaid);
                item.addProperty("nextLoanDate", String.valueOf(BankState.longOf(installment, "payDate")));
                item.addProperty("firstMaturedUnpaidLoanAmount", BankState.longOf(installment, "payDate") < now ? unpaid : 0L);
                item.addProperty("firstMaturedUnpaidLoanDate", String.valueOf(BankState.longOf(installment, "payDate")));
            }
        }
        item.addProperty("lastCompletedLoanDate", lastPaid);
        item.addProperty("lastDateWithSuccessPayment", lastPaid);
        return item;
    }

    /** Any customer's loan with this number; 404 "loan.not.found" when none. */
    static JsonObject findLoan(BankState state, String number) {
        for (JsonElement customer : state.customers()) {
            for (JsonElement loan : BankState.arrayOr(customer.getAsJsonObject(), "loans")) {
                if (number.equals(BankState.string(loan.getAsJsonObject(), "number"))) {
                    return loan.getAsJsonObject();
                }
            }
        }
        throw new BankState.ApiError(404, "loan.not.found", "وام یافت نشد");
    }

    /** The customer's own loan with this number; 404 "loan.not.found" otherwise. */
    static JsonObject ownLoan(BankState state, JsonObject customer, String number) {
        for (JsonElement loan : BankState.arrayOr(customer, "loans")) {
            if (number.equals(BankState.string(loan.getAsJsonObject(), "number"))) {
                return loan.getAsJsonObject();
            }
        }
        throw new BankState.ApiError(404, "loan.not.found", "وام یافت نشد");
    }
}
