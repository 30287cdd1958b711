/*
 * Lets the user turn automatic loan payment on with a chosen deposit account, or off. Intent
 * extras "loan" and "account" fill the two text fields, and deposits loaded through
 * DepositsViewModel fill the spinner. Either button sends a request through LoanAutoPayViewModel.
 * The view model's loading flag drives the progress dialog, and its result goes to
 * ResponseHandler, which leads to a success or failure dialog. Closing that dialog finishes the
 * screen with RESULT_OK or RESULT_CANCELED, which LoanDetailActivity reads to decide whether to
 * reload.
 */
package co.dalvevel.izmb.ui.loan.detail;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.loan.LoanAutoPaymentResponse;
import co.dalvevel.izmb.model.Deposit;
import co.dalvevel.izmb.ui.bank.deposits.DepositsViewModel;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.common.DepositsAdapter;
import co.dalvevel.izmb.ui.common.MyAlertDialog;
import co.dalvevel.izmb.util.ResponseHandler;
import co.dalvevel.izmb.util.ViewUtils;
import co.dalvevel.izmb.widget.CustomSpinner;
import co.dalvevel.izmb.widget.MessageDialog;

import dagger.android.DispatchingAndroidInjector;

import java.util.List;

public class LoanAutoPayActivity extends BaseActivity implements dagger.android.support.HasSupportFragmentInjector {

    protected DispatchingAndroidInjector<Fragment> fragmentInjector;

    protected ViewModelProvider.Factory viewModelFactory;

    ResponseHandler responseHandler;

    @BindView(R.id.etLoanNumber) protected EditText loanNumber;
    @BindView(R.id.etCurrentAutoAccount) protected EditText currentAutoAccount;
    @BindView(R.id.spinnerAccount) protected CustomSpinner spinnerAccount;
    @BindView(R.id.btnEnableAutoPayment) protected TextView btnEnableAutoPayment;
    @BindView(R.id.btnDisableAutoPayment) protected TextView btnDisableAutoPayment;

    protected ProgressDialog progressDialog;

    protected DepositsViewModel depositViewModel;
    protected DepositsAdapter depositsAdapter;

    protected LoanAutoPayViewModel autoPayViewModel;

    @Override
    public dagger.android.AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_loan_auto_pay);
        ButterKnife.bind(this);

        // Both view models are scoped to this activity. The observers below use progressDialog and
        // depositsAdapter, so setupViews must run before they are registered.
        autoPayViewModel = ViewModelProviders.of(this, viewModelFactory).get(LoanAutoPayViewModel.class);
        depositViewModel = ViewModelProviders.of(this, viewModelFactory).get(DepositsViewModel.class);
        setupViews();

        autoPayViewModel.getLoading().observe(this, this::showProgress);
        autoPayViewModel.getAutoPayment().observe(this, this::handleAutoPayResponse);

        depositViewModel.loadDeposits(true, false, true).observe(this, this::updateDeposits);
    }

    private void showProgress(Boolean show) {
        // The isShowing check keeps repeated true values from re-showing the dialog. A null value
        // would throw while unboxing.
        if (show && !progressDialog.isShowing()) {
            ViewUtils.hideKeyboard(LoanAutoPayActivity.this, getCurrentFocus());
            progressDialog.show();
        } else if (!show) {
            progressDialog.dismiss();
        }
    }

    private void handleAutoPayResponse(LoanAutoPaymentResponse autoPaymentResponse) {
        // Which callback runs is decided inside ResponseHandler; both dialogs end the screen.
        responseHandler.handleResponseWithFallback(this, this::showSuccessDialog, this::showFailureDialog, autoPaymentResponse);
    }

    private void updateDeposits(List<Deposit> deposits) {
        // Clearing first makes each emission replace the list rather than append to it. A null
        // list leaves the spinner empty.
        depositsAdapter.clear();
        if (deposits != null) {
            depositsAdapter.addAll(deposits);
        }
    }

    private void setupViews() {
        progressDialog = ViewUtils.createFontProgressDialog(this, false, getString(R.string.please_wait));

        loanNumber.setText(getIntent().getStringExtra("loan"));
        currentAutoAccount.setText(getIntent().getStringExtra("account"));
        // With no "account" extra the field shows empty text, so the disable button is hidden
        // because there is nothing to disable.
        btnDisableAutoPayment.setVisibility(TextUtils.isEmpty(currentAutoAccount.getText().toString()) ? View.GONE : View.VISIBLE);

        depositsAdapter = new DepositsAdapter(this);
        spinnerAccount.getSpinner().setAdapter(depositsAdapter);
    }

    @OnClick(R.id.btnEnableAutoPayment)
    public void onApplyAutoPayClick(View view) {
        Deposit selectedDeposit = (Deposit) spinnerAccount.getSpinner().getSelectedItem();
        // getSelectedItem is null when no deposits have loaded, so no request is sent.
        if (selectedDeposit == null) {
            new MessageDialog(this, getString(R.string.err_empty_source));
            return;
        }
        autoPayViewModel.submitAutoPayment(loanNumber.getText().toString(), selectedDeposit.getDepositNumber());
    }

    @OnClick(R.id.btnDisableAutoPayment)
    public void onDisableAutoPayClick(View view) {
        // A null account number is the only thing that distinguishes this request from enabling.
        autoPayViewModel.submitAutoPayment(loanNumber.getText().toString(), null);
    }

    private void showSuccessDialog(LoanAutoPaymentResponse response) {
        MyAlertDialog.newInstance(null, getString(R.string.operation_success), null,
                getString(R.string.accept), null, this::finishOnSuccess
        ).show(getSupportFragmentManager(), "autopay");
    }

    private void finishOnSuccess(MyAlertDialog dialog) {
        dialog.dismiss();
        // RESULT_OK makes LoanDetailActivity reload the loan, so its auto-pay account updates.
        setResult(Activity.RESULT_OK);
        finish();
    }

    private void showFailureDialog(LoanAutoPaymentResponse response) {
        // Missing parts fall back to defaults. A null message with error "E1" gives the
        // operation_failed text followed by " (E1)", and a null error shows "-1".
        String msg = String.format("%s (%s)",
                response.getMessage() != null ? response.getMessage() : getString(R.string.operation_failed),
                response.getError() != null ? response.getError() : "-1");

        MyAlertDialog.newInstance(null, msg, null,
                getString(R.string.accept), null, this::finishOnCancel
        ).show(getSupportFragmentManager(), "autopay");
    }

    private void finishOnCancel(MyAlertDialog dialog) {
        dialog.dismiss();
        // RESULT_CANCELED leaves LoanDetailActivity without a reload.
        setResult(Activity.RESULT_CANCELED);
        finish();
    }
}
