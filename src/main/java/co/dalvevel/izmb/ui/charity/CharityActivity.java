/*
 * Runs a charity donation. It fills a deposits spinner and a charities spinner from two view
 * models, preselects the entries named by the "source" and "serviceId" intent extras, and
 * pre-fills the "amount" extra. Continue validates the selection and, depending on the deposit
 * type, opens a password screen (request 1001) or a card-details screen (request 1002) for a
 * result. onActivityResult reads the returned secrets and the current spinner selections and
 * starts the donation; a finished response leads to a receipt screen before this activity finishes
 * with RESULT_OK. Requests 1003 and 1004 handle bank login and card addition started from the
 * add-card dialog.
 */
package co.dalvevel.izmb.ui.charity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.cardotp.CardOTPPasswordType;
import co.dalvevel.izmb.api.model.charity.CharitiesResponse;
import co.dalvevel.izmb.api.model.charity.CharitiesResponse.Charity;
import co.dalvevel.izmb.api.model.charity.DonateResponse;
import co.dalvevel.izmb.db.entity.BankCard;
import co.dalvevel.izmb.model.Deposit;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.ui.bank.deposits.DepositsViewModel;
import co.dalvevel.izmb.ui.bank.deposits.cardaddition.AddCardActivity;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.common.DepositsAdapter;
import co.dalvevel.izmb.ui.common.DynamicWidgetsViewModel;
import co.dalvevel.izmb.ui.login.BankLoginActivity;
import co.dalvevel.izmb.ui.modernservices.AddCardDialog;
import co.dalvevel.izmb.ui.transfer.ReceiptActivity;
import co.dalvevel.izmb.ui.transfer.card.CardInfoActivity;
import co.dalvevel.izmb.ui.transfer.deposit.TransferPasswordActivity;
import co.dalvevel.izmb.util.AmountTextFormatter;
import co.dalvevel.izmb.util.AnalyticsLogger;
import co.dalvevel.izmb.util.ListUtils;
import co.dalvevel.izmb.util.ResponseHandler;
import co.dalvevel.izmb.util.ViewUtils;
import co.dalvevel.izmb.util.date.CalendarUtils;
import co.dalvevel.izmb.widget.MyFormattedEditText;
import co.dalvevel.izmb.widget.MessageDialog;

import dagger.android.AndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

public class CharityActivity extends BaseActivity implements HasSupportFragmentInjector {

    @BindView(R.id.etAmount)
    MyFormattedEditText amountText;

    @BindView(R.id.spDeposits)
    Spinner depositsSpinner;

    @BindView(R.id.spCharities)
    Spinner charitiesSpinner;

    @BindView(R.id.source_accounts_layout)
    ViewGroup sourceAccountsLayout;

    @BindView(R.id.btnAddCard)
    Button btnAddCard;

    @BindView(R.id.tvToman)
    TextView tomanText;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    @Inject
    ResponseHandler responseHandler;

    @Inject
    AmountTextFormatter amountConverter;

    @Inject
    AnalyticsLogger analyticsLogger;

    private ArrayAdapter<Charity> charitiesAdapter;
    private DepositsAdapter depositsAdapter;

    private CharityDonateViewModel charityViewModel;
    private DepositsViewModel depositsViewModel;

    /**
     * Last result from the password screen; onLoggedIn replays it to resubmit the transfer after a
     * login.
     */
    private Intent pendingTransferIntent;

    /**
     * The LiveData may emit IN_PROGRESS first, so only a later status closes the progress dialog;
     * responseHandler then receives openTransferReceipt as the callback for this response.
     */
    private void handleTransferResponse(ProgressDialog progressDialog, String source, String amount, LiveResponse donateResponse) {
        if (donateResponse.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            progressDialog.dismiss();
            responseHandler.handleResponse(this, baseResponse -> openTransferReceipt(source, donateResponse, amount, baseResponse), donateResponse);
        }
    }

    private void handleCharitiesResponse(ProgressDialog progressDialog, LiveResponse<CharitiesResponse> charitiesResponse) {
        if (charitiesResponse.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            progressDialog.dismiss();
            responseHandler.handleResponse(this, baseResponse -> populateCharities(baseResponse), charitiesResponse);
        }
    }

    /**
     * Clearing first keeps repeated emissions from stacking duplicate rows.
     */
    private void populateCharities(LiveResponse<CharitiesResponse> charitiesResponse) {
        charitiesAdapter.clear();

        List<Charity> charities = charitiesResponse.getData().getItems();
        for (Charity item : charities) {
            charitiesAdapter.add(item);
        }

        // Preselects the first charity whose serviceId equals the "serviceId" extra; charities
        // with a null serviceId never match.
        String serviceId = getIntent().getStringExtra("serviceId");
        charitiesSpinner.setSelection(charities.indexOf(ListUtils.findFirst(charities, charity -> charity.getServiceId() != null && charity.getServiceId().equals(serviceId))));
    }

    /**
     * Builds the receipt from two views of the same response. The charity title fills both
     * destination fields, and the date is the current time in the Persian calendar. The follow-up
     * field holds the follow-up code on success, or "message(error)" otherwise, e.g. message
     * Failed with error 12 gives "Failed(12)". The receipt is started before finish(), so the
     * caller sees RESULT_OK.
     */
    private void openTransferReceipt(String source, LiveResponse donateResponse, String amount, LiveResponse<DonateResponse> charityResponse) {
        Intent intent = new Intent(CharityActivity.this, ReceiptActivity.class)
                .putExtra("Status", true)
                .putExtra("Source", source)
                .putExtra("Destination", charityResponse.getData().getTitle())
                .putExtra("DestinationHolder", charityResponse.getData().getTitle())
                .putExtra("Date", CalendarUtils.persianFromCalendar(Calendar.getInstance()).toDateMinuteString())
                .putExtra("FollowupCode", donateResponse.isSuccessful() ? ((DonateResponse) donateResponse.getData()).getFollowupCode() : donateResponse.getMessage() + "(" + donateResponse.getError() + ")")
                .putExtra("Amount", amount);
        startActivity(intent);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Same receipt extras as openTransferReceipt; this one is reached from the card path through
     * handleCardResponse.
     */
    private void openCardReceipt(String source, LiveResponse donateResponse, String amount, LiveResponse<DonateResponse> charityResponse) {
        Intent intent = new Intent(CharityActivity.this, ReceiptActivity.class)
                .putExtra("Status", true)
                .putExtra("Source", source)
                .putExtra("Destination", charityResponse.getData().getTitle())
                .putExtra("DestinationHolder", charityResponse.getData().getTitle())
                .putExtra("Date", CalendarUtils.persianFromCalendar(Calendar.getInstance()).toDateMinuteString())
                .putExtra("FollowupCode", donateResponse.isSuccessful() ? ((DonateResponse) donateResponse.getData()).getFollowupCode() : donateResponse.getMessage() + "(" + donateResponse.getError() + ")")
                .putExtra("Amount", amount);
        startActivity(intent);
        setResult(RESULT_OK);
        finish();
    }

    private void openBankLogin() {
        Intent intent = new Intent(this, BankLoginActivity.class);
        // Request code 1003; onActivityResult hides the add-card button when it returns RESULT_OK.
        startActivityForResult(intent, 1003);
    }

    private void openAddCard() {
        Intent intent = new Intent(this, AddCardActivity.class);
        // Request code 1004; on RESULT_OK the returned BankCard extra, if present, is appended to
        // the deposits adapter.
        startActivityForResult(intent, 1004);
    }

    /**
     * A null list leaves the adapter empty, which switches the layout to the add-card button;
     * otherwise the deposit whose number equals the "source" extra is preselected.
     */
    private void populateDeposits(List<Deposit> deposits) {
        depositsAdapter.clear();

        if (deposits != null) {
            depositsAdapter.addAll(deposits);

            String depositNumber = getIntent().getStringExtra("source");
            depositsSpinner.setSelection(deposits.indexOf(ListUtils.findFirst(deposits, e -> e.getDepositNumber().equals(depositNumber))));
        }

        if (depositsAdapter.isEmpty()) {
            setAddAccountVisibility(true);
        } else {
            setAddAccountVisibility(false);
        }
    }

    /**
     * Checks the source, then the charity, then the amount, and shows the message for the first
     * one missing. Deposit type 0 goes to the transfer-password screen and type 1 to the
     * card-details screen, each carrying the amount so it comes back in the result. Any other type
     * does nothing.
     */
    private void startPayment(Deposit sourceDeposit, Charity destinationCharity, String amount) {
        if (sourceDeposit == null) {
            new MessageDialog(this, getString(R.string.err_empty_source)).show();
            return;
        }

        if (destinationCharity == null) {
            new MessageDialog(this, getString(R.string.err_empty_destination)).show();
            return;
        }

        if (TextUtils.isEmpty(amount)) {
            new MessageDialog(this, getString(R.string.err_empty_amount)).show();
            return;
        }

        int depositType = sourceDeposit.getType();
        switch (depositType) {
            case 0: { // account
                startActivityForResult(new Intent(this, TransferPasswordActivity.class)
                        .putExtra("AccountId", sourceDeposit.getDepositId())
                        .putExtra("Amount", amount), 1001);
                return;
            }
            case 1: { // card
                startActivityForResult(new Intent(this, CardInfoActivity.class)
                        .putExtra("CardId", sourceDeposit.getDepositId())
                        .putExtra("ToolbarTitle", getString(R.string.pay_by_card))
                        .putExtra("OtpDescription", getOtpDescription())
                        .putExtra("PassActionType", CardOTPPasswordType.CHARITY.name())
                        .putExtra("Amount", amount), 1002);
                return;
            }
        }
    }

    /**
     * Keeps the add-card button and the source-accounts layout mutually exclusive, so exactly one
     * of them is shown.
     */
    private void setAddAccountVisibility(boolean visible) {
        btnAddCard.setVisibility(visible ? View.VISIBLE : View.GONE);
        sourceAccountsLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    /**
     * Shows the progress dialog before observing the donate call, with this activity as the
     * lifecycle owner; handleCardResponse closes the dialog once the status leaves IN_PROGRESS.
     */
    private void payByCard(String sourceCard, String internetPassword, String expDate, String cvv2, String amount, String serviceId) {
        ProgressDialog progressDialog = ViewUtils.createFontProgressDialog(this, false, getString(R.string.please_wait));

        ViewUtils.hideKeyboard(this, getCurrentFocus());
        progressDialog.show();

        charityViewModel.donate(sourceCard, internetPassword, expDate, cvv2, amount, serviceId).observe(this, donateResponse -> handleCardResponse(progressDialog, sourceCard, amount, donateResponse));
    }

    /**
     * Transfer counterpart of payByCard: donateSimple takes the deposit number and transaction
     * password, and handleTransferResponse closes the dialog and opens the receipt.
     */
    private void payByTransfer(String sourceDeposit, String depositPassword, String amount, String serviceId) {
        ProgressDialog progressDialog = ViewUtils.createFontProgressDialog(this, false, getString(R.string.please_wait));

        ViewUtils.hideKeyboard(this, getCurrentFocus());
        progressDialog.show();

        charityViewModel.donateSimple(sourceDeposit, depositPassword, amount, serviceId).observe(this, charityResponse -> handleTransferResponse(progressDialog, sourceDeposit, amount, charityResponse));
    }

    private String getOtpDescription() {
        return null;
    }

    /**
     * The dialog stays up until handleCharitiesResponse sees a status other than IN_PROGRESS.
     */
    private void loadCharities() {
        ProgressDialog progressDialog = ViewUtils.createFontProgressDialog(this, false, getString(R.string.please_wait));
        progressDialog.show();
        charityViewModel.getCharities().observe(this, charitiesResponse -> handleCharitiesResponse(progressDialog, charitiesResponse));
    }

    /**
     * Must run before loadDeposits and loadCharities, whose callbacks fill these adapters.
     */
    private void setupAdapters() {
        depositsAdapter = new DepositsAdapter(this);
        depositsSpinner.setAdapter(depositsAdapter);

        charitiesAdapter = new ArrayAdapter<>(this, R.layout.item_simple);
        charitiesSpinner.setAdapter(charitiesAdapter);
    }

    private void loadDeposits() {
        depositsViewModel.loadDeposits(true, true, true).observe(this, this::populateDeposits);
    }

    private void handleCardResponse(ProgressDialog progressDialog, String source, String amount, LiveResponse donateResponse) {
        if (donateResponse.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            progressDialog.dismiss();
            responseHandler.handleResponse(this, baseResponse -> openCardReceipt(source, donateResponse, amount, baseResponse), donateResponse);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Deposit sourceDeposit = null;
        Charity destinationCharity = null;

        // Reads the current spinner selections before dispatching; a failed lookup is swallowed
        // and leaves the value null.
        try {
            sourceDeposit = depositsAdapter.getItem(depositsSpinner.getSelectedItemPosition());
            destinationCharity = charitiesAdapter.getItem(charitiesSpinner.getSelectedItemPosition());
        } catch (Exception ignored) {
        }

        switch (requestCode) {
            case 1001: {
                if (resultCode == RESULT_OK && data != null) {
                    // Kept so onLoggedIn can resend this transfer with the same password and
                    // amount.
                    pendingTransferIntent = data;

                    String txPass = data.getStringExtra("TxPass");
                    String amount = data.getStringExtra("Amount");

                    //noinspection ConstantConditions
                    payByTransfer(sourceDeposit.getDepositNumber(), txPass, amount, destinationCharity.getServiceId());
                }
                return;
            }
            case 1002: {
                if (resultCode == RESULT_OK && data != null) {
                    // The card path reads four extras from the card-details result; the source
                    // passed on is the selected deposit's number.
                    String internetPassword = data.getStringExtra("InternetPassword");
                    String expireTime = data.getStringExtra("ExpirationDate");
                    String cvv2 = data.getStringExtra("CVV2");
                    String amount = data.getStringExtra("Amount");

                    //noinspection ConstantConditions
                    payByCard(sourceDeposit.getDepositNumber(), internetPassword, expireTime, cvv2, amount, destinationCharity.getServiceId());
                }
                return;
            }
            case 1003: {
                if (resultCode == RESULT_OK) {
                    setAddAccountVisibility(false);
                }
                return;
            }
            case 1004: {
                if (resultCode == RESULT_OK) {
                    setAddAccountVisibility(false);

                    if (data != null) {
                        // A returned card is appended straight to the adapter without reloading
                        // deposits; the add-card button is hidden even when no card came back.
                        BankCard card = (BankCard) data.getSerializableExtra("BankCard");
                        if (card != null) {
                            depositsAdapter.add(card);
                        }
                    }
                }
                return;
            }
        }
    }

    @OnClick
    public void onAddNewCardClick() {
        // The dialog offers two actions, wired to openBankLogin and openAddCard.
        AddCardDialog.newInstance(this::openBankLogin, this::openAddCard).show(getFragmentManager(), null);
    }

    @OnClick
    public void onContinueClick() {
        // INVALID_POSITION means nothing is selected, e.g. in an empty spinner; it becomes null,
        // so startPayment shows the matching message instead of reading a missing item.
        Deposit sourceDeposit = depositsSpinner.getSelectedItemPosition() == Spinner.INVALID_POSITION ? null : depositsAdapter.getItem(depositsSpinner.getSelectedItemPosition());
        Charity destinationCharity = charitiesSpinner.getSelectedItemPosition() == Spinner.INVALID_POSITION ? null : charitiesAdapter.getItem(charitiesSpinner.getSelectedItemPosition());
        String amount = amountText.getAmount();

        startPayment(sourceDeposit, destinationCharity, amount);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charity);
        ButterKnife.bind(this);
        ViewModelProviders.of(this, viewModelFactory).get(DynamicWidgetsViewModel.class);

        setupAdapters();

        charityViewModel = ViewModelProviders.of(this, viewModelFactory).get(CharityDonateViewModel.class);
        depositsViewModel = ViewModelProviders.of(this, viewModelFactory).get(DepositsViewModel.class);

        loadDeposits();
        loadCharities();

        // The "amount" extra defaults to 0, and any value of 0 or less leaves the field empty
        // rather than showing 0.
        long amount = getIntent().getLongExtra("amount", 0L);
        amountText.bindFormatter(tomanText, amountConverter);
        amountText.setText(amount > 0 ? String.valueOf(amount) : "");
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return null;
    }

    @Override
    public void onLoggedIn() {
        super.onLoggedIn();
        // Only a stored password result triggers a resend, and the resend uses the spinner
        // selections current at login time, not those from the first attempt.
        if (pendingTransferIntent != null) {
            Deposit sourceDeposit = depositsAdapter.getItem(depositsSpinner.getSelectedItemPosition());
            Charity destinationCharity = charitiesAdapter.getItem(charitiesSpinner.getSelectedItemPosition());

            String txPass = pendingTransferIntent.getStringExtra("TxPass");
            String amount = pendingTransferIntent.getStringExtra("Amount");

            //noinspection ConstantConditions
            payByTransfer(sourceDeposit.getDepositNumber(), txPass, amount, destinationCharity.getServiceId());
        }
    }
}
