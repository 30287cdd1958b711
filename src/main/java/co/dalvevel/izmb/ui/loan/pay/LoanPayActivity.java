/*
 * Screen for paying a loan from one of the user's deposits or cards. onCreate binds views, gets
 * both view models from viewModelFactory, builds the dialog and spinner adapter, then observes
 * loading, payment responses and the deposit list. A pay click checks the form and opens a
 * credential screen chosen by deposit type; onActivityResult turns the returned credentials into a
 * view model payment call. responseHandler handles the response, and its callback opens the
 * receipt and closes this screen. viewModelFactory and amountFormatter are read in onCreate, so
 * they need assigning before it runs.
 */
package co.dalvevel.izmb.ui.loan.pay;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.cardotp.CardOTPPasswordType;
import co.dalvevel.izmb.api.model.loan.PayLoanResponse;
import co.dalvevel.izmb.model.Deposit;
import co.dalvevel.izmb.ui.bank.deposits.DepositsViewModel;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.common.DepositsAdapter;
import co.dalvevel.izmb.ui.transfer.ReceiptActivity;
import co.dalvevel.izmb.ui.transfer.card.CardInfoActivity;
import co.dalvevel.izmb.ui.transfer.deposit.TransferPasswordActivity;
import co.dalvevel.izmb.util.AmountTextFormatter;
import co.dalvevel.izmb.util.ListUtils;
import co.dalvevel.izmb.util.ResponseHandler;
import co.dalvevel.izmb.util.ViewUtils;
import co.dalvevel.izmb.util.date.CalendarUtils;
import co.dalvevel.izmb.widget.CustomSpinner;
import co.dalvevel.izmb.widget.MessageDialog;
import co.dalvevel.izmb.widget.MyFormattedEditText;

import dagger.android.DispatchingAndroidInjector;

import java.util.Calendar;
import java.util.List;

public class LoanPayActivity extends BaseActivity implements dagger.android.support.HasSupportFragmentInjector {
    @BindView(R.id.btnPay)
    protected TextView btnPay;
    @BindView(R.id.etLoanNumber)
    protected EditText loanNumber;
    @BindView(R.id.etLoanAmount)
    protected MyFormattedEditText loanAmount;
    @BindView(R.id.tvToman)
    protected TextView tomanText;
    @BindView(R.id.spinnerAccount)
    protected CustomSpinner spinnerAccount;

    protected LoanPayViewModel loanViewModel;
    protected DepositsViewModel depositsViewModel;
    protected ProgressDialog progressDialog;
    protected DepositsAdapter depositsAdapter;

    /**
     * Shared factory for both view models; it is assigned through LoanPayActivityInjector, not in
     * this class.
     */
    protected ViewModelProvider.Factory viewModelFactory;

    protected DispatchingAndroidInjector<Fragment> fragmentInjector;

    ResponseHandler responseHandler;

    AmountTextFormatter amountFormatter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_pay);

        ButterKnife.bind(this);

        loanViewModel = androidx.lifecycle.ViewModelProviders.of(this, viewModelFactory).get(LoanPayViewModel.class);
        depositsViewModel = androidx.lifecycle.ViewModelProviders.of(this, viewModelFactory).get(DepositsViewModel.class);

        // Must run before the observers are registered: it creates progressDialog and
        // depositsAdapter, which showProgress and setDeposits use.
        initViews();

        loanViewModel.getLoading().observe(this, this::showProgress);
        loanViewModel.getPayResponse().observe(this, response -> handlePayResponse(response));
        depositsViewModel.loadDeposits(true, true, true).observe(this, response -> setDeposits(response));
    }

    private void handlePayResponse(PayLoanResponse response) {
        // The handler receives showReceipt as the callback it may invoke with the response; what
        // counts as success is decided inside the handler.
        responseHandler.handleResponse(this, x -> showReceipt(x), response);
    }

    private void setDeposits(List<Deposit> deposits) {
        // Clearing first stops repeated emissions from stacking duplicates; a null list leaves the
        // spinner empty.
        depositsAdapter.clear();
        if (deposits != null) {
            depositsAdapter.addAll(deposits);
            String depositNumber = getIntent().getStringExtra("source");
            // Preselects the deposit whose number matches the "source" extra; if the found value
            // is not in the list, indexOf yields -1.
            Deposit findDeposit = ListUtils.findFirst(deposits, x -> x.getDepositNumber().equals(depositNumber));
            spinnerAccount.getSpinner().setSelection(deposits.indexOf(findDeposit));
        }
    }

    //region click listeners

    @OnClick
    public void onPayClick(View view) {
        // The selection can be null when no deposits are loaded, which validateAndPay reports
        // before anything else.
        Deposit sourceDeposit = (Deposit) spinnerAccount.getSpinner().getSelectedItem();
        validateAndPay(sourceDeposit, loanAmount.getAmount(), loanNumber.getText().toString());
    }

    //endregion

    private void startTransferPassword(Deposit sourceDeposit, String amount) {
        Intent intent = new Intent(this, TransferPasswordActivity.class);
        intent.putExtra("AccountId", sourceDeposit.getDepositId());
        intent.putExtra("Amount", amount);

        // Request code 1004 is matched in onActivityResult, which then expects a "TxPass" extra in
        // the result.
        startActivityForResult(intent, 1004);
    }

    private void startCardPayment(Deposit sourceDeposit, String amount) {
        Intent intent = new Intent(this, CardInfoActivity.class);
        intent.putExtra("CardId", sourceDeposit.getDepositId());
        intent.putExtra("OtpDescription", getOtpDescription());
        intent.putExtra("ToolbarTitle", getString(R.string.pay_by_card));
        intent.putExtra("PassActionType", CardOTPPasswordType.PAY_LOAN.name());
        intent.putExtra("Amount", amount);

        // Request code 1005 is matched in onActivityResult, which reads "InternetPassword",
        // "ExpirationDate" and "CVV2" from the result.
        startActivityForResult(intent, 1005);
    }

    private void validateAndPay(Deposit sourceDeposit, String amount, String loan) {
        // Checks stop at the first failure, so an empty amount with an empty loan number shows
        // only the amount error. Type 0 takes the transaction password path, any other type the
        // card path; nothing is paid until that screen returns.
        if (sourceDeposit == null)
            new MessageDialog(this, getString(R.string.err_empty_source));
        else if (amount.isEmpty())
            new MessageDialog(this, getString(R.string.err_empty_amount));
        else if (loan.isEmpty())
            new MessageDialog(this, getString(R.string.err_empty_loan));
        else if (sourceDeposit.getType() == 0)
            startTransferPassword(sourceDeposit, amount);
        else
            startCardPayment(sourceDeposit, amount);
    }

    private String getOtpDescription() {
        // Puts the loan OTP text between a leading "^" and a trailing "^^" before it goes to the
        // card screen.
        return "^" + getString(R.string.otp_description_loan) + "^^";
    }

    private void initViews() {
        progressDialog = ViewUtils.createFontProgressDialog(this, false, getString(R.string.please_wait));

        loanNumber.setText(getIntent().getStringExtra("loan"));

        loanAmount.bindFormatter(tomanText, amountFormatter);
        long amount = getIntent().getLongExtra("amount", 0L);
        // A missing or zero "amount" extra leaves the field empty; for example 250000 becomes the
        // text "250000", set after the formatter is bound.
        if (amount != 0L) loanAmount.setText(String.valueOf(amount));

        depositsAdapter = new DepositsAdapter(this);
        spinnerAccount.getSpinner().setAdapter(depositsAdapter);

        if (!TextUtils.isEmpty(getIntent().getStringExtra("loan")))
            toolbarTitle.setText(R.string.pay_loan);
    }

    /**
     * Source, amount and loan are re-read from the form, not the response. The follow-up code is
     * the tracking code on success, else message plus error in parentheses, e.g. "Failed" and 12
     * give "Failed(12)"; finish() drops the form behind the receipt.
     */
    private void showReceipt(PayLoanResponse response) {
        Deposit source = (Deposit) spinnerAccount.getSpinner().getSelectedItem();
        String amount = loanAmount.getAmount();
        String loan = loanNumber.getText().toString();

        Intent intent = new Intent(this, ReceiptActivity.class);
        intent.putExtra("Status", true);
        intent.putExtra("Source", source.getDepositNumber());
        intent.putExtra("Destination", loan);
        intent.putExtra("DestinationHolder", "-");
        intent.putExtra("Date", CalendarUtils.persianFromCalendar(Calendar.getInstance()).getDateText());
        intent.putExtra("FollowupCode", response.isSuccessful() ? response.getTrackingCode() : response.getMessage() + "(" + response.getError() + ")");
        intent.putExtra("Amount", amount);
        startActivity(intent);

        finish();
    }

    private void showProgress(Boolean show) {
        // The showing check keeps a second loading signal from reopening the dialog; the keyboard
        // is hidden before the dialog covers the form.
        if (show && !progressDialog.isShowing()) {
            ViewUtils.hideKeyboard(this, getCurrentFocus());
            progressDialog.show();
        } else if (!show)
            progressDialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both branches re-read the spinner and fields at return time and parse the amount with
        // Long.parseLong; any result other than RESULT_OK sends no payment.
        if (requestCode == 1004 && resultCode == RESULT_OK) {//Deposit
            Deposit source = (Deposit) spinnerAccount.getSpinner().getSelectedItem();
            String amount = loanAmount.getAmount();
            String loan = loanNumber.getText().toString();
            String txPass = data.getStringExtra("TxPass");
            loanViewModel.payFromDeposit(loan, Long.parseLong(amount), source.getDepositNumber(), txPass);
        }

        // Passes the internet password, expiry date and CVV2 returned by CardInfoActivity straight
        // to the view model.
        if (requestCode == 1005 && resultCode == RESULT_OK) {//Card
            Deposit source = (Deposit) spinnerAccount.getSpinner().getSelectedItem();
            long amount = Long.parseLong(loanAmount.getAmount());
            String loan = loanNumber.getText().toString();
            String iPass = data.getStringExtra("InternetPassword");
            String expDate = data.getStringExtra("ExpirationDate");
            String cvv2 = data.getStringExtra("CVV2");
            loanViewModel.payByCard(loan, amount, source.getDepositNumber(), iPass, expDate, cvv2);
        }
    }

    @Override
    public dagger.android.AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }
}
