/*
 * Final step of a deposit transfer: it shows the source account and collects the transfer
 * password, plus a numeric security ticket when the ticket type's limits require one. On accept it
 * submits a flight purchase, or a direct or booklet transfer through DepositViewModel. When no
 * destination is given or DoTransfer is false, it instead returns the password, ticket and
 * transfer data to the caller without sending anything. Transfer results open ReceiptActivity or
 * BookletSignersActivity and finish with RESULT_OK. Limits load in onCreate into
 * ticketViewModel.limitsLiveData, which isTicketRequired, the ticket section and the limits dialog
 * all read afterwards.
 */
package co.dalvevel.izmb.ui.transfer.deposit;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.booklet.BookletTransferResponse;
import co.dalvevel.izmb.api.model.ticket.TransferLimitsResponse;
import co.dalvevel.izmb.api.model.transfer.TransferResponse;
import co.dalvevel.izmb.db.entity.BankAccount;
import co.dalvevel.izmb.db.entity.Destination;
import co.dalvevel.izmb.model.DestinationType;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.ui.bank.deposits.DepositsViewModel;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.common.TransferTimerAlertDialog;
import co.dalvevel.izmb.ui.transfer.ReceiptActivity;
import co.dalvevel.izmb.ui.transfer.booklet.BookletSignersActivity;
import co.dalvevel.izmb.ui.transfer.limits.TransferLimitsDialog;
import co.dalvevel.izmb.ui.transfer.limits.TransferLimitsViewModel;
import co.dalvevel.izmb.util.AnalyticsLogger;
import co.dalvevel.izmb.util.ResponseHandler;
import co.dalvevel.izmb.util.ViewUtils;
import co.dalvevel.izmb.util.date.CalendarUtils;
import co.dalvevel.izmb.widget.InfoDialog;
import co.dalvevel.izmb.widget.MessageDialog;
import co.dalvevel.izmb.widget.RetryDialog;

import com.google.android.material.textfield.TextInputEditText;

import dagger.android.AndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Calendar;

public class TransferPasswordActivity extends BaseActivity implements HasSupportFragmentInjector {

    /**
     * Assigned from outside before onCreate, which builds all three view models from it.
     */
    ViewModelProvider.Factory viewModelFactory;
    /**
     * Routes each finished response to a success callback or, through handleResponseWithFallback,
     * to a fallback.
     */
    ResponseHandler responseHandler;

    /**
     * Records a successful deposit transfer together with its destination type.
     */
    AnalyticsLogger analyticsTracker;

    private DepositViewModel transferViewModel;
    private DepositsViewModel depositViewModel;
    // limit ticket
    private TransferLimitsViewModel ticketViewModel;
    /**
     * Copied from the account in showAccountDetails, and together they choose between a booklet
     * and a direct transfer in submitDepositTransfer. Both stay false until the account LiveData
     * first emits.
     */
    private boolean canWithdrawAlone, bookletInitEnabled;
    /**
     * Taken from the IsFlight extra on each accepted click.
     */
    private boolean isFlight;

    // limit ticket
    @BindView(R.id.layoutTicket)
    FrameLayout layoutTicket;
    @BindView(R.id.tvTicketTitle)
    TextView tvTicketTitle;
    @BindView(R.id.tvSecurityTicketLimit)
    TextView tvSecurityTicketLimit;

    @BindView(R.id.tvAccount)
    TextView accountText;
    @BindView(R.id.tvTitle)
    TextView titleText;
    @BindView(R.id.tvBalance)
    TextView balanceText;
    @BindView(R.id.etTicket)
    TextInputEditText etTicket;

    @BindView(R.id.etPassword)
    TextInputEditText passwordText;

    @BindView(R.id.btnAccept)
    Button acceptButton;

    /**
     * Shared dialog for limit loading and ticket requests, created in onCreate. Transfers use
     * their own per-submission dialogs instead.
     */
    private ProgressDialog progressDialog;

    /**
     * Runs on each account emission. Besides filling the views, it refreshes the two capabilities
     * that decide the transfer path.
     */
    private void showAccountDetails(BankAccount account) {
        accountText.setText(account.getNumber());
        titleText.setText(account.getTitle());
        NumberFormat formatter = new DecimalFormat("###,###");
        // Example: a balance of 2500000 prints as 2,500,000 in an English locale, followed by the
        // rials string.
        balanceText.setText(String.format("%s %s", formatter.format(account.getBalance()), getString(R.string.rials)));
        canWithdrawAlone = account.canWithdrawAlone();
        bookletInitEnabled = account.isBookletInitEnabled();
    }

    /**
     * Waits for a final status, then dismisses the shared dialog that requestTicket showed and
     * lets responseHandler decide whether showTicketRequested runs.
     */
    private void handleTicketRequest(LiveResponse response) {
        if (!response.isNotInProgress())
            return;

        progressDialog.dismiss();

        responseHandler.handleResponse(this, r -> showTicketRequested(r), response);
    }

    /**
     * progress is the dialog created for this submission, separate from the shared progressDialog.
     */
    private void handleBookletTransfer(ProgressDialog progress, String source, String destination, String holder, String amount, LiveResponse<BookletTransferResponse> response) {
        if (response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            progress.dismiss();

            responseHandler.handleResponse(this, r -> onBookletResponse(response, source, destination, holder, amount, r), response);
        }
    }

    /**
     * The success path saves the favorite and logs analytics before opening the receipt. The
     * fallback opens the receipt without either, and navigateToReceipt then marks it failed when
     * the response is not successful.
     */
    private void handleDepositTransfer(ProgressDialog progress, boolean isFavorite, Destination destination, String source, String destinationNumber, String holder, String amount, String note, LiveResponse<TransferResponse> response) {
        if (response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            progress.dismiss();

            responseHandler.handleResponseWithFallback(
                    this,
                    r -> completeDepositTransfer(isFavorite, destination, source, destinationNumber, holder, amount, note, response, r),
                    r -> showReceiptOnFailure(source, destinationNumber, holder, amount, note, response, r),
                    response
            );
        }
    }

    /**
     * Used for flight purchases. Success finishes with RESULT_OK, while the fallback shows the
     * server message and finishes with no result set.
     */
    private void handleTransferResult(ProgressDialog progress, LiveResponse response) {
        if (response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            progress.dismiss();

            responseHandler.handleResponseWithFallback(
                    this,
                    r -> finishWithSuccess(r),
                    r -> showTransferError(response, r),
                    response
            );
        }
    }

    /**
     * True only when a TicketType extra is present, the limits have loaded successfully, the
     * minimum is non-zero, and the amount reaches it. Example: with a minimum of 5000000, an
     * amount of "7000000" gives true and "3000000" gives false. Before the limits load it returns
     * false, so submitTransfer skips the ticket checks.
     */
    private boolean isTicketRequired() {
        String ticketType = getIntent().getStringExtra("TicketType");
        String amount = getIntent().getStringExtra("Amount");
        if (ticketType == null || ticketType.isEmpty())
            return false;

        LiveResponse<TransferLimitsResponse> lr = ticketViewModel.limitsLiveData.getValue();
        if (lr == null || !lr.isSucceeded())
            return false;


        Long minTicketAmount = lr.getData().getData().getMinTicketAmount();
        if (minTicketAmount == 0 || Long.parseLong(amount) < minTicketAmount) {
            return false;
        } else {
            return true;
        }
    }

    private void submitTransfer(long accountId, String amount, String destination, String password, String traceNumber, String description, Destination recipient, String note, String reason) {
        // Password is checked first, so an empty password is reported even when the ticket is also
        // missing.
        if (password == null || password.isEmpty()) {
            new MessageDialog(this, getString(R.string.err_empty_transfer_password));
            return;

        }
        if (isTicketRequired()) {
            if (traceNumber == null || traceNumber.isEmpty()) {
                new MessageDialog(this, getString(R.string.security_ticket_err_empty));
                return;
            }
            // The whole string must be 6 to 10 digits: "123456" passes, while "12345" or "12a456"
            // fails.
            if (!traceNumber.matches("\\d{6,10}")) {
                new MessageDialog(this, getString(R.string.security_ticket_err_invalid)).show();
                return;
            }
        }

        // A non-empty destination with DoTransfer true sends the transfer here. Otherwise this
        // screen only gathers credentials and hands them back through setResult for the caller to
        // act on.
        if (!TextUtils.isEmpty(destination) && getIntent().getBooleanExtra("DoTransfer", true)) {
            submitDepositTransfer(accountId, destination, amount, password, traceNumber, description, recipient, note, reason);
        } else {
            // IsFavorite defaults to true when the extra is absent.
            boolean isFavorite = getIntent().getBooleanExtra("IsFavorite", true);
            String recipientName = getIntent().getStringExtra("DestinationHolder");
            // Any Extras bundle from the launching intent is passed back to the caller as given.
            Bundle extras = getIntent().getBundleExtra("Extras");
            ViewUtils.hideKeyboard(this, getCurrentFocus());
            setResult(
                    RESULT_OK,
                    new Intent()
                            .putExtra("AccountId", accountId)
                            .putExtra("TxPass", password)
                            .putExtra("Ticket", traceNumber)
                            .putExtra("Destination", destination)
                            .putExtra("DestinationHolder", recipientName)
                            .putExtra("Amount", amount)
                            .putExtra("Description", description)
                            .putExtra("Reason", reason)
                            .putExtra(isFavorite ? "Recipient" : null, recipient)
                            .putExtra("Extras", extras)
            );
            finish();
        }
    }


    private void submitDepositTransfer(long accountId, String destination, String amount, String password, String traceNumber, String description, Destination recipient, String note, String reason) {
        // Hides the keyboard and shows this submission's dialog before the request starts. The
        // result handler dismisses it once a final status arrives.
        ProgressDialog progress = ViewUtils.createFontProgressDialog(this, false, getString(R.string.please_wait));
        ViewUtils.hideKeyboard(this, getCurrentFocus());
        progress.show();

        // Source number comes from the stored account matching AccountId.
        String source = depositViewModel.getAccountById(accountId).getNumber();

        boolean isFavorite = getIntent().getBooleanExtra("IsFavorite", true);
        String recipientName = getIntent().getStringExtra("DestinationHolder");

        // Accounts that cannot withdraw alone but allow booklet initiation take the booklet
        // request, whose result leads to BookletSignersActivity. All others take a direct
        // transfer, which also sends the reason.
        if (!canWithdrawAlone && bookletInitEnabled) {
            transferViewModel.requestBookletTransfer(source, destination, amount, password, traceNumber, description, recipientName)
                    .observe(
                            this,
                            r -> handleBookletTransfer(progress, source, destination, recipientName, amount, r)
                    );
        } else {
            transferViewModel.requestTransfer(source, destination, amount, password, traceNumber, description, recipientName, reason)
                    .observe(
                            this,
                            r -> handleDepositTransfer(progress, isFavorite, recipient, source, destination, recipientName, amount, note, r)
                    );
        }
    }

    private void startFlightTransfer(long accountId, String amount, String flightTraceNumber, String flightTxSerial, String password) {
        ProgressDialog progress = ViewUtils.createFontProgressDialog(this, false, getString(R.string.please_wait));
        ViewUtils.hideKeyboard(this, getCurrentFocus());
        progress.show();

        String source = depositViewModel.getAccountById(accountId).getNumber();
        // Sends the source number, flight trace number, transaction serial and password, and
        // observes the result with handleTransferResult.
        transferViewModel.completeFlightPurchase(source, flightTraceNumber, flightTxSerial, password)
                .observe(
                        this,
                        r -> handleTransferResult(progress, r)
                );
    }

    private void finishWithSuccess(LiveResponse response) {
        // Returns RESULT_OK with no data intent.
        setResult(RESULT_OK);
        finish();
    }

    private void submitFlightTransfer(long accountId, String amount, String flightTraceNumber, String flightTxSerial, String password) {
        // Only the password is checked on this path; flight purchases skip the ticket checks.
        if (password == null || password.isEmpty()) {
            new MessageDialog(this, getString(R.string.err_empty_transfer_password));
            return;
        }
        startFlightTransfer(accountId, amount, flightTraceNumber, flightTxSerial, password);
    }

    /**
     * Shows the server message only if it is non-empty, as a toast that stays after this screen
     * closes, then finishes without setResult, so the caller receives RESULT_CANCELED.
     */
    private void showTransferError(LiveResponse response, LiveResponse r) {
        String message = response.getMessage();
        if (message != null && !message.isEmpty())
            new MessageDialog(this, message, Toast.LENGTH_LONG);

        finish();
    }

    private void completeDepositTransfer(boolean isFavorite, Destination recipient, String source, String destination, String holder, String amount, String note, LiveResponse<TransferResponse> response, LiveResponse r) {
        // A favorite recipient is flagged with 1 and saved before the transfer is logged and the
        // receipt opens.
        if (isFavorite) {
            recipient.setFlag(1);
            depositViewModel.saveDestination(recipient);
        }

        analyticsTracker.logTransfer(AnalyticsLogger.TransferSource.DEPOSIT, DestinationType.getType(recipient.getType()));

        navigateToReceipt(source, destination, holder, amount, note, response);
    }

    private void showReceiptOnFailure(String source, String destination, String holder, String amount, String note, LiveResponse<TransferResponse> response, LiveResponse r) {
        // Opens the same receipt screen as the success path; navigateToReceipt derives status and
        // followup text from the response.
        navigateToReceipt(source, destination, holder, amount, note, response);
    }

    private void showTicketRequested(LiveResponse response) {
        // Confirms that the ticket was requested, then moves focus to the ticket field so the user
        // can type it.
        InfoDialog.newInstance(getString(R.string.security_ticket_requested_successfully)).show(getSupportFragmentManager(), null);


        etTicket.requestFocus();
    }

    private void onBookletResponse(LiveResponse<BookletTransferResponse> response, String source, String destinationNumber, String holder, String amount, LiveResponse<BookletTransferResponse> r) {
        // The booklet id from the response data is passed on and becomes the followup code on
        // success.
        navigateToBookletSigners(response.getData().getBookletId(), source, destinationNumber, holder, amount, response);
    }

    /**
     * Accept clicks within 1000 ms of the last accepted one are ignored, on top of the binding's
     * debouncing. elapsedRealtime is monotonic, so wall-clock changes do not affect it. Example: a
     * click at 10.4 s after one at 10.0 s returns early.
     */
    private final static long MIN_CLICK_DELTA = 1000;
    private long lastClickTime;

    @OnClick
    public void onAcceptClick() {
        if (SystemClock.elapsedRealtime() - lastClickTime < MIN_CLICK_DELTA) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        TransferTimerAlertDialog transferTimerAlertDialog = TransferTimerAlertDialog.newInstance();
        // When transfers are disabled, only the timer dialog is shown and nothing is submitted.
        if (!transferViewModel.isTransferEnabled()) {
            transferTimerAlertDialog.show(getSupportFragmentManager(), transferViewModel.getTransferLimit());

        } else {

            long accountId = getIntent().getLongExtra("AccountId", 0);
            String amount = getIntent().getStringExtra("Amount");
            String destination = getIntent().getStringExtra("Destination");
            // getText can return null, so both fields fall back to null, which the validators
            // treat the same as empty.
            String traceNumber = etTicket.getText() == null ? null : etTicket.getText().toString();
            String description = getIntent().getStringExtra("Description");
            String password = passwordText.getText() == null ? null : passwordText.getText().toString();
            String reason = getIntent().getStringExtra("Reason");
            Destination recipient = (Destination) getIntent().getSerializableExtra("Recipient");
            isFlight = getIntent().getBooleanExtra("IsFlight", false);
            String flightTraceNumber = getIntent().getStringExtra("FlightTraceNumber");
            String flightTxSerial = getIntent().getStringExtra("FlightTxSerial");
            String note = getIntent().getStringExtra("Note");

            // Flight purchases bypass submitTransfer entirely, including the destination and
            // DoTransfer branch.
            if (isFlight) {
                submitFlightTransfer(accountId, amount, flightTraceNumber, flightTxSerial, passwordText.getText().toString());
            } else {
                submitTransfer(accountId, amount, destination, password, traceNumber, description, recipient, note, reason);
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_password);
        ButterKnife.bind(this);

        // All three view models come from the injected factory, so viewModelFactory must already
        // be assigned.
        transferViewModel = new ViewModelProvider(this, viewModelFactory).get(DepositViewModel.class);
        depositViewModel = new ViewModelProvider(this, viewModelFactory).get(DepositsViewModel.class);
        ticketViewModel = new ViewModelProvider(this, viewModelFactory).get(TransferLimitsViewModel.class);

        // The button label shows money_transfer when a destination exists and accept otherwise,
        // mirroring the destination check in submitTransfer.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("Destination"))) {
            acceptButton.setText(getString(R.string.money_transfer));
        } else {
            acceptButton.setText(getString(R.string.accept));
        }
        // The shared dialog is created before the limits load starts, because handleTransferLimits
        // shows it on the first in-progress emission.
        progressDialog = ViewUtils.createFontProgressDialog(this, false, getString(R.string.please_wait));
        // Account details fill in when the account LiveData emits; until then canWithdrawAlone and
        // bookletInitEnabled stay false.
        depositViewModel.getAccountLiveData(getIntent().getLongExtra("AccountId", 0)).observe(this, this::showAccountDetails);

        // limit ticket
        ticketViewModel.limitsLiveData.observe(this, this::handleTransferLimits);
        // Without a TicketType the limits link is hidden and no limits load, so isTicketRequired
        // stays false.
        if (getIntent().getStringExtra("TicketType") == null || getIntent().getStringExtra("TicketType").isEmpty())
            tvSecurityTicketLimit.setVisibility(View.GONE);
        else {
            ticketViewModel.loadLimits(getIntent().getStringExtra("TicketType"));
            tvSecurityTicketLimit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * An in-progress emission shows the shared dialog. A final one dismisses it and either reveals
     * the ticket section or offers retry or cancel.
     */
    private void handleTransferLimits(LiveResponse<TransferLimitsResponse> response) {
        if (response == null)
            return;

        if (response.isInProgress()) {
            progressDialog.show();
        } else {
            progressDialog.dismiss();
            responseHandler.handleResponseWithFallback(
                    this,
                    r -> showTicketSection(r),
                    r -> showLimitsError(response, r),
                    response
            );
        }
    }

    private void showTicketSection(LiveResponse<TransferLimitsResponse> response) {
        // The section is only revealed here; nothing changes when no ticket is needed.
        if (isTicketRequired()) {
            tvTicketTitle.setVisibility(View.VISIBLE);
            layoutTicket.setVisibility(View.VISIBLE);
        }
    }

    private void showLimitsError(LiveResponse<TransferLimitsResponse> response, LiveResponse<TransferLimitsResponse> r) {
        // Retry reloads limits for the same ticket type, while cancel finishes with
        // RESULT_CANCELED.
        RetryDialog.newInstance(
                response.getMessage(),
                this::reloadTicketLimit,
                this::cancelTransfer
        ).show(getSupportFragmentManager(), null);
    }

    private void cancelTransfer(View view) {
        setResult(RESULT_CANCELED);
        finish();
    }


    private void reloadTicketLimit(View view) {
        ticketViewModel.loadLimits(getIntent().getStringExtra("TicketType"));
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return null;
    }

    /**
     * Requests a security ticket for this transfer. It passes the account's deposit number, not
     * the getNumber value the transfers use, and the Destinations parcelable list. The shared
     * dialog stays up until handleTicketRequest sees a final status.
     */
    @OnClick
    public void requestTicket(View view) {
        progressDialog.show();
        long accountId = getIntent().getLongExtra("AccountId", 0);
        BankAccount selectedAccount = depositViewModel.getAccountById(accountId);
        // A missing account sends a null source instead of failing here.
        String source = selectedAccount == null ? null : selectedAccount.getDepositNumber();
        String destination = getIntent().getStringExtra("Destination");
        String holder = getIntent().getStringExtra("DestinationHolder");
        String transferType = getIntent().getStringExtra("TransferType");
        String ticketType = getIntent().getStringExtra("TicketType");
        String amount = getIntent().getStringExtra("Amount");
        transferViewModel.requestTransferTicket(source, destination, holder, transferType, ticketType, amount, getIntent().getParcelableArrayListExtra("Destinations")).observe(this, this::handleTicketRequest);
    }

    /**
     * Opens the signers screen and finishes with RESULT_OK whatever the outcome; the Status extra
     * carries success. FollowupCode is the booklet id on success, else "message (error)", with
     * operation_failed used when the message is null. Date is the current date formatted through
     * CalendarUtils.persianFromCalendar.
     */
    public void navigateToBookletSigners(String bookletId, String source, String destination, String holder, String amount, LiveResponse<BookletTransferResponse> response) {
        startActivity(new Intent(this, BookletSignersActivity.class)
                .putExtra("bookletId", bookletId)
                .putExtra("transferType", 0)
                .putExtra("Status", response.isSuccessful())
                .putExtra("Source", source)
                .putExtra("Destination", destination)
                .putExtra("DestinationHolder", holder)
                .putExtra("Date", CalendarUtils.persianFromCalendar(Calendar.getInstance()).toDateString())
                .putExtra("FollowupCode", response.isSuccessful() ? bookletId : String.format("%s (%s)", response.getMessage() != null ? response.getMessage() : getString(R.string.operation_failed), response.getError()))
                .putExtra("Amount", amount)
        );
        setResult(RESULT_OK);
        finish();
    }

    /**
     * FollowupCode is the response's followup code on success. Otherwise it is "message (error)",
     * e.g. message "Timeout" with error E gives "Timeout (E)", with operation_failed used when the
     * message is null. The screen finishes with RESULT_OK in both cases.
     */
    public void navigateToReceipt(String source, String destination, String holder, String amount, String note, LiveResponse<TransferResponse> response) {
        startActivity(new Intent(this, ReceiptActivity.class)
                .putExtra("Status", response.isSuccessful())
                .putExtra("Source", source)
                .putExtra("Destination", destination)
                .putExtra("DestinationHolder", holder)
                .putExtra("Note", note)
                .putExtra("Date", CalendarUtils.persianFromCalendar(Calendar.getInstance()).toDateString())
                .putExtra("FollowupCode", response.isSuccessful() ? response.getData().getFollowupCode() : String.format("%s (%s)", response.getMessage() != null ? response.getMessage() : getString(R.string.operation_failed), response.getError()))
                .putExtra("Amount", amount)
        );
        setResult(RESULT_OK);
        finish();
    }


    @OnClick
    public void showTransferLimitsDialog() {
        // Opens only after the limits have loaded successfully; otherwise the click does nothing.
        LiveResponse<TransferLimitsResponse> lr = ticketViewModel.limitsLiveData.getValue();
        if (lr == null || !lr.isSucceeded())
            return;

        TransferLimitsDialog.newInstance(lr.getData().getData()).show(getSupportFragmentManager(), "null");
    }

}
