/*
 * Runs the loan services flows end to end against the test server. The flows are paying a due
 * installment from an account, paying another customer's loan by card, an overpayment the server
 * refuses, and how the loan detail and calendar present a loan. Each test signs in, opens loan
 * services, launches every screen from the intent the previous one started, and returns results
 * with receiveResult. Assertions mostly read the server state and compare deposit balances and a
 * loan's remaining amount before and after. payWithPassword holds the pay-then-password step
 * shared by two tests.
 */
package co.dalvevel.izmb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import co.dalvevel.izmb.ui.loan.LoanServicesActivity;
import co.dalvevel.izmb.ui.loan.detail.LoanDetailActivity;
import co.dalvevel.izmb.ui.loan.detail.LoanPaymentsFragment;
import co.dalvevel.izmb.ui.loan.list.LoanListFragment;
import co.dalvevel.izmb.ui.more.calendar.CalendarActivity;
import co.dalvevel.izmb.ui.loan.pay.LoanPayActivity;
import co.dalvevel.izmb.ui.transfer.ReceiptActivity;
import co.dalvevel.izmb.ui.transfer.card.CardInfoActivity;
import co.dalvevel.izmb.ui.transfer.deposit.TransferPasswordActivity;
import co.dalvevel.izmb.widget.CustomSpinner;

import com.google.gson.JsonObject;
import co.dalvevel.izmb.ui.loan.payable.LoanReadyToPaysFragment;

import org.junit.Test;

/** Loans from the Bank tab's loan services tile. */
public class LoansTest extends MoreTabTest {
    private static final String MOBILE = "09127776622";

    @Test
    public void installmentDueIsPaidFromAnAccount() throws Exception {
        MainActivity home = withAccounts(MOBILE, "ali.ahmadi", "Aa123456");
        LoanServicesActivity loans = launch(LoanServicesActivity.class, openService(home, home.getString(R.string.loan_services)));
        // The same JsonObject is read again after paying, so the test relies on the server
        // updating this object in place.
        JsonObject deposit = server.state().findDeposit("0101234567001");
        long before = deposit.get("balance").getAsLong();

        // Page 0 lists installments ready to pay, and exactly one is expected, for 12,500,000.
        RecyclerView due = page(loans, LoanReadyToPaysFragment.class, 0).getView().findViewById(android.R.id.list);
        waitFor(() -> due.getAdapter().getItemCount() == 1);
        assertTrue(rowTexts(due, 0).toString().contains("12,500,000"));
        row(due, 0).findViewById(R.id.btnPayLoan).performClick();
        LoanPayActivity pay = launch(LoanPayActivity.class, nextStarted(loans));
        Spinner sources = ((CustomSpinner) pay.findViewById(R.id.spinnerAccount)).getSpinner();
        // Four sources are expected. The debit check below relies on index 0 being deposit
        // 0101234567001.
        waitFor(() -> sources.getCount() == 4);
        sources.setSelection(0);
        pay.findViewById(R.id.btnPay).performClick();
        Intent password = nextStarted(pay);
        TransferPasswordActivity transferPassword = launch(TransferPasswordActivity.class, password);
        ((EditText) transferPassword.findViewById(R.id.etPassword)).setText("112233");
        transferPassword.findViewById(R.id.btnAccept).performClick();
        // A correct password finishes the screen at once. Its result goes back to the pay form as
        // RESULT_OK, and the pay form then opens the receipt.
        assertTrue(transferPassword.isFinishing());
        shadowOf(pay).receiveResult(password, Activity.RESULT_OK, shadowOf(transferPassword).getResultIntent());
        Intent receipt = nextStarted(pay);

        assertEquals(ReceiptActivity.class.getName(), receipt.getComponent().getClassName());
        // Worked numbers: the list shows 180,000,000 remaining, so paying 12,500,000 leaves
        // 167,500,000, and the account drops by the same 12,500,000.
        assertEquals(before - 12_500_000, deposit.get("balance").getAsLong());
        JsonObject loan = server.state().customerByUsername("ali.ahmadi").getAsJsonArray("loans").get(0).getAsJsonObject();
        assertEquals(167_500_000, loan.get("remaining").getAsLong());
        // The receipt names the loan number as Destination and carries an all-digit follow-up
        // code.
        assertEquals("0101234567901", receipt.getStringExtra("Destination"));
        assertTrue(receipt.getStringExtra("FollowupCode").matches("\\d+"));
    }

    @Test
    public void loanDetailsWithItsPaymentsAndDueDatesInTheCalendar() throws Exception {
        MainActivity home = withAccounts(MOBILE, "ali.ahmadi", "Aa123456");
        LoanServicesActivity loans = launch(LoanServicesActivity.class, openService(home, home.getString(R.string.loan_services)));
        RecyclerView all = page(loans, LoanListFragment.class, 1).getView().findViewById(android.R.id.list);
        // Page 1 lists every loan, and this customer has exactly one, with 180,000,000 shown in
        // its row.
        waitFor(() -> all.getAdapter().getItemCount() == 1);
        assertTrue(rowTexts(all, 0).toString(), rowTexts(all, 0).toString().contains("180,000,000"));

        row(all, 0).findViewById(R.id.loanCard).performClick();
        LoanDetailActivity detail = launch(LoanDetailActivity.class, nextStarted(loans));
        EditText remained = detail.findViewById(R.id.etRemainedAmount);
        // The remained field filling in marks the end of the detail load. The other fields show 10
        // payments made and a delay of 1.
        waitFor(() -> remained.getText().length() > 0);
        assertEquals("180,000,000", remained.getText().toString());
        assertEquals("10", ((EditText) detail.findViewById(R.id.etNumberOfPayments)).getText().toString());
        assertEquals("1", ((EditText) detail.findViewById(R.id.etDelayInPayment)).getText().toString());
        // Page 0 of the detail pager lists all 24 installments of the loan, not just the 10 paid.
        RecyclerView payments = page(detail, LoanPaymentsFragment.class, 0).getView().findViewById(android.R.id.list);
        assertEquals(24, payments.getAdapter().getItemCount());

        // The calendar reached from the More tab shows one event, and its row carries the loan
        // number.
        CalendarActivity calendar = openFromMore(home, R.string.calendar, CalendarActivity.class);
        RecyclerView events = calendar.findViewById(android.R.id.list);
        waitFor(() -> events.getAdapter().getItemCount() == 1);
        assertTrue(rowTexts(events, 0).toString(), rowTexts(events, 0).toString().contains("0101234567901"));
    }

    @Test
    public void anotherPersonsLoanIsPaidByCard() throws Exception {
        MainActivity home = withAccounts(MOBILE, "ali.ahmadi", "Aa123456");
        LoanServicesActivity loans = launch(LoanServicesActivity.class, openService(home, home.getString(R.string.loan_services)));
        // Moving to page 1 brings the pay-others card into view; the returned fragment is not
        // used.
        page(loans, LoanListFragment.class, 1);
        JsonObject deposit = server.state().depositOfCard("5057851012345671");
        long before = deposit.get("balance").getAsLong();
        // The other customer's first loan is read up front, and the later assertion on it expects
        // an in-place update.
        JsonObject loan = server.state().customerByUsername("maryam.karimi").getAsJsonArray("loans").get(0).getAsJsonObject();

        View others = loans.findViewById(R.id.widgetPayOthersLoan);
        assertEquals(loans.getString(R.string.pay_others_loan), texts(others).get(0));
        others.findViewById(R.id.widgetCard).performClick();
        LoanPayActivity pay = launch(LoanPayActivity.class, nextStarted(loans));
        Spinner sources = ((CustomSpinner) pay.findViewById(R.id.spinnerAccount)).getSpinner();
        waitFor(() -> sources.getCount() == 4);
        // Index 2 is expected to be a card source, as the receipt's Source below confirms, which
        // is why pay opens the card-info screen instead of the password screen.
        sources.setSelection(2);
        ((EditText) pay.findViewById(R.id.etLoanNumber)).setText("0107654321901");
        ((EditText) pay.findViewById(R.id.etLoanAmount)).setText("10000000");
        pay.findViewById(R.id.btnPay).performClick();
        Intent cardInfo = nextStarted(pay);
        CardInfoActivity card = launch(CardInfoActivity.class, cardInfo);
        ((EditText) card.findViewById(R.id.etCVV2)).setText("123");
        // The expiry field opens a date picker instead of taking typed text.
        card.findViewById(R.id.etExpirationYear).performClick();
        pickDate(1404, 12, 1);
        ((EditText) card.findViewById(R.id.etPassword)).setText("55667");
        card.findViewById(R.id.btnAccept).performClick();
        assertTrue(card.isFinishing());
        shadowOf(pay).receiveResult(cardInfo, Activity.RESULT_OK, shadowOf(card).getResultIntent());
        Intent receipt = nextStarted(pay);

        assertEquals(ReceiptActivity.class.getName(), receipt.getComponent().getClassName());
        assertEquals(before - 10_000_000, deposit.get("balance").getAsLong());
        // The other loan starts at 60,000,000, as the refused-payment test asserts, so 10,000,000
        // off leaves 50,000,000.
        assertEquals(50_000_000, loan.get("remaining").getAsLong());
        assertEquals("5057851012345671", receipt.getStringExtra("Source"));
    }

    @Test
    public void paymentOverTheLoansRemainingIsRefused() throws Exception {
        MainActivity home = withAccounts(MOBILE, "ali.ahmadi", "Aa123456");
        LoanServicesActivity loans = launch(LoanServicesActivity.class, openService(home, home.getString(R.string.loan_services)));
        page(loans, LoanListFragment.class, 1);
        // Opens the empty pay form for a loan number typed by hand.
        loans.findViewById(R.id.widgetPayOthersLoan).findViewById(R.id.widgetCard).performClick();
        LoanPayActivity pay = launch(LoanPayActivity.class, nextStarted(loans));
        Spinner sources = ((CustomSpinner) pay.findViewById(R.id.spinnerAccount)).getSpinner();
        waitFor(() -> sources.getCount() == 4);
        sources.setSelection(0);
        long before = server.state().findDeposit("0101234567001").get("balance").getAsLong();

        ((EditText) pay.findViewById(R.id.etLoanAmount)).setText("90000000");
        ((EditText) pay.findViewById(R.id.etLoanNumber)).setText("0107654321901");
        payWithPassword(pay, "112233");
        waitFor(() -> String.valueOf(shownMessage()).contains("invalid.amount"));

        // Neither the balance nor the loan's remaining amount moves, and the pay form stays open
        // for another try.
        assertTrue(shownMessage(), shownMessage().contains("invalid.amount"));
        assertEquals(before, server.state().findDeposit("0101234567001").get("balance").getAsLong());
        assertEquals(60_000_000, server.state().customerByUsername("maryam.karimi").getAsJsonArray("loans").get(0)
                .getAsJsonObject().get("remaining").getAsLong());
        assertFalse(pay.isFinishing());
    }

    @Test
    public void aPartlyPaidInstallmentShowsItsPaymentState() throws Exception {
        MainActivity home = withAccounts(MOBILE, "ali.ahmadi", "Aa123456");
        LoanServicesActivity loans = launch(LoanServicesActivity.class, openService(home, home.getString(R.string.loan_services)));
        // The list is captured before leaving the screen so that its first row can be clicked
        // after paying.
        RecyclerView all = page(loans, LoanListFragment.class, 1).getView().findViewById(android.R.id.list);
        loans.findViewById(R.id.widgetPayOthersLoan).findViewById(R.id.widgetCard).performClick();
        LoanPayActivity pay = launch(LoanPayActivity.class, nextStarted(loans));
        Spinner sources = ((CustomSpinner) pay.findViewById(R.id.spinnerAccount)).getSpinner();
        waitFor(() -> sources.getCount() == 4);
        sources.setSelection(0);
        ((EditText) pay.findViewById(R.id.etLoanAmount)).setText("5000000");
        ((EditText) pay.findViewById(R.id.etLoanNumber)).setText("0101234567901");
        payWithPassword(pay, "112233");
        // The receipt intent is taken but not opened; only the server-side payment matters here.
        nextStarted(pay);

        row(all, 0).findViewById(R.id.loanCard).performClick();
        LoanDetailActivity detail = launch(LoanDetailActivity.class, nextStarted(loans));
        RecyclerView payments = page(detail, LoanPaymentsFragment.class, 0).getView().findViewById(android.R.id.list);
        // Rows are zero-based, so row 10 is the installment after the ten already paid, and it
        // must show the pay_status text for a partly paid installment.
        waitFor(() -> payments.getAdapter().getItemCount() == 24);
        assertEquals(detail.getString(R.string.pay_status, "پرداخت کامل نشده"),
                ((TextView) row(payments, 10).findViewById(R.id.tvPayStatus)).getText().toString());
    }

    /** Taps pay and gives the transfer password on the screen it opens. */
    private static void payWithPassword(LoanPayActivity pay, String password) throws InterruptedException {
        // Runs anything queued on the main looper before the click, so the form acts on its
        // settled state.
        shadowOf(Looper.getMainLooper()).idle();
        pay.findViewById(R.id.btnPay).performClick();
        Intent open = nextStarted(pay);
        TransferPasswordActivity transferPassword = launch(TransferPasswordActivity.class, open);
        ((EditText) transferPassword.findViewById(R.id.etPassword)).setText(password);
        transferPassword.findViewById(R.id.btnAccept).performClick();
        // RESULT_OK is passed regardless of what the password screen set, so a wrong password is
        // caught by the server rather than by the result code.
        shadowOf(pay).receiveResult(open, Activity.RESULT_OK, shadowOf(transferPassword).getResultIntent());
    }
}
