/*
 * Collects a transfer request (source deposit, amount, destination type, recipient, optional
 * comment and reason), validates it, and hands it to a follow-up screen to finish. onCreate binds
 * views and gets three view models from the injected factory. It then reads flight extras, starts
 * the deposit load, prefills from extras, checks login, applies any deep link and loads reasons.
 * The slider position (0 account, 1 IBAN, 2 mobile) is the shared state behind recipient type,
 * IBAN terms and reason visibility, ticket and transfer type, and validation. Request code 1001
 * with any result, or 1004 with RESULT_OK, closes this screen with RESULT_OK.
 */
package co.dalvevel.izmb.ui.transfer;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.ticket.TicketType;
import co.dalvevel.izmb.api.model.ticket.TransferLimitsResponse;
import co.dalvevel.izmb.api.model.transfer.AchReason;
import co.dalvevel.izmb.api.model.transfer.AchReasonResponse;
import co.dalvevel.izmb.api.model.transfer.TransferType;
import co.dalvevel.izmb.db.entity.Bank;
import co.dalvevel.izmb.db.entity.Destination;
import co.dalvevel.izmb.model.Deposit;
import co.dalvevel.izmb.model.DestinationType;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.ui.bank.deposits.DepositsViewModel;
import co.dalvevel.izmb.ui.common.AchReasonSpinnerAdapter;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.common.ContactsActivity;
import co.dalvevel.izmb.ui.common.DepositsAdapter;
import co.dalvevel.izmb.ui.common.MyAlertDialog;
import co.dalvevel.izmb.ui.login.BankLoginActivity;
import co.dalvevel.izmb.ui.tools.history.HistoryViewHolder;
import co.dalvevel.izmb.ui.transfer.deposit.DepositDestinationHolderActivity;
import co.dalvevel.izmb.ui.transfer.deposit.DepositViewModel;
import co.dalvevel.izmb.ui.transfer.deposit.TransferPasswordActivity;
import co.dalvevel.izmb.ui.transfer.limits.TransferLimitsDialog;
import co.dalvevel.izmb.ui.transfer.limits.TransferLimitsViewModel;
import co.dalvevel.izmb.util.AmountTextFormatter;
import co.dalvevel.izmb.util.AnalyticsLogger;
import co.dalvevel.izmb.util.ListUtils;
import co.dalvevel.izmb.util.ResponseHandler;
import co.dalvevel.izmb.util.ViewUtils;
import co.dalvevel.izmb.widget.CustomSlider;
import co.dalvevel.izmb.widget.MessageDialog;
import co.dalvevel.izmb.widget.MyFormattedEditText;
import co.dalvevel.izmb.widget.MyRecipientWidget;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.List;

import javax.inject.Inject;

public class DepositTransferActivity extends BaseActivity implements HasSupportFragmentInjector,
        AddCommentDialogFragment.CommentListener,
        DestinationsDialogFragment.DestinationCallback {

    @Inject
    AmountTextFormatter amountFormatter;
    @Inject
    ResponseHandler responseHandler;
    @Inject
    AnalyticsLogger analyticsLogger;
    @Inject
    DispatchingAndroidInjector<Fragment> androidInjector;
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    @BindView(R.id.spAccounts)
    Spinner accountsSpinner;
    @BindView(R.id.layoutTransferType)
    ViewGroup transferTypeLayout;
    @BindView(R.id.discrete_slider)
    CustomSlider discreteSlider;
    @BindView(R.id.tvToman)
    TextView tomanText;
    @BindView(R.id.etAmount)
    MyFormattedEditText amountText;
    @BindView(R.id.layoutRecipient)
    ViewGroup recipientLayout;
    @BindView(R.id.etRecipient)
    MyRecipientWidget recipientText;
    @BindView(R.id.ibanTerms)
    ViewGroup ibanTerms;
    @BindView(R.id.cbIbanTerms)
    AppCompatCheckBox cbIbanTerms;
    @BindView(R.id.spReason)
    Spinner reasonSpinner;
    @BindView(R.id.layoutReason)
    ViewGroup reasonLayout;
    private DepositsAdapter depositsAdapter;
    private AchReasonSpinnerAdapter reasonAdapter;
    /**
     * Supplies IBAN validation, bank lookup by BIC and the reason list.
     */
    private DepositViewModel transferViewModel;
    /**
     * Supplies the source deposits and whether a customer is loaded.
     */
    private DepositsViewModel depositsViewModel;
    private TransferLimitsViewModel transferStatusViewModel;
    /**
     * Set only through onCommentSubmitted and sent as the Description extra; stays null if the
     * user never adds one.
     */
    private String comment;
    /**
     * When true, recipient and transfer type controls are hidden and Continue goes to the password
     * screen with request code 1004.
     */
    private boolean isFlight;
    /** Set once the first deposit list has been checked against the "source" extra. */
    private boolean sourceChecked;
    private String flightTraceNumber;
    private String flightTxSerial;
    private ProgressDialog progressDialog;

    /**
     * Must run after ButterKnife.bind because it changes bound views. The amount field is disabled
     * here but is still filled later by prefillFromIntent.
     */
    private void readFlightExtras() {
        isFlight = getIntent().getBooleanExtra("IsFlight", false);
        if (isFlight) {
            flightTraceNumber = getIntent().getStringExtra("FlightTraceNumber");
            flightTxSerial = getIntent().getStringExtra("FlightTxSerial");
            amountText.setEnabled(false);
            transferTypeLayout.setVisibility(View.GONE);
            recipientLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Slider labels are given in the order account, IBAN, mobile, matching the positions 0, 1 and
     * 2 used by every position check in this class.
     */
    private void setupViews() {
        progressDialog = ViewUtils.createFontProgressDialog(this, false, getString(R.string.please_wait));
        depositsAdapter = new DepositsAdapter(this);
        accountsSpinner.setAdapter(depositsAdapter);
        discreteSlider.setLabels(getString(R.string.account), getString(R.string.iban), getString(R.string.mobile));
        amountText.bindFormatter(tomanText, amountFormatter);
        discreteSlider.setOnDiscreteSliderChangeListener((position) -> onDiscreteSliderChanged(position));
    }

    /**
     * Maps the destinationType extra to a slider position. For example, "IBAN" gives 1, "MOBILE"
     * gives 2, and null or any other value gives 0. An absent or zero amount leaves the field
     * empty rather than showing 0.
     */
    private void prefillFromIntent() {
        String destinationType = getIntent().getStringExtra("destinationType");
        String destination = getIntent().getStringExtra("destination");
        long amount = getIntent().getLongExtra("amount", 0);

        discreteSlider.setPosition(DestinationType.MOBILE.name().equals(destinationType) ? 2 :
                DestinationType.IBAN.name().equals(destinationType) ? 1 : 0);
        // Set after the position, so any clearing done by onDiscreteSliderChanged happens before
        // the recipient is filled in.
        recipientText.setRecipient(destination);
        amountText.setText(amount > 0 ? String.valueOf(amount) : "");
    }

    /**
     * Runs on each emission of the deposits LiveData, including reloads after login, so the
     * adapter is cleared first to avoid duplicate entries. A null list leaves the spinner empty
     * and does not set sourceChecked.
     */
    private void populateAccounts(List<Deposit> accounts) {
        depositsAdapter.clear();
        if (accounts != null) {
            depositsAdapter.addAll(accounts);
            String extraSource = getIntent().getStringExtra("source");
            // A missing source extra matches no deposit, because equals(null) is false, so
            // selected stays null and indexOf gives -1.
            Deposit selected = ListUtils.findFirst(accounts, (d) ->
                    d.getDepositNumber().equals(extraSource));
            int pos = accounts.indexOf(selected);
            accountsSpinner.setSelection(pos);
            String activity = getIntent().getStringExtra("activity") == null ? "" : getIntent().getStringExtra("activity");
            // The missing-source warning appears at most once, and only when opened from the
            // history transfer holder. sourceChecked is set after the first non-null list, so
            // later reloads stay silent.
            if (!sourceChecked && activity.equals(HistoryViewHolder.TransferViewHolder.class.getSimpleName()) && selected == null)
                new MessageDialog(this, getString(R.string.err_selected_source_not_exist));
            sourceChecked = true;
        }
    }

    /**
     * A failed response adds nothing, and the reason spinner stays empty. Reasons are appended on
     * success, so each emission adds to the adapter.
     */
    private void onAchReasonsLoaded(LiveResponse<AchReasonResponse> response) {
        if (response.isSucceeded()) {
            List<AchReason> reasons = response.getData().parseReasons();
            reasonAdapter.addAll(reasons);
            // Any exception while preselecting is printed, and the spinner keeps its default
            // selection.
            try {
                // preselect the "other" reason
                int defaultReason = reasons.indexOf(ListUtils.findFirst(reasons, (r) -> r.getValue().contains("سایر")));
                reasonSpinner.setSelection(defaultReason);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    private void finishOnDeepLinkDialog(MyAlertDialog dialog) {
        finish();
    }

    /**
     * Dismisses the dialog but keeps this activity open. After login, onLoggedIn reloads the
     * accounts.
     */
    private void openLoginFromDeepLink(MyAlertDialog dialog) {
        startActivity(new Intent(DepositTransferActivity.this, BankLoginActivity.class));
        dialog.dismiss();
    }

    /**
     * The recipient is cleared so that a value typed for one destination type is not carried into
     * another. Only position 1 (IBAN) shows the terms checkbox and the reason picker.
     */
    private void onDiscreteSliderChanged(int position) {
        recipientText.setText(null);
        DestinationType destinationType = position == 0 ? DestinationType.ACCOUNT :
                position == 1 ? DestinationType.IBAN : DestinationType.MOBILE;
        recipientText.setRecipientType(destinationType.name());
        ibanTerms.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        if (position == 1) reasonLayout.setVisibility(View.VISIBLE);
        else reasonLayout.setVisibility(View.GONE);
    }

    private void finishOnLoginRequired(MyAlertDialog dialog) {
        finish();
    }

    private void openLoginFromLoginRequired(MyAlertDialog dialog) {
        startActivity(new Intent(DepositTransferActivity.this, BankLoginActivity.class));
        dialog.dismiss();
    }

    /**
     * Reads from the captured response. The handler's own argument is not used, and the nested
     * data is passed straight to the dialog.
     */
    private void showTransferLimits(LiveResponse<TransferLimitsResponse> response, LiveResponse<?> responseStatus) {
        TransferLimitsDialog.newInstance(response.getData().getData()).show(getSupportFragmentManager(), "null");
    }

    /**
     * The warning is shown only when the "login" extra is true and no customer is loaded. Cancel
     * finishes the activity, and accept opens BankLoginActivity.
     */
    private void checkLoginRequired() {
        boolean isLoginRequired = getIntent().getBooleanExtra("login", false);
        if (isLoginRequired && !depositsViewModel.isCustomerLoaded())
            MyAlertDialog.newInstance(getString(R.string.warning),
                    getString(R.string.msg_login_required),
                    getString(R.string.cancel),
                    getString(R.string.accept),
                    (dialog) -> finishOnLoginRequired(dialog),
                    (dialog) -> openLoginFromLoginRequired(dialog)).show(getSupportFragmentManager(), null);
    }

    private void selectDestinationType(String type) {
        discreteSlider.setPosition(DestinationType.MOBILE.name().equals(type) ? 2 :
                DestinationType.IBAN.name().equals(type) ? 1 : 0);
    }

    /**
     * A progress state shows the shared dialog. Any other state dismisses it and leaves the
     * outcome to responseHandler, whose callback opens the limits dialog.
     */
    private void onTransferLimitsResult(LiveResponse<TransferLimitsResponse> response) {
        if (response.isInProgress()) progressDialog.show();
        else {
            progressDialog.dismiss();
            responseHandler.handleResponse(this, (r2) -> showTransferLimits(response, r2), response);
        }
    }

    private void observeTransferStatus() {
        transferStatusViewModel.limitsLiveData.observe(this, response -> onTransferLimitsResult(response));
    }


    /**
     * The ticket type follows the current slider, so IBAN selected requests ACH limits, and
     * account or mobile requests normal limits.
     */
    @OnClick(R.id.tvSecurityTicketUsagePolicy)
    public void getTransferStatus(View view) {
        String ticketType = getTicketType();
        transferStatusViewModel.loadLimits(ticketType);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1001 (destination holder) closes this screen whatever its result. Code 1004 (flight
        // password) closes it only on RESULT_OK. A cancelled flight payment leaves the form open.
        if (requestCode == 1001 || (requestCode == 1004 && resultCode == Activity.RESULT_OK)) {
            setResult(Activity.RESULT_OK);
            finish();
        } else if (requestCode == 1003 && resultCode == Activity.RESULT_OK
                && data.getStringExtra("contacts.mobile") != null) {
            String receiver = data.getStringExtra("contacts.mobile");
            recipientText.setRecipient(receiver);
        }
    }

    @OnClick(R.id.btnAddComment)
    public void onAddCommentClick() {
        AddCommentDialogFragment.newInstance(comment).show(getSupportFragmentManager(), null);
    }

    /**
     * Checks run in a fixed order. The first failure shows its message and stops, so only one
     * error is shown per tap. For example, at position 2 the recipient "0912345678" has length 10
     * and fails the mobile check, while "09123456789" passes.
     */
    private void submitTransfer(Deposit selectedDeposit, String amount, String recipient, AchReason reason) {

        if (selectedDeposit == null) {
            new MessageDialog(this, getString(R.string.err_empty_source));
            return;
        }

        if (amount == null || amount.isEmpty()) {
            new MessageDialog(this, getString(R.string.err_empty_amount));
            return;
        }
        int position = discreteSlider.getPosition();
        // Flight mode skips the empty-recipient check because its recipient field is hidden.
        if (!isFlight && (recipient == null || recipient.isEmpty())) {
            new MessageDialog(this, getString(R.string.err_empty_destination));
            return;
        }
        if (position == 1 && !transferViewModel.isValidIban(recipient)) {
            new MessageDialog(this, getString(R.string.err_invalid_iban));
            return;
        }
        if (position == 2 && !(recipient.startsWith("09") && recipient.length() == 11)) {
            new MessageDialog(this, getString(R.string.err_invalid_mobile));
            return;
        }
        // Runs only after isValidIban passes, so this rejection applies only to well-formed IBANs.
        if (position == 1 && Destination.isIranZaminIBAN(recipient)) {
            new MessageDialog(this, getString(R.string.err_transfer_to_iz_iban_not_permitted));
            return;
        }
        if (position == 1 && !cbIbanTerms.isChecked()) {
            new MessageDialog(this, getString(R.string.err_iban_terms_not_agreed));
            return;
        }
        if (position == 1 && reason == null) {
            new MessageDialog(this, getString(R.string.err_select_reason));
            return;
        }

        Intent intent;
        int requestCode;
        // The flight route sends only the trace number, serial, account and amount. Comment,
        // reason and destination are not passed.
        if (isFlight) {
            intent = new Intent(DepositTransferActivity.this, TransferPasswordActivity.class)
                    .putExtra("IsFlight", true)
                    .putExtra("FlightTraceNumber", flightTraceNumber)
                    .putExtra("FlightTxSerial", flightTxSerial)
                    .putExtra("AccountId", selectedDeposit.getDepositId())
                    .putExtra("Amount", amount);
            requestCode = 1004;
        } else {
            // The destination type comes from the slider at submit time. An IBAN transfer also
            // carries a note and the reason code; other types send null for both.
            DestinationType destinationType = getDestinationType();
            String note = destinationType == DestinationType.IBAN ?
                    getString(R.string.iban_transfer_note) : null;
            Destination dest = new Destination(recipient, null, destinationType.getValue());
            intent = new Intent(DepositTransferActivity.this, DepositDestinationHolderActivity.class)
                    .putExtra("AccountId", selectedDeposit.getDepositId())
                    .putExtra("Amount", amount)
                    .putExtra("Destination", recipient)
                    .putExtra("Description", comment)
                    .putExtra("Recipient", dest)
                    .putExtra("Reason", reason == null ? null : reason.getCode())
                    .putExtra("TicketType", getTicketType())
                    .putExtra("TransferType", getTransferType())
                    .putExtra("Note", note);
            requestCode = 1001;
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * A spinner with no selection reports -1, which becomes null here, so submitTransfer can
     * report the empty source or treat the reason as absent.
     */
    @OnClick(R.id.btnContinue)
    public void onContinueClick() {

        Deposit selectedDeposit = accountsSpinner.getSelectedItemPosition() == -1 ? null : depositsAdapter
                .getItem(accountsSpinner.getSelectedItemPosition());
        String amount = amountText.getAmount();
        String recipient = recipientText.getRecipient();
        AchReason reason = reasonSpinner.getSelectedItemPosition() != -1 ? reasonAdapter.getItem(reasonSpinner.getSelectedItemPosition()) : null;
        submitTransfer(selectedDeposit, amount, recipient, reason);
    }

    /**
     * Order matters. Views must be bound before setupViews and readFlightExtras. The view models
     * must exist before the load, login and reason calls. prefillFromIntent runs before
     * handleDeepLink, so deep link values override intent extras.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit_transfer);
        ButterKnife.bind(this);
        setupViews();
        transferViewModel = new ViewModelProvider(this, viewModelFactory).get(DepositViewModel.class);
        depositsViewModel = new ViewModelProvider(this, viewModelFactory).get(DepositsViewModel.class);
        transferStatusViewModel = new ViewModelProvider(this, viewModelFactory).get(TransferLimitsViewModel.class);
        readFlightExtras();
        loadAccounts();
        prefillFromIntent();
        checkLoginRequired();
        handleDeepLink();
        loadAchReasons();
        observeTransferStatus();
    }

    /**
     * Mobile opens the device contacts, and account or IBAN opens saved destinations filtered by
     * the current type.
     */
    @OnClick(R.id.btnRecipientList)
    public void onRecipientsClick() {
        if (getDestinationType() == DestinationType.MOBILE) openContacts(Manifest.permission.READ_CONTACTS);
        else
            DestinationsDialogFragment.newInstance(getDestinationType()).show(getSupportFragmentManager(), null);
    }

    /**
     * Without permission, it requests it with code 1002, and onRequestPermissionsResult opens the
     * contacts. With permission, contacts open directly with code 1003.
     */
    private void openContacts(String permission) {
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{permission}, 1002);
        } else {
            Intent intent = new Intent(this, ContactsActivity.class);
            intent.putExtra("contacts.activityExtra", getClass().getSimpleName());
            startActivityForResult(intent, 1003);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array or a denial does nothing, leaving the recipient unchanged.
        if (requestCode == 1002 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(this, ContactsActivity.class);
                intent.putExtra("contacts.activityExtra", getClass().getSimpleName());
                startActivityForResult(intent, 1003);
            }
        }
    }

    /**
     * Each call observes the LiveData returned by loadDeposits, and populateAccounts handles every
     * emission.
     */
    private void loadAccounts() {
        depositsViewModel.loadDeposits(true, false, true)
                .observe(this, accounts -> populateAccounts(accounts));
    }

    private DestinationType getDestinationType() {
        int position = discreteSlider.getPosition();
        return position == 0 ? DestinationType.ACCOUNT : position == 1 ? DestinationType.IBAN : DestinationType.MOBILE;
    }

    private void loadAchReasons() {
        reasonAdapter = new AchReasonSpinnerAdapter(this);
        reasonSpinner.setAdapter(reasonAdapter);
        transferViewModel.getAchReasons().observe(this, response -> onAchReasonsLoaded(response));
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return androidInjector;
    }


    /**
     * IBAN maps to the ACH ticket type; account and mobile both map to the normal one.
     */
    private String getTicketType() {
        boolean iban = getDestinationType() == DestinationType.IBAN;
        return iban ? TicketType.NORMAL_ACH_TRANSFER.name() : TicketType.NORMAL_TRANSFER.name();
    }

    /**
     * Same mapping as getTicketType, expressed as the transfer type name sent to the next screen.
     */
    private String getTransferType() {
        boolean iban = getDestinationType() == DestinationType.IBAN;
        return iban ? TransferType.ach.name() : TransferType.normal.name();
    }

    /**
     * Without a loaded customer it shows the login dialog, yet it still applies the query
     * parameters. A missing type selects position 0, and a missing amount or destination clears
     * its field.
     */
    private void handleDeepLink() {
        Uri uri = getIntent().getData();
        if (uri != null) {
            if (!depositsViewModel.isCustomerLoaded())
                MyAlertDialog.newInstance(getString(R.string.warning),
                        getString(R.string.msg_login_required),
                        getString(R.string.cancel),
                        getString(R.string.accept),
                        (dialog) -> finishOnDeepLinkDialog(dialog),
                        (dialog) -> openLoginFromDeepLink(dialog)).show(getSupportFragmentManager(), null);
            String destination = uri.getQueryParameter("destination");
            String amount = uri.getQueryParameter("amount");
            String type = uri.getQueryParameter("type");
            selectDestinationType(type);
            amountText.setText(amount);
            recipientText.setRecipient(destination);
        }
    }

    @Override
    public void onDestinationSelected(DestinationsDialogFragment dialogFragment, String destination) {
        recipientText.setRecipient(destination);
        dialogFragment.dismiss();
    }

    @Override
    public void onCommentSubmitted(AddCommentDialogFragment dialogFragment, String comment) {
        this.comment = comment;
        dialogFragment.dismiss();
    }

    /**
     * Resolves a bank from the transfer view model by BIC.
     */
    @Override
    public Bank getBank(String bic) {
        return transferViewModel.findBank(bic);
    }

    /**
     * Reloads the deposits after login so the source spinner fills once a customer exists.
     */
    @Override
    public void onLoggedIn() {
        super.onLoggedIn();
        loadAccounts();
    }

}
