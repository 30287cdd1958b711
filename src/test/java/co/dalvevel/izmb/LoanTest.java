/*
 * Drives the loan screens against the test server and checks what the screens show and what the
 * server's stored state holds afterwards. Each test signs in through openLoans and opens the loan
 * services activity. It then moves from screen to screen by launching the intent the previous
 * screen started, and hands results back with receiveResult, since no real activity stack runs.
 * The loan helper reads the signed-in customer's first loan straight from the server state, so a
 * test can compare it before and after a flow.
 */
package co.dalvevel.izmb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import co.dalvevel.izmb.model.Deposit;
import co.dalvevel.izmb.ui.loan.LoanServicesActivity;
import co.dalvevel.izmb.ui.loan.detail.LoanAutoPayActivity;
import co.dalvevel.izmb.ui.loan.detail.LoanDetailActivity;
import co.dalvevel.izmb.ui.loan.detail.LoanDetailFragment;
import co.dalvevel.izmb.ui.loan.pay.LoanPayActivity;
import co.dalvevel.izmb.ui.transfer.deposit.TransferPasswordActivity;
import co.dalvevel.izmb.widget.CustomSpinner;
import co.dalvevel.izmb.ui.loan.list.LoanListFragment;
import co.dalvevel.izmb.ui.loan.payable.LoanReadyToPaysFragment;

import com.google.gson.JsonObject;

import org.junit.Test;

/** Loans. */
public class LoanTest extends AppTest {
    private static final String MOBILE = "09127776655";
    /**
     * Loan number that the first row of the loan list shows and that the pay form is filled with.
     */
    private static final String LOAN = "0101234567901";

    @Test
    public void payFormChecksItsFieldsAndAWrongTransferPasswordPaysNothing() throws Exception {
        LoanServicesActivity loans = openLoans();
        // Page 1 of the pager is the loan list, and its pay-others-loan card opens an empty pay
        // form.
        page(loans, LoanListFragment.class, 1).getView().findViewById(R.id.widgetPayOthersLoan).findViewById(R.id.widgetCard).performClick();
        LoanPayActivity pay = launch(LoanPayActivity.class, nextStarted(loans));
        android.widget.Spinner sources = ((CustomSpinner) pay.findViewById(R.id.spinnerAccount)).getSpinner();
        // The source spinner fills asynchronously, so the test waits for a selection before
        // reading it. The deposit's server balance is captured here to prove later that nothing
        // was debited.
        waitFor(() -> sources.getSelectedItem() != null);
        Deposit source = (Deposit) sources.getSelectedItem();
        long balance = server.state().findDeposit(source.getDepositNumber()).get("balance").getAsLong();

        // With both fields blank the form reports the missing amount. Once the amount is filled,
        // the next error is the missing loan number, so the amount is checked first.
        pay.findViewById(R.id.btnPay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(pay.getString(R.string.err_empty_amount), shownMessage());
        ((EditText) pay.findViewById(R.id.etLoanAmount)).setText("12500000");
        pay.findViewById(R.id.btnPay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(pay.getString(R.string.err_empty_loan), shownMessage());

        ((EditText) pay.findViewById(R.id.etLoanNumber)).setText(LOAN);
        pay.findViewById(R.id.btnPay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With both fields set, pay starts the transfer-password screen. The same intent is the
        // request key that receiveResult matches below.
        Intent intent = nextStarted(pay);
        TransferPasswordActivity password = launch(TransferPasswordActivity.class, intent);
        ((EditText) password.findViewById(R.id.etPassword)).setText("999999");
        password.findViewById(R.id.btnAccept).performClick();
        // The password screen's own result code and data are passed back unchanged, so the pay
        // form reacts exactly as it would to that screen's answer.
        shadowOf(pay).receiveResult(intent, shadowOf(password).getResultCode(), shadowOf(password).getResultIntent());
        waitFor(() -> shownMessage() != null && shownMessage().contains("رمز انتقال اشتباه است"));

        assertTrue(shownMessage(), shownMessage().contains("رمز انتقال اشتباه است"));
        // The loan still counts 10 paid installments and the deposit keeps its balance, so a
        // rejected password changes neither side.
        assertEquals(10, loan().get("paidInstallments").getAsLong());
        assertEquals(balance, server.state().findDeposit(source.getDepositNumber()).get("balance").getAsLong());
    }

    @Test
    public void automaticPaymentTurnedOnFromADepositAndOffAgain() throws Exception {
        LoanDetailActivity detail = openDetail();
        // Page 1 of the detail pager holds the loan's fields. Its paid-count field filling in
        // marks that the detail request has finished.
        EditText paidCount = page(detail, LoanDetailFragment.class, 1).getView().findViewById(R.id.etNumberOfPayments);
        waitFor(() -> paidCount.getText().length() > 0);
        LoanAutoPayActivity autoPay = openAutoPay(detail);
        android.widget.Spinner deposits = ((CustomSpinner) autoPay.findViewById(R.id.spinnerAccount)).getSpinner();
        waitFor(() -> deposits.getSelectedItem() != null);
        Deposit deposit = (Deposit) deposits.getSelectedItem();
        // Enabling stores the chosen deposit number on the loan as autoPayDeposit. The test waits
        // on the server state rather than on the UI.
        autoPay.findViewById(R.id.btnEnableAutoPayment).performClick();
        waitFor(() -> loan().has("autoPayDeposit"));
        assertEquals(deposit.getDepositNumber(), loan().get("autoPayDeposit").getAsString());
        // button1 is the dialog's positive button, and accepting it closes the auto-pay screen.
        tapInDialog(android.R.id.button1);
        assertTrue(autoPay.isFinishing());

        // Clearing the field lets the later wait detect the reload the detail screen performs on
        // RESULT_OK. getNextStartedActivityForResult consumes the first auto-pay request, so the
        // next openAutoPay peeks the new one.
        paidCount.setText("");
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivityForResult().intent, android.app.Activity.RESULT_OK, null);
        waitFor(() -> paidCount.getText().length() > 0);
        LoanAutoPayActivity again = openAutoPay(detail);
        // The reopened screen shows the deposit chosen earlier, and disabling then removes
        // autoPayDeposit from the loan.
        assertEquals(deposit.getDepositNumber(), ((EditText) again.findViewById(R.id.etCurrentAutoAccount)).getText().toString());
        again.findViewById(R.id.btnDisableAutoPayment).performClick();
        waitFor(() -> !loan().has("autoPayDeposit"));
        tapInDialog(android.R.id.button1);
    }

    private LoanDetailActivity openDetail() throws Exception {
        LoanServicesActivity loans = openLoans();
        RecyclerView list = page(loans, LoanListFragment.class, 1).getView().findViewById(android.R.id.list);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // The first row must show LOAN formatted through the loan_number string before it is
        // opened.
        assertTrue(rowTexts(list, 0).contains(loans.getString(R.string.loan_number, LOAN)));
        row(list, 0).findViewById(R.id.loanCard).performClick();
        return launch(LoanDetailActivity.class, nextStarted(loans));
    }

    /**
     * Clicks enable on the detail's fields page and builds the auto-pay activity from the started
     * intent. It only peeks, so the request stays queued for a later receiveResult.
     */
    private static LoanAutoPayActivity openAutoPay(LoanDetailActivity detail) throws Exception {
        page(detail, LoanDetailFragment.class, 1).getView().findViewById(R.id.btnEnableAutoPayment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(detail).peekNextStartedActivityForResult().intent;
        return launch(LoanAutoPayActivity.class, intent);
    }

    private LoanServicesActivity openLoans() throws Exception {
        MainActivity home = withAccounts(MOBILE, "ali.ahmadi", "Aa123456");
        return launch(LoanServicesActivity.class, openService(home, home.getString(R.string.loan_services)));
    }

    /**
     * Read fresh on every call, so a waitFor lambda sees each server update.
     */
    private JsonObject loan() {
        return server.state().customerByUsername("ali.ahmadi").getAsJsonArray("loans").get(0).getAsJsonObject();
    }
}
