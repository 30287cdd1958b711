/*
 * Collects the CVV2, expiry and internet password for a chosen card, then either submits a card
 * transfer or returns the credentials to the caller. onCreate binds views, gets the two view
 * models, sets up buttons in setupViews and observes the card to fill its details. The
 * live-password button requests a one-time password through requestCardOtp. The accept button
 * passes a one-second debounce and a cooldown check before validateAndTransfer runs. With a
 * non-empty Destination extra, requestTransferWithPassword submits the transfer and
 * onTransferResponse opens ReceiptActivity on success or failure; otherwise the collected values
 * go back through setResult.
 */
package co.dalvevel.izmb.ui.transfer.card;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.cardotp.CardOTPPasswordType;
import co.dalvevel.izmb.api.model.transfer.TransferResponse;
import co.dalvevel.izmb.db.entity.BankCard;
import co.dalvevel.izmb.db.entity.Destination;
import co.dalvevel.izmb.model.DestinationType;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.ui.bank.deposits.DepositsViewModel;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.common.DatePickerDialogFragment;
import co.dalvevel.izmb.ui.common.TransferTimerAlertDialog;
import co.dalvevel.izmb.ui.transfer.ReceiptActivity;
import co.dalvevel.izmb.util.AnalyticsLogger;
import co.dalvevel.izmb.util.ResponseHandler;
import co.dalvevel.izmb.util.StringUtils;
import co.dalvevel.izmb.util.ViewUtils;
import co.dalvevel.izmb.util.date.CalendarUtils;
import co.dalvevel.izmb.widget.InfoDialog;
import co.dalvevel.izmb.widget.MessageDialog;

import com.google.android.material.textfield.TextInputEditText;

import dagger.android.AndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.text.DecimalFormat;
import java.util.Calendar;

public class CardInfoActivity extends BaseActivity implements HasSupportFragmentInjector {
    @BindView(R.id.tvCard)
    TextView cardText;
    @BindView(R.id.tvTitle)
    TextView titleText;
    @BindView(R.id.tvBalance)
    TextView balanceText;
    @BindView(R.id.etExpirationYear)
    EditText expirationYearText;
    @BindView(R.id.etExpirationMonth)
    EditText expirationMonthText;
    @BindView(R.id.etCVV2)
    TextInputEditText cvv2Text;
    @BindView(R.id.etPassword)
    TextInputEditText passwordText;
    @BindView(R.id.btnAccept)
    Button acceptButton;
    @BindView(R.id.btnLivePassword)
    Button livePassButton;

    /**
     * Set through CardInfoActivityInjector; onCreate needs it for both view models, so it must be
     * assigned before onCreate.
     */
    ViewModelProvider.Factory viewModelFactory;
    ResponseHandler responseHandler;
    /**
     * Used only after a successful transfer, to record it with its destination type.
     */
    AnalyticsLogger analyticsLogger;

    private CardTransferViewModel transferViewModel;
    private DepositsViewModel cardsViewModel;
    /**
     * Elapsed-realtime timestamp of the last accepted accept tap; it starts at 0, so the first tap
     * passes the one-second check unless the device booted less than a second ago.
     */
    private long lastClickTime;
    /**
     * Created in setupViews before any request can start; shown while the OTP request or the
     * transfer runs and dismissed once a final status arrives.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_info);
        ButterKnife.bind(this);

        transferViewModel = ViewModelProviders.of(this, viewModelFactory).get(CardTransferViewModel.class);
        cardsViewModel = ViewModelProviders.of(this, viewModelFactory).get(DepositsViewModel.class);

        setupViews();

        long selectedId = getIntent().getLongExtra("CardId", 0L);
        // The card is observed rather than read once, so showCardDetails runs again on each change
        // and also handles a null card.
        cardsViewModel.getCardLiveData(selectedId).observe(this, card -> showCardDetails(card));
    }

    private void setupViews() {
        progressDialog = ViewUtils.createFontProgressDialog(this, false, getString(R.string.please_wait));

        String toolbarTitle = getIntent().getStringExtra("ToolbarTitle");
        if (toolbarTitle != null)
            this.toolbarTitle.setText(toolbarTitle);
        // The label reflects the two modes: an empty or absent Destination extra means this screen
        // only returns credentials, otherwise it performs the transfer.
        acceptButton.setText(getString(TextUtils.isEmpty(getIntent().getStringExtra("Destination")) ? R.string.accept : R.string.money_transfer));
        livePassButton.setOnClickListener(v -> onLivePasswordClick(v));
    }

    private void onLivePasswordClick(View v) {
        // PassActionType must name a CardOTPPasswordType constant; a null extra makes valueOf
        // throw NullPointerException, and an unknown name throws IllegalArgumentException.
        CardOTPPasswordType passType = CardOTPPasswordType.valueOf(getIntent().getStringExtra("PassActionType"));
        requestCardOtp(passType);
    }

    private void requestCardOtp(CardOTPPasswordType passType) {
        long selectedId = getIntent().getLongExtra("CardId", -1L);
        BankCard card = cardsViewModel.getCardById(selectedId);
        String cvv2 = cvv2Text.getText() != null ? cvv2Text.getText().toString() : null;
        // The year and month fields are joined in that order, so "29" and "11" give "2911"; the
        // length check below rejects any other length, such as "29" with "1".
        String expirationDate = expirationYearText.getText().toString() + expirationMonthText.getText().toString();

        // The checks run in the order CVV2, empty expiry, expiry length; the first failure shows a
        // MessageDialog and returns before the progress dialog or any request.
        if (cvv2 == null || cvv2.isEmpty()) {
            new MessageDialog(this, getString(R.string.err_empty_cvv2));
            return;
        }
        if (expirationDate.isEmpty()) {
            new MessageDialog(this, getString(R.string.err_empty_exp_date));
            return;
        }
        if (expirationDate.length() != 4) {
            new MessageDialog(this, getString(R.string.err_invalid_expiration_date));
            return;
        }

        // The OTP request uses OtpDescription, which CardDestinationHolderActivity fills with the
        // destination PAN, instead of the Destination extra.
        String destination = getIntent().getStringExtra("OtpDescription");
        progressDialog.show();
        // A card that is not found sends an empty PAN instead of stopping; the amount comes from
        // resolveAmount, so a string or a long Amount extra both work.
        transferViewModel.requestCardOtp(card != null ? card.getPan() : ""
                , expirationDate
                , cvv2
                , destination
                , resolveAmount()
                , passType).observe(this, res -> onOtpResponse(res));
    }

    /**
     * IN_PROGRESS updates keep the progress dialog up; a final status dismisses it and gives the
     * response to responseHandler with showPasswordSentMessage as the callback.
     */
    private void onOtpResponse(LiveResponse liveResponse) {
        if (liveResponse.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {

            progressDialog.dismiss();
            responseHandler.handleResponse(this, res -> showPasswordSentMessage(res), liveResponse);
        }
    }

    /**
     * Shows a fixed info message and moves focus to the password field, where the received code is
     * entered.
     */
    private void showPasswordSentMessage(LiveResponse res) {
        InfoDialog
                .newInstance("درخواست رمز پویا با موفقیت ثبت شد")
                .show(getSupportFragmentManager(), null);
        passwordText.requestFocus();
    }

    /**
     * Opens a date picker set to the current time, and applyExpirationDate receives the chosen
     * date. Focus moves to the password field at once, without waiting for the picker to close.
     */
    @OnClick
    protected void onExpirationSectionClick(View v) {
        // Select date
        Calendar now = Calendar.getInstance();
         DatePickerDialogFragment.newInstanceFromCalendar(
                 getString(R.string.select_expiration_date),
                 now, false, this::applyExpirationDate)
                .show(getSupportFragmentManager(), "date");
        passwordText.requestFocus();
    }

    /**
     * Expects a slash-separated date with the year first: "2029/11/05" sets year "29" and month
     * "11". A string without a slash makes parts[1] throw ArrayIndexOutOfBoundsException.
     */
    private void applyExpirationDate(String date) {
        String[] parts = date.split("/");
        expirationYearText.setText(parts[0].substring(2));
        expirationMonthText.setText(parts[1]);
    }

    private void showCardDetails(BankCard card) {
        // A null card shows "-"; otherwise the PAN is passed to StringUtils.insertEvery with 4 and
        // '-'.
        cardText.setText(card != null ? StringUtils.insertEvery(card.getPan(), 4, '-') : "-");

        if (card != null) {
            titleText.setText(card.getTitle());
            // An empty or null title hides the view so it takes no space.
            titleText.setVisibility(TextUtils.isEmpty(card.getTitle()) ? View.GONE : View.VISIBLE);

            DecimalFormat format = new DecimalFormat("###,###");
            // A balance of 2500000 shows "2,500,000" and the rials string under comma grouping; a
            // null balance shows "-" instead of a number.
            String displayText = String.format("%s %s", card.getBalance() != null ? format.format(card.getBalance()) : "-", getString(R.string.rials));
            balanceText.setText(displayText);

            String expirationDate = card.getExpirationDate();
            // A stored expiry is split as two-digit year then month, the same order used when
            // sending, so "2911" fills "29" and "11"; any other length leaves the fields as they
            // are.
            if (expirationDate != null && expirationDate.length() == 4) {
                expirationYearText.setText(expirationDate.substring(0, 2));
                expirationMonthText.setText(expirationDate.substring(2, 4));
            }
        }
    }

    @OnClick
    public void onAcceptClick() {
        // Taps within 1000 ms of the last accepted tap are ignored: taps at 5000 and 5600 ms run
        // once. The timestamp moves only on accepted taps.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000L)
            return;
        lastClickTime = SystemClock.elapsedRealtime();

        TransferTimerAlertDialog alertDialog = TransferTimerAlertDialog.newInstance();
        // While the repository's cooldown has not finished, shows the timer dialog with
        // getTransferLimit's seconds and does not attempt the transfer.
        if (!transferViewModel.isTransferAllowed()) {
            alertDialog.show(getSupportFragmentManager(), transferViewModel.getTransferLimit());
        } else {
            long selectedId = getIntent().getLongExtra("CardId", 0L);
            // Every value is read at tap time: the amount through resolveAmount, and the
            // credentials from the fields as typed.
            validateAndTransfer(
                    selectedId,
                    resolveAmount(),
                    getIntent().getStringExtra("Destination"),
                    cvv2Text.getText().toString(),
                    expirationYearText.getText().toString() + expirationMonthText.getText().toString(),
                    passwordText.getText().toString(),
                    getIntent().getStringExtra("Description"),
                    (Destination) getIntent().getSerializableExtra("Recipient"),
                    getIntent().getStringExtra("ReferenceCode"));
        }
    }

    /**
     * Checks run in order: CVV2 present, expiry present and four characters, password present and
     * at least five characters. A password of "1234" fails the length check. The first failure
     * shows a MessageDialog and returns.
     */
    private void validateAndTransfer(
            long selectedId
            , String amount
            , String destination
            , String cvv2
            , String expirationDate
            , String internetPassword
            , String description
            , Destination destinationRecipient
            , String referenceCode) {
        if (cvv2 == null || cvv2.isEmpty()) {
            new MessageDialog(this, getString(R.string.err_empty_cvv2));
            return;
        }
        if (expirationDate == null || expirationDate.isEmpty()) {
            new MessageDialog(this, getString(R.string.err_empty_exp_date));
            return;
        }
        if (expirationDate.length() != 4) {
            new MessageDialog(this, getString(R.string.err_invalid_expiration_date));
            return;
        }
        if (internetPassword == null || internetPassword.isEmpty()) {
            new MessageDialog(this, getString(R.string.err_empty_internet_password));
            return;
        }
        if (internetPassword.length() < 5) {
            new MessageDialog(this, getString(R.string.err_wrong_internet_pass_length));
            return;
        }
        // A non-empty destination sends the transfer from this screen, using the holder from the
        // DestinationHolder extra.
        if (!TextUtils.isEmpty(destination)) {
            requestTransferWithPassword(
                    selectedId, internetPassword, expirationDate, cvv2, destinationRecipient,
                    destination, amount, description, referenceCode, getDestinationHolder());
            return;
        }

        // With no destination, nothing is sent: the credentials, the inputs and the caller's
        // Extras bundle go back in a RESULT_OK intent, and this screen closes.
        Bundle extras = this.getIntent().getBundleExtra("Extras");

        setResult(RESULT_OK,
                new Intent()
                        .putExtra("CardId", selectedId)
                        .putExtra("CVV2", cvv2)
                        .putExtra("ExpirationDate", expirationDate)
                        .putExtra("InternetPassword", internetPassword)
                        .putExtra("Destination", destination)
                        .putExtra("Amount", amount)
                        .putExtra("Description", description)
                        .putExtra("Recipient", destinationRecipient)
                        .putExtra("Extras", extras));
        finish();
    }

    private void requestTransferWithPassword(
            long cardId
            , String internetPassword
            , String expirationDate
            , String cvv2
            , Destination destination
            , String destinationAccount
            , String amount
            , String description
            , String referenceCode
            , String destinationHolder) {
        // Hides the keyboard before the progress dialog appears, using the view that currently has
        // focus.
        ViewUtils.hideKeyboard(this, getCurrentFocus());

        progressDialog.show();

        BankCard card = cardsViewModel.getCardById(cardId);
        String cardNo = card != null ? card.getPan() : "";
        // IsFavorite defaults to true when the extra is absent; the holder read here is kept for
        // the receipt.
        boolean isFavorite = getIntent().getBooleanExtra("IsFavorite", true);
        String holder = getIntent().getStringExtra("DestinationHolder");
        // isAccount is true when the recipient's type equals DestinationType.ACCOUNT's value; the
        // destination account string and reference code are passed as received.
        transferViewModel.submitCardTransfer(cardNo, internetPassword, expirationDate, cvv2,
                destination.getType()==DestinationType.ACCOUNT.getValue(),
                destinationAccount, amount, description, referenceCode, destinationHolder)
                .observe(this, liveRes -> onTransferResponse(isFavorite, destination, cardNo, destinationAccount, holder, amount, liveRes));
    }

    /**
     * The favorite flag, recipient and display values are captured in the lambdas, so the
     * callbacks build the receipt without reading the intent again. A final status dismisses the
     * dialog, and handleResponseWithFallback receives separate success and failure callbacks.
     */
    private void onTransferResponse(boolean isFavorite, Destination destination, String cardNo, String destinationAccount, String holder, String amount, LiveResponse liveResponse) {
        if (liveResponse.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            progressDialog.dismiss();

            responseHandler.handleResponseWithFallback(this,
                    res -> onTransferSuccess(isFavorite, destination, cardNo, destinationAccount, holder, amount, liveResponse, res),
                    res -> onTransferFailure(cardNo, destinationAccount, holder, amount, liveResponse, res),
                    liveResponse);
        }
    }

    /**
     * A failure still opens the receipt, which then carries a false status and the
     * message-with-error text as the follow-up code.
     */
    private void onTransferFailure(String cardNo, String destinationAccount, String holder, String amount, LiveResponse liveResponse, LiveResponse res) {
        openReceipt(cardNo, destinationAccount, holder, amount, liveResponse);
    }

    private void onTransferSuccess(boolean isFavorite, Destination destination, String cardNo, String destinationAccount, String holder, String amount, LiveResponse liveResponse, LiveResponse res) {
        // Only when IsFavorite was true, the recipient gets flag 1 and is saved. The receipt opens
        // before the analytics event is logged.
        if (isFavorite) {
            destination.setFlag(1);
            cardsViewModel.saveDestination(destination);
        }
        openReceipt(cardNo, destinationAccount, holder, amount, liveResponse);
        analyticsLogger.logTransfer(AnalyticsLogger.TransferSource.CARD, DestinationType.getType(destination.getType()));
    }

    /**
     * Status is liveResponse.isSuccessful(). FollowupCode is the follow-up code on success;
     * otherwise it is the message followed by the error in parentheses, so "Failed" and "E1" give
     * "Failed(E1)". Date is the current time converted by CalendarUtils.persianFromCalendar.
     */
    private void openReceipt(String cardNo, String destinationAccount, String holder, String amount, LiveResponse<TransferResponse> liveResponse) {
        Intent intent = new Intent(this, ReceiptActivity.class)
                .putExtra("Status", liveResponse.isSuccessful())
                .putExtra("IsCard", true)
                .putExtra("Source", cardNo)
                .putExtra("Destination", destinationAccount)
                .putExtra("DestinationHolder", holder)
                .putExtra("Date", CalendarUtils.persianFromCalendar(Calendar.getInstance()).toDateString())
                .putExtra("FollowupCode", liveResponse.isSuccessful() ? liveResponse.getData().getFollowupCode() : liveResponse.getMessage() + "(" + liveResponse.getError() + ")")
                .putExtra("Amount", amount);
        startActivity(intent);

        // Closing with RESULT_OK and no data intent lets CardDestinationHolderActivity, which
        // started this screen with request 1001, finish as well and pass on a null intent.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * A non-zero long Amount extra wins; otherwise the string extra is returned. If Amount was
     * stored as a String, getLongExtra returns its 0 default on the type mismatch, so "50000"
     * comes back as "50000". A long 0 falls back to the string lookup, which then gives null.
     */
    private String resolveAmount() {
        String stringAmount = getIntent().getStringExtra("Amount");
        long longAmount = getIntent().getLongExtra("Amount", 0L);
        if (longAmount != 0L)
            return String.valueOf(longAmount);

        return stringAmount;
    }

    /**
     * Reads the holder name that CardDestinationHolderActivity sent with the intent.
     */
    private String getDestinationHolder() {
        return getIntent().getStringExtra("DestinationHolder");
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return null;
    }
}
