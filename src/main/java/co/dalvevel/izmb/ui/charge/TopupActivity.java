/*
 * Runs the mobile top-up purchase screen. The user picks a source deposit or card from a spinner,
 * a recipient number (typed or taken from contacts), an operator and an amount, and the purchase
 * then goes through a card-info screen and a top-up request. onCreate binds views, gets the two
 * view models, subscribes to their LiveData and builds the views in that order, because the
 * observers and the text watcher use the view models. Answers from the card-info, bank login,
 * add-card and contacts screens all return through onActivityResult, keyed by request code. A
 * finished top-up opens ReceiptActivity and closes this screen.
 */
package co.dalvevel.izmb.ui.charge;

import android.Manifest.permission;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.cardotp.CardOTPPasswordType;
import co.dalvevel.izmb.api.model.topup.TopupResponse;
import co.dalvevel.izmb.db.entity.BankCard;
import co.dalvevel.izmb.model.Deposit;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.model.Operation;
import co.dalvevel.izmb.model.OperatorType;
import co.dalvevel.izmb.ui.bank.deposits.DepositsViewModel;
import co.dalvevel.izmb.ui.bank.deposits.cardaddition.AddCardActivity;
import co.dalvevel.izmb.ui.charge.topup.AmountSelectorSheet;
import co.dalvevel.izmb.ui.charge.topup.OperatorSelectorSheet;
import co.dalvevel.izmb.ui.charge.topup.TopupViewModel;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.common.ContactsActivity;
import co.dalvevel.izmb.ui.common.DepositsAdapter;
import co.dalvevel.izmb.ui.common.FilteredCardsAlertDialog;
import co.dalvevel.izmb.ui.login.BankLoginActivity;
import co.dalvevel.izmb.ui.modernservices.AddCardDialog;
import co.dalvevel.izmb.ui.modernservices.ValidCardsDialog;
import co.dalvevel.izmb.ui.transfer.ReceiptActivity;
import co.dalvevel.izmb.ui.transfer.card.CardInfoActivity;
import co.dalvevel.izmb.util.ListUtils;
import co.dalvevel.izmb.util.ResponseHandler;
import co.dalvevel.izmb.util.StringUtils;
import co.dalvevel.izmb.util.ViewUtils;
import co.dalvevel.izmb.util.date.CalendarUtils;
import co.dalvevel.izmb.widget.MessageDialog;

import dagger.android.DispatchingAndroidInjector;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class TopupActivity extends BaseActivity implements dagger.android.support.HasSupportFragmentInjector {

    /**
     * Request codes keep apart each screen started for a result and the contacts permission
     * request when their answers arrive in onActivityResult and onRequestPermissionsResult.
     */
    private static final int CARD_INFO_REQUEST = 1001;
    private static final int BANK_LOGIN_REQUEST = 1002;
    private static final int BANK_ADD_CARD_REQUEST = 1003;
    private static final int CONTACTS_REQUEST = 1004;
    private static final int CONTACTS_PERMISSION_CODE = 1005;

    @BindView(R.id.source_accounts_layout)
    ViewGroup sourceAccountsLayout;
    @BindView(R.id.spDeposits)
    Spinner depositsSpinner;

    /**
     * Assigned from outside by TopupInjector; initViewModels reads it during onCreate, so it must
     * be set before then.
     */
    ViewModelProvider.Factory viewModelFactory;
    @BindView(R.id.etOperator)
    EditText etOperator;
    @BindView(R.id.etRecipient)
    EditText recipientMobile;
    @BindView(R.id.tvValidCards)
    TextView validCards;
    @BindView(R.id.btnAddCard)
    Button btnAddCard;

    private ProgressDialog progressDialog;
    @BindView(R.id.etAmount)
    EditText etAmount;

    DispatchingAndroidInjector<Fragment> fragmentInjector;

    /**
     * True when the last non-null deposit list had entries; showFilteredCardsIfNeeded uses it to
     * tell an account with no deposits apart from an adapter that ended up empty.
     */
    private boolean hasDeposits;
    /**
     * Makes the automatic filtered-cards check run only on the first non-null deposit list, not on
     * every later emission.
     */
    private boolean firstLoad = true;
    private DepositsViewModel depositsViewModel;
    private TopupViewModel topupViewModel;
    private DepositsAdapter depositsAdapter;
    /**
     * Set by TopupInjector; it turns finished LiveResponses into success or error handling in
     * handleTopupResponse and onPurchaseResult.
     */
    ResponseHandler liveResponseHandler;

    /**
     * Both view models are scoped to this activity through ViewModelProvider, so the same
     * instances come back after a configuration change.
     */
    private void initViewModels() {
        topupViewModel = new ViewModelProvider(this, viewModelFactory).get(TopupViewModel.class);
        depositsViewModel = new ViewModelProvider(this, viewModelFactory).get(DepositsViewModel.class);
    }

    @OnClick
    public void onAddCardBtnClick() {
        // The dialog gets two callbacks: one starts bank login and one starts card addition, each
        // as a result-returning screen under its own request code.
        AddCardDialog
                .newInstance(this::openBankLogin, this::openAddCard)
                .show(getFragmentManager(), null);
    }

    private void openBankLogin() {
        startActivityForResult(new Intent(this, BankLoginActivity.class), BANK_LOGIN_REQUEST);
    }

    private void openAddCard() {
        startActivityForResult(new Intent(this, AddCardActivity.class), BANK_ADD_CARD_REQUEST);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Card details come back here. The intent is kept in pendingResultIntent so that
            // onLoggedIn can resend it, and the deposit and amount are read as they stand now, not
            // as they were when purchase was tapped.
            case CARD_INFO_REQUEST:
                if (resultCode == RESULT_OK && data != null) {
                    pendingResultIntent = data;
                    var deposit = depositsAdapter.getItem(depositsSpinner.getSelectedItemPosition());
                    var pin2 = data.getStringExtra("InternetPassword");
                    var expDate = data.getStringExtra("ExpirationDate");
                    var cvv = data.getStringExtra("CVV2");
                    var amount = topupViewModel.getSelectedAmount();
                    submitTopup(deposit.getDepositNumber(), pin2, expDate, cvv, amount);
                }
                return;
            case BANK_ADD_CARD_REQUEST:
                // A returned card joins the spinner only when TOPUP is allowed for it. A null or
                // disallowed card forces the filtered-cards dialog, and a missing intent does
                // nothing.
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        var bankCard = (BankCard) data.getSerializableExtra("BankCard");
                        if (bankCard != null && depositsViewModel.isOperationAllowed(bankCard, Operation.TOPUP)) {
                            depositsAdapter.add(bankCard);
                            btnAddCard.setVisibility(View.GONE);
                            sourceAccountsLayout.setVisibility(View.VISIBLE);
                        } else {
                            showFilteredCardsIfNeeded(true);
                        }
                    }
                    return;
                }
                // not OK: falls through to the bank login check and then to the contact result below
            case BANK_LOGIN_REQUEST:
                // A successful login swaps the add-card button for the source list; a failed one
                // breaks out to the contact-number check below.
                if (resultCode == RESULT_OK) {
                    btnAddCard.setVisibility(View.GONE);
                    sourceAccountsLayout.setVisibility(View.VISIBLE);
                    return;
                }
                break;
            case CONTACTS_REQUEST:
                break;
            default:
                return;
        }
        // Reached for contacts results and for failed login or add-card results. The recipient is
        // filled only when the contacts.mobile extra exists, and setting it also runs the
        // TextWatcher that picks an operator from the number.
        if (data != null && data.getStringExtra("contacts.mobile") != null) {
            var recipientNumber = data.getStringExtra("contacts.mobile");
            recipientMobile.setText(recipientNumber);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topup);
        ButterKnife.bind(this);
        initViewModels();
        observeViewModels();
        setupViews();
    }

    @OnClick
    public void onRecipientListClick() {
        pickRecipientContact();
    }

    private void showValidCards() {
        ValidCardsDialog.newInstance(Operation.TOPUP).show(getSupportFragmentManager(), null);
    }

    /**
     * Clears the adapter first so that each emission replaces the list; a null list leaves it
     * empty, which shows the add-card button below.
     */
    private void onDepositsLoaded(List<Deposit> deposits) {
        depositsAdapter.clear();
        if (deposits != null) {
            hasDeposits = !deposits.isEmpty();
            depositsViewModel.saveDepositOperations(deposits, Operation.TOPUP);
            depositsAdapter.addAll(deposits);
            String passedSource = getIntent().getStringExtra("source");
            // Preselects the deposit whose number equals the source intent extra: for deposits A,
            // B and C with source B, the spinner moves to position 1.
            depositsSpinner.setSelection(deposits.indexOf(ListUtils.findFirst(deposits, d -> d.getDepositNumber().equals(passedSource))));
            if (firstLoad) {
                showFilteredCardsIfNeeded(false);
                firstLoad = false;
            }
        }
        if (depositsAdapter.isEmpty()) {
            btnAddCard.setVisibility(View.VISIBLE);
            sourceAccountsLayout.setVisibility(View.GONE);
        } else {
            btnAddCard.setVisibility(View.GONE);
            sourceAccountsLayout.setVisibility(View.VISIBLE);
        }
    }

    private void handleTopupResponse(String source, String mobile, long amount, LiveResponse response) {
        // IN_PROGRESS emissions are skipped so the wait dialog stays up. A final status dismisses
        // the dialog and hands the response to liveResponseHandler with startReceipt as its
        // callback.
        if (response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            progressDialog.dismiss();
            liveResponseHandler.handle(this, resp -> startReceipt(source, mobile, response, amount, resp), response);
        }
    }

    private void onLiveSuccess(LiveResponse liveResponse) {
        handleDeepLink();
    }

    private void startReceipt(String source, String mobile, LiveResponse topupResponse, long amount, LiveResponse liveResponse) {
        // FollowupCode holds the external transaction id on success. On failure it holds the
        // message and error joined as in Failed(500). The success branch casts the data to
        // TopupResponse.
        startActivity(new Intent(this, ReceiptActivity.class)
                .putExtra("Status", topupResponse.isSuccessful())
                .putExtra("Source", source)
                .putExtra("Date", CalendarUtils.persianFromCalendar(Calendar.getInstance()).toDateString())
                .putExtra("Destination", mobile)
                .putExtra("DestinationHolder", mobile)
                .putExtra("FollowupCode", topupResponse.isSuccessful()
                        ? ((TopupResponse) topupResponse.getData()).getExternalTxId()
                        : topupResponse.getMessage() + "(" + topupResponse.getError() + ")")
                .putExtra("Amount", String.valueOf(amount)));
        // Closing this screen means that leaving the receipt does not return to the filled form.
        finish();
    }

    private void showAmount(Long amount) {
        // A null amount clears the field; otherwise the digits are grouped by thousands, so 20000
        // shows as 20,000 in a locale that groups with commas.
        etAmount.setText(amount == null ? "" : new DecimalFormat("###,###").format(amount));
    }

    private void showOperator(OperatorType operatorType) {
        etOperator.setText(operatorType != null ? operatorType.getName() : "");
    }

    /**
     * Receives topupViewModel.options emissions and dismisses the wait dialog opened in
     * setupViews. Success runs onLiveSuccess, which applies any deep link; an error shows the
     * message and closes the screen.
     */
    private void onPurchaseResult(LiveResponse response) {
        progressDialog.dismiss();
        liveResponseHandler.handleWithCallbacks(this, this::onLiveSuccess, this::showErrorAndFinish, response);
    }

    private void showErrorAndFinish(LiveResponse response) {
        new MessageDialog(this, response.getMessage()).show();
        finish();
    }

    private void applyAmountText(String amountString) {
        try {
            // Expects plain digits only. Null, grouped text such as 20,000, or a value beyond the
            // long range throws, and the invalid-amount message shows instead of a selection.
            long amount = Long.parseLong(amountString);
            topupViewModel.selectAmount(amount);
        } catch (Exception e) {
            e.printStackTrace();
            new MessageDialog(this, getString(R.string.err_invalid_amount_input)).show();
        }
    }

    private void applyOperatorText(String operatorString) {
        try {
            // Upper-cases the text to match an OperatorType constant name; null input or an
            // unknown name throws and ends in the invalid-operator message.
            var operator = OperatorType.valueOf(operatorString.toUpperCase());
            topupViewModel.selectOperator(operator);
        } catch (Exception e) {
            e.printStackTrace();
            new MessageDialog(this, getString(R.string.err_invalid_operator_input)).show();
        }
    }

    private void showFilteredCardsIfNeeded(boolean failed) {
        // Shows the dialog when forced by failed, or when the last load reported deposits but the
        // adapter holds none; the dialog gets showValidCards as its callback.
        if (failed || (hasDeposits && depositsAdapter.isEmpty())) {
            FilteredCardsAlertDialog.newInstance(this::showValidCards)
                    .show(getSupportFragmentManager(), null);
        }
    }

    private void observeViewModels() {
        // Every observer is tied to this activity's lifecycle, and the amount and operator
        // observers mirror the view model's selection into the two fields.
        depositsViewModel.loadDeposits(false, true, true)
                .observe(this, this::onDepositsLoaded);

        topupViewModel.options.observe(this, this::onPurchaseResult);
        topupViewModel.selectedAmount.observe(this, this::showAmount);
        topupViewModel.selectedOperator.observe(this, this::showOperator);
    }

    private OperatorType getSelectedOperator() {
        return topupViewModel.getSelectedOperator();
    }

    private void onOperatorClick(View view) {
        new OperatorSelectorSheet().show(getSupportFragmentManager(), null);
    }

    private void onAmountClick(View view) {
        // An amount can be picked only after an operator; without one the user gets the
        // pick-operator prompt.
        if (topupViewModel.getSelectedOperator() == null) {
            new MessageDialog(this, getString(R.string.prompt_pick_operator)).show();
        } else {
            new AmountSelectorSheet().show(getSupportFragmentManager(), null);
        }
    }

    private void onValidCardsClick(View view) {
        ValidCardsDialog.newInstance(Operation.TOPUP).show(getSupportFragmentManager(), null);
    }

    /**
     * The last successful card-info result. It stays set after submitTopup, so each later
     * onLoggedIn call submits again with the same PIN2, expiry and CVV2.
     */
    private Intent pendingResultIntent;

    @Override
    public void onLoggedIn() {
        super.onLoggedIn();
        // Resends the stored card details together with the spinner's current deposit and the
        // currently selected amount.
        if (pendingResultIntent != null) {
            var deposit = depositsAdapter.getItem(depositsSpinner.getSelectedItemPosition());
            var pin2 = pendingResultIntent.getStringExtra("InternetPassword");
            var expDate = pendingResultIntent.getStringExtra("ExpirationDate");
            var cvv = pendingResultIntent.getStringExtra("CVV2");
            var amount = topupViewModel.getSelectedAmount();
            submitTopup(deposit.getDepositNumber(), pin2, expDate, cvv, amount);
        }
    }

    private void validateAndPurchase(Deposit deposit, String mobile) {
        // The checks run in order and stop at the first failure, each with its own message.
        if (deposit == null) {
            new MessageDialog(this, getString(R.string.err_empty_source)).show();
        } else if (mobile == null || mobile.equals("")) {
            new MessageDialog(this, getString(R.string.err_empty_destination)).show();
        } else if (!mobile.startsWith("09") || mobile.length() != 11) {
            new MessageDialog(this, getString(R.string.err_invalid_mobile)).show();
        } else if (getSelectedOperator() == null) {
            new MessageDialog(this, getString(R.string.prompt_pick_operator)).show();
        } else {
            var amount = topupViewModel.getSelectedAmount();
            // An amount of 0 means none has been picked yet. Card deposits (type 1) go to
            // CardInfoActivity with the amount and OTP text, and its answer returns as
            // CARD_INFO_REQUEST.
            if (amount == 0)
                new MessageDialog(this, getString(R.string.prompt_pick_amount)).show();
            else if (deposit.getType() == 1)
                startActivityForResult(new Intent(this, CardInfoActivity.class)
                                .putExtra("CardId", deposit.getDepositId())
                                .putExtra("OtpDescription", buildOtpDescription())
                                .putExtra("ToolbarTitle", getString(R.string.pay_by_card))
                                .putExtra("PassActionType", CardOTPPasswordType.TOP_UP.name())
                                .putExtra("Amount", amount),
                        CARD_INFO_REQUEST);
        }
    }

    /**
     * Hides the keyboard and shows the wait dialog. It then sends the operator's enum constant
     * name as its id and the recipient text as it reads now, and each emission of the returned
     * LiveData goes to handleTopupResponse.
     */
    private void submitTopup(String source, String pin2, String expDate, String cvv, long amount) {
        ViewUtils.hideKeyboard(this, getCurrentFocus());
        progressDialog.show();
        // Relies on an operator still being selected, which validateAndPurchase checked before
        // card entry.
        String operatorId = getSelectedOperator().name();
        var mobile = recipientMobile.getText().toString();
        topupViewModel.createTopup(source, pin2, expDate, cvv, operatorId, mobile, amount)
                .observe(this, r -> handleTopupResponse(source, mobile, amount, r));
    }

    @Override
    public dagger.android.AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    @OnClick
    public void onPurchaseClicked() {
        // Position -1 means nothing is selected; it becomes a null deposit, so validation reports
        // an empty source.
        var deposit = depositsSpinner.getSelectedItemPosition() == -1
                ? null : depositsAdapter.getItem(depositsSpinner.getSelectedItemPosition());
        var mobile = recipientMobile.getText().toString();
        validateAndPurchase(deposit, mobile);
    }

    private void pickRecipientContact() {
        // Without READ_CONTACTS the permission is requested, and the contacts screen opens from
        // onRequestPermissionsResult once it is granted. The extra tells that screen which class
        // opened it, here TopupActivity.
        if (ContextCompat.checkSelfPermission(this, permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{permission.READ_CONTACTS}, CONTACTS_PERMISSION_CODE);
        } else {
            var intent = new Intent(this, ContactsActivity.class);
            intent.putExtra("contacts.activityExtra", getClass().getSimpleName());
            startActivityForResult(intent, CONTACTS_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CONTACTS_PERMISSION_CODE) {
            // An empty result (a cancelled request) or a denial opens nothing, so the user has to
            // tap again.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                var intent = new Intent(this, ContactsActivity.class);
                intent.putExtra("contacts.activityExtra", getClass().getSimpleName());
                startActivityForResult(intent, CONTACTS_REQUEST);
            }
        }
    }

    private String buildOtpDescription() {
        return getString(R.string.otp_description_topup, StringUtils.formatPhoneWithSeparator(recipientMobile.getText().toString(), '*'));
    }

    private void handleDeepLink() {
        // Reached after a successful options response. Only intent data whose host is service is
        // applied, filling recipient, operator and amount from the query parameters mobile,
        // operator and amount.
        var data = getIntent().getData();
        if (data != null) {
            if (data.getHost() != null && data.getHost().equals("service")) {
                var mobile = data.getQueryParameter("mobile");
                var operator = data.getQueryParameter("operator");
                var amount = data.getQueryParameter("amount");
                // Setting the recipient first lets the TextWatcher guess an operator from the
                // number; applyOperatorText then overrides that guess when the operator parameter
                // is valid.
                recipientMobile.setText(mobile);
                applyOperatorText(operator);
                applyAmountText(amount);
            }
        }
    }

    private void setupViews() {
        // The wait dialog opened here stays up until onPurchaseResult or handleTopupResponse
        // dismisses it.
        progressDialog = ViewUtils.createFontProgressDialog(this, false, getString(R.string.please_wait));
        progressDialog.show();
        depositsAdapter = new DepositsAdapter(this);
        depositsSpinner.setAdapter(depositsAdapter);
        recipientMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit hands the whole current text to the view model, which picks an
                // operator from the number.
                topupViewModel.selectOperatorByName(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        validCards.setOnClickListener(this::onValidCardsClick);
        etAmount.setOnClickListener(this::onAmountClick);
        etOperator.setOnClickListener(this::onOperatorClick);
    }
}
