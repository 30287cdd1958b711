package co.dalvevel.izmb.ui.transfer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.ticket.TicketType;
import co.dalvevel.izmb.api.model.transfer.AchReason;
import co.dalvevel.izmb.api.model.transfer.AchReasonResponse;
import co.dalvevel.izmb.api.model.transfer.TransferType;
import co.dalvevel.izmb.db.entity.BankAccount;
import co.dalvevel.izmb.model.Deposit;
import co.dalvevel.izmb.model.DestinationType;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.ui.bank.deposits.DepositsViewModel;
import co.dalvevel.izmb.ui.common.AchReasonSpinnerAdapter;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.common.DepositsAdapter;
import co.dalvevel.izmb.ui.transfer.batch.BatchTransferDestinationsActivity;
import co.dalvevel.izmb.util.AnalyticsLogger;
import co.dalvevel.izmb.util.ResponseHandler;
import co.dalvevel.izmb.util.ViewUtils;
import co.dalvevel.izmb.widget.MessageDialog;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import java.util.List;

/**
 * First step of a batch transfer: the source account, whether the destinations are accounts or
 * IBANs (with the ACH reason for IBANs) and a description. The destination list itself is built in
 * BatchTransferDestinationsActivity, which this screen opens with those choices.
 */
public class BatchTransferActivity extends BaseActivity implements dagger.android.support.HasSupportFragmentInjector {

    private static final int REQUEST_DESTINATIONS = 1004;

    @BindView(R.id.spAccounts)
    Spinner accountsSpinner;
    @BindView(R.id.rgDestinationType)
    RadioGroup destinationTypeGroup;
    @BindView(R.id.rbAccount)
    RadioButton rbAccount;
    @BindView(R.id.rbIban)
    RadioButton rbIban;
    @BindView(R.id.layoutReason)
    ViewGroup reasonLayout;
    @BindView(R.id.spReason)
    Spinner reasonSpinner;
    @BindView(R.id.etDescription)
    EditText descriptionText;

    AnalyticsLogger analyticsLogger;
    DispatchingAndroidInjector<Fragment> fragmentInjector;
    ResponseHandler responseHandler;
    ViewModelProvider.Factory viewModelFactory;

    private DepositsViewModel depositsViewModel;
    private DepositsAdapter depositsAdapter;
    private AchReasonSpinnerAdapter reasonAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_batch_transfer);
        ButterKnife.bind(this);
        setTitle(R.string.batch_transfer);

        setupViews();

        depositsViewModel = new ViewModelProvider(this, viewModelFactory).get(DepositsViewModel.class);
        depositsViewModel.loadDeposits(true, false, true).observe(this, this::onDepositsLoaded);
        depositsViewModel.getAchReasons().observe(this, this::onReasonsLoaded);

        if (analyticsLogger != null)
            analyticsLogger.logScreen(this, getClass().getSimpleName());
    }

    private void setupViews() {
        depositsAdapter = new DepositsAdapter(this);
        accountsSpinner.setAdapter(depositsAdapter);

        reasonAdapter = new AchReasonSpinnerAdapter(this);
        reasonSpinner.setAdapter(reasonAdapter);

        rbAccount.setText(R.string.account);
        rbIban.setText(R.string.iban);
        destinationTypeGroup.setOnCheckedChangeListener((group, checkedId) -> updateReasonVisibility());
        rbAccount.setChecked(true);
        updateReasonVisibility();
    }

    /**
     * The ACH reason is asked for only when the destinations are IBANs.
     */
    private void updateReasonVisibility() {
        reasonLayout.setVisibility(getDestinationType() == DestinationType.IBAN ? View.VISIBLE : View.GONE);
    }

    private DestinationType getDestinationType() {
        return rbIban.isChecked() ? DestinationType.IBAN : DestinationType.ACCOUNT;
    }

    /**
     * Cleared first, because the live data may emit again after a login or a sync.
     */
    private void onDepositsLoaded(List<Deposit> deposits) {
        depositsAdapter.clear();
        if (deposits != null)
            depositsAdapter.addAll(deposits);
    }

    /**
     * A failed load leaves the spinner empty, and an IBAN batch is then refused for a missing
     * reason. The "other" reason is preselected when present.
     */
    private void onReasonsLoaded(LiveResponse<AchReasonResponse> response) {
        if (response != null && response.isSucceeded() && response.getData() != null) {
            List<AchReason> reasons = response.getData().parseReasons();
            reasonAdapter.clear();
            reasonAdapter.addAll(reasons);
            for (int i = 0; i < reasons.size(); i++) {
                if (reasons.get(i).getValue() != null && reasons.get(i).getValue().contains("سایر")) {
                    reasonSpinner.setSelection(i);
                    break;
                }
            }
        }
    }

    @OnClick(R.id.btnContinue)
    public void onContinueClick() {
        ViewUtils.hideKeyboard(this, getCurrentFocus());

        int position = accountsSpinner.getSelectedItemPosition();
        Deposit deposit = position < 0 ? null : depositsAdapter.getItem(position);
        if (deposit == null) {
            new MessageDialog(this, getString(R.string.err_empty_source));
            return;
        }

        DestinationType destinationType = getDestinationType();
        boolean iban = destinationType == DestinationType.IBAN;
        AchReason reason = null;
        if (iban) {
            int reasonPosition = reasonSpinner.getSelectedItemPosition();
            reason = reasonPosition < 0 ? null : reasonAdapter.getItem(reasonPosition);
            if (reason == null) {
                new MessageDialog(this, getString(R.string.err_select_reason));
                return;
            }
        }

        // Accounts that cannot withdraw alone and allow booklets go through the booklet path in
        // the next screen; cards and other accounts transfer at once.
        boolean withdrawAlone = true;
        boolean bookletInitEnabled = false;
        if (deposit instanceof BankAccount) {
            withdrawAlone = ((BankAccount) deposit).canWithdrawAlone();
            bookletInitEnabled = ((BankAccount) deposit).isBookletInitEnabled();
        }

        startActivityForResult(new Intent(this, BatchTransferDestinationsActivity.class)
                        .putExtra("destinationType", destinationType.name())
                        .putExtra("source", deposit.getDepositNumber())
                        .putExtra("AccountId", deposit.getDepositId())
                        .putExtra("Description", descriptionText.getText().toString())
                        .putExtra("Reason", reason == null ? null : reason.getCode())
                        .putExtra("withdrawAlone", withdrawAlone)
                        .putExtra("bookletInitEnabled", bookletInitEnabled)
                        .putExtra("TicketType", (iban ? TicketType.BATCH_ACH_TRANSFER : TicketType.BATCH_TRANSFER).name())
                        .putExtra("TransferType", TransferType.batch.name()),
                REQUEST_DESTINATIONS);
    }

    /**
     * The destinations screen returns RESULT_OK once the batch was sent or handed to the booklet
     * signers, which ends this transfer as well.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_DESTINATIONS && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }
}
