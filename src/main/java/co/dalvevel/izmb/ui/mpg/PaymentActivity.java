/*
 * Runs a payment opened from a link. The Intent's data URI supplies the merchant and reference
 * codes, and the purchase details are fetched and shown. The user then picks a source deposit,
 * enters the card secrets in CardInfoActivity, and the purchase is submitted before a receipt
 * screen opens. Results come back through onActivityResult under three request codes: 1001 after
 * adding a card, 1002 after bank login and 1003 with the card secrets. Fields filled from the info
 * response are reused by the purchase call and the receipt extras.
 */
package co.dalvevel.izmb.ui.mpg;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.cardotp.CardOTPPasswordType;
import co.dalvevel.izmb.api.model.mpg.PurchaseInfoResponse;
import co.dalvevel.izmb.api.model.mpg.PurchaseResponse;
import co.dalvevel.izmb.db.entity.BankCard;
import co.dalvevel.izmb.model.Deposit;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.ui.bank.deposits.DepositsViewModel;
import co.dalvevel.izmb.ui.bank.deposits.cardaddition.AddCardActivity;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.common.DepositsAdapter;
import co.dalvevel.izmb.ui.login.BankLoginActivity;
import co.dalvevel.izmb.ui.modernservices.AddCardDialog;
import co.dalvevel.izmb.ui.transfer.card.CardInfoActivity;
import co.dalvevel.izmb.util.ListUtils;
import co.dalvevel.izmb.util.ResponseHandler;
import co.dalvevel.izmb.util.StringUtils;
import co.dalvevel.izmb.util.ViewUtils;
import co.dalvevel.izmb.util.date.CalendarUtils;
import co.dalvevel.izmb.widget.MessageDialog;

import java.util.Calendar;
import java.util.List;

public class PaymentActivity extends BaseActivity implements dagger.android.support.HasSupportFragmentInjector {

    @BindView(R.id.root)
    ViewGroup root;
    @BindView(R.id.spDeposits)
    Spinner depositsSpinner;
    @BindView(R.id.source_accounts_layout)
    ViewGroup sourceAccountsLayout;
    @BindView(R.id.btnAddCard)
    Button btnAddCard;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.tvMerchantTitle)
    TextView tvMerchantTitle;
    @BindView(R.id.tvMerchantCode)
    TextView tvMerchantCode;
    @BindView(R.id.tvTerminalTitle)
    TextView tvTerminalTitle;
    @BindView(R.id.tvTerminalCode)
    TextView tvTerminalCode;

    /**
     * viewModel, depositsViewModel and responseHandler are used from onCreate onward, by
     * initViews, loadPurchaseInfo and the response handlers, so they must be non-null by then.
     */
    PurchaseViewModel viewModel;
    DepositsViewModel depositsViewModel;
    ResponseHandler responseHandler;

    private DepositsAdapter depositsAdapter;

    /**
     * The link that launched the activity; when it is null, no purchase info is requested.
     */
    private Uri dataUri;

    private ProgressDialog progressDialog;

    /**
     * First read from the link, then overwritten by the merchant code in the info response.
     */
    private String merchantCode;
    private String terminalCode;
    private String referenceNumber;
    /**
     * Set in onContinue from the chosen deposit, then read when submitting and when building the
     * receipt.
     */
    private String sourceDepositNumber;
    private String transactionSerial;
    /**
     * The raw amount from the info response. It stays 0 until the response arrives and is sent as
     * a string to CardInfoActivity.
     */
    private long amount = 0;

    private String terminalTitle;
    private String merchantTitle;
    private String traceNumber;
    private String redirectUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        ButterKnife.bind(this);


        // initViews must run before loadPurchaseInfo because it creates the progress dialog that
        // loadPurchaseInfo shows.
        initViews();

        dataUri = getIntent().getData();

        if (dataUri != null)
            loadPurchaseInfo();
    }

    private void startBankLogin() {
        startActivityForResult(new Intent(this, BankLoginActivity.class), 1002);
    }

    private void startAddCard() {
        startActivityForResult(new Intent(this, AddCardActivity.class), 1001);
    }

    private void loadPurchaseInfo() {

        // getQueryParameter returns null for a missing key, so a link without "ref" passes a null
        // reference number on to the request.
        merchantCode = getQueryParam("m");
        referenceNumber = getQueryParam("ref");

        progressDialog.show();
        // With this activity as lifecycle owner, updates arrive only while it is active, and each
        // one goes to handleInfoResponse.
        viewModel.getPurchaseInfo(merchantCode, referenceNumber).observe(this, this::handleInfoResponse);
    }

    private void handleInfoResponse(LiveResponse response) {
        // In-progress updates are ignored so the progress dialog stays up. Any other status closes
        // it and passes the response to the shared handler, which may call onInfoLoaded.
        if (response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            progressDialog.dismiss();
            responseHandler.handleResponse(this, newResponse -> onInfoLoaded(response, newResponse), response);
        }
    }

    private void onInfoLoaded(LiveResponse response, LiveResponse newResponse) {
        // Casts the data of the original response, not the handler's newResponse.
        showPurchaseInfo((PurchaseInfoResponse) response.getData());
    }

    private void showPurchaseInfo(PurchaseInfoResponse response) {
        root.setVisibility(View.VISIBLE);

        // Caches the values that submitPurchase and openReceipt need later.
        amount = response.getTransaction().getAmount();
        traceNumber = response.getTraceNumber();
        merchantTitle = response.getMerchantTitle();
        merchantCode = response.getMerchantCode();
        terminalTitle = response.getTerminalTitle();
        terminalCode = response.getTerminalCode();
        transactionSerial = response.getTransaction().getSerial();
        redirectUrl = response.getRedirectUrl();

        // String.valueOf prints the long as a plain number, for example 150000 with no grouping.
        tvAmount.setText(getString(R.string.mpg_amount_holder, StringUtils.valueOrDash(String.valueOf(response.getTransaction().getAmount()))));
        tvMerchantTitle.setText(getString(R.string.mpg_merchant_title_holder, StringUtils.valueOrDash(response.getMerchantTitle())));
        tvMerchantCode.setText(getString(R.string.mpg_merchant_code_holder, StringUtils.valueOrDash(response.getMerchantCode())));
        tvTerminalTitle.setText(getString(R.string.mpg_terminal_title_holder, StringUtils.valueOrDash(response.getTerminalTitle())));
        tvTerminalCode.setText(getString(R.string.mpg_terminal_code_holder, StringUtils.valueOrDash(response.getTerminalCode())));
    }

    private String getQueryParam(String key) {
        return dataUri.getQueryParameter(key);
    }

    private void initViews() {
        progressDialog = ViewUtils.createFontProgressDialog(this, false, getString(R.string.please_wait));
        depositsAdapter = new DepositsAdapter(this);
        depositsSpinner.setAdapter(depositsAdapter);

        // Deposits load separately from the purchase info, and each emission replaces the
        // spinner's contents in onDepositsLoaded.
        depositsViewModel.loadDeposits(false, true, true)
                .observe(this, this::onDepositsLoaded);
    }

    private void onDepositsLoaded(List<? extends Deposit> deposits) {
        // Clearing first keeps repeated emissions from adding the same entries twice.
        depositsAdapter.clear();

        if (deposits != null) {
            depositsAdapter.addAll(deposits);
            // Preselects the deposit whose number matches the "source" extra of the launching
            // Intent.
            String depositNumber = getIntent().getStringExtra("source");
            depositsSpinner.setSelection(deposits.indexOf(ListUtils.findFirst(deposits, deposit -> deposit.getDepositNumber().equals(depositNumber))));
        }

        // With no items only the add-card button shows; otherwise the deposit picker shows.
        if (depositsAdapter.isEmpty()) {
            btnAddCard.setVisibility(View.VISIBLE);
            sourceAccountsLayout.setVisibility(View.GONE);
        } else {
            btnAddCard.setVisibility(View.GONE);
            sourceAccountsLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1003 returns from CardInfoActivity, 1002 from BankLoginActivity and 1001 from
        // AddCardActivity.
        switch (requestCode) {
            case 1003:
                // If the card screen is cancelled or returns no data, no purchase is sent.
                if (resultCode == RESULT_OK && data != null) {
                    String internetPass = data.getStringExtra("InternetPassword");
                    String cvv2 = data.getStringExtra("CVV2");
                    String expirationDate = data.getStringExtra("ExpirationDate");
                    submitPurchase(internetPass, cvv2, expirationDate);
                }
                break;
            case 1002:
                // A successful login only swaps the add-card button for the deposit picker.
                if (resultCode == RESULT_OK) {
                    btnAddCard.setVisibility(View.GONE);
                    sourceAccountsLayout.setVisibility(View.VISIBLE);
                }
                break;
            case 1001:
                if (resultCode == RESULT_OK) {

                    btnAddCard.setVisibility(View.GONE);
                    sourceAccountsLayout.setVisibility(View.VISIBLE);


                    if (data != null) {
                        // The new card is added to the adapter directly, without reloading the
                        // deposit list.
                        BankCard bankCard = (BankCard) data.getSerializableExtra("BankCard");

                        if (bankCard != null) {
                            depositsAdapter.add(bankCard);
                        }
                    }
                }
                break;
        }
    }

    private void submitPurchase(String internetPassword, String cvv2, String expirationDate) {

        progressDialog.show();
        // Codes and serials come from the cached info response, sourceDepositNumber from
        // onContinue, and the secrets from the 1003 result.
        viewModel.purchase(merchantCode, terminalCode, referenceNumber, sourceDepositNumber, transactionSerial, traceNumber, sourceDepositNumber, internetPassword, cvv2, expirationDate)
                .observe(this, response -> handlePaymentResponse(response));
    }

    private void handlePaymentResponse(LiveResponse response) {
        // Same pattern as handleInfoResponse, but a handled result goes to onPaymentLoaded.
        if (response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            progressDialog.dismiss();
            responseHandler.handleResponse(this, newResponse -> onPaymentLoaded(response, newResponse), response);
        }
    }

    private void onPaymentLoaded(LiveResponse response, LiveResponse newResponse) {
        openReceipt((PurchaseResponse) response.getData());
    }

    private void openReceipt(PurchaseResponse response) {
        // Amount and follow-up code come from the purchase response. The other values are cached
        // fields, and the date is built from the device's current time.
        startActivity(new Intent(this, PaymentGatewayReceiptActivity.class)
                .putExtra("Status", response.isSuccessful())
                .putExtra("Source", sourceDepositNumber)
                .putExtra("Merchant", merchantTitle)
                .putExtra("MerchantCode", merchantCode)
                .putExtra("Terminal", terminalTitle)
                .putExtra("TerminalCode", terminalCode)
                .putExtra("RedirectUrl", redirectUrl)
                .putExtra("Amount", String.valueOf(response.getAmount()))
                .putExtra("Date", CalendarUtils.persianFromCalendar(Calendar.getInstance()).toDateString())
                .putExtra("FollowupCode", response.getFollowupCode())
                .putExtra("TxSerial", referenceNumber)
                .putExtra("TraceNumber", traceNumber)
        );
        // Finishing removes the payment screen, so going back from the receipt does not return to
        // it.
        finish();
    }

    @OnClick
    public void onAddNewCardClick() {
        // The dialog gets two callbacks: one starts bank login (request 1002) and the other starts
        // card addition (request 1001).
        AddCardDialog.newInstance(
                this::startBankLogin,
                this::startAddCard
        ).show(getFragmentManager(), null);
    }

    @OnClick
    public void onContinue(View view) {
        // A spinner with nothing selected reports -1. That case and a null item both show the
        // empty-source message.
        Deposit deposit = depositsSpinner.getSelectedItemPosition() == -1
                ? null
                : depositsAdapter.getItem(depositsSpinner.getSelectedItemPosition());

        if (deposit == null) {
            new MessageDialog(this, getString(R.string.err_empty_source));
            return;
        }
        sourceDepositNumber = deposit.getDepositNumber();
        // Request 1003 returns the secrets, which onActivityResult passes to submitPurchase.
        startActivityForResult(new Intent(this, CardInfoActivity.class)
                        .putExtra("CardId", deposit.getDepositId())
                        .putExtra("ToolbarTitle", getString(R.string.pay_by_card))
                        .putExtra("OtpDescription", getOtpDescription())
                        .putExtra("PassActionType", CardOTPPasswordType.PURCHASE.name())
                        .putExtra("Amount", String.valueOf(amount))
                , 1003);
    }

    private String getOtpDescription() {
        return getString(R.string.otp_description_payment);
    }

    @Override
    public dagger.android.AndroidInjector<Fragment> supportFragmentInjector() {
        return null;
    }
}
