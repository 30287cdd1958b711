/*
 * Turns a QR link into an action chosen by its srv query parameter. The link is either detected by
 * the embedded ScannerFragment or arrives as the launching intent's data with host
 * qr.bank.example. cardTransfer, depositTransfer and mobileTransfer open a transfer screen
 * prefilled with destination and amount and then finish. club sends the encoded data through two
 * requests behind a progress dialog and shows the result with showSaveResult, while any other or
 * missing srv hands the link to ACTION_VIEW. scannedUri is the shared state that every query
 * helper reads, so it must be set before handleScannedUri runs.
 */
package co.dalvevel.izmb.ui.scanner;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.DialogFragment;

import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.customersclub.SaveQRResponse;
import co.dalvevel.izmb.model.DestinationType;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.common.MyAlertDialog;
import co.dalvevel.izmb.ui.mpg.PaymentGatewayActivity;
import co.dalvevel.izmb.ui.transfer.CardTransferActivity;
import co.dalvevel.izmb.ui.transfer.DepositTransferActivity;
import co.dalvevel.izmb.util.ResponseHandler;
import co.dalvevel.izmb.util.ViewUtils;
import co.dalvevel.izmb.widget.MessageDialog;

import java.util.List;

import javax.inject.Inject;

public class ScannerActivity extends BaseActivity implements dagger.android.support.HasSupportFragmentInjector, ScannerFragment.ScannerResultListener {

    /**
     * Set from the intent data in onCreate or by parseScannedUri; getQueryParam reads it.
     */
    private Uri scannedUri;
    /**
     * Built in initScanner; only handleClubData shows it, and it is dismissed as each request
     * stops being IN_PROGRESS.
     */
    private ProgressDialog progressDialog;

    @Inject
    ScannerViewModel viewModel;

    @Inject
    ResponseHandler liveResponseHandler;

    /**
     * The save result comes from the first argument, which handleLiveResponse fills with the
     * response it observed; the second argument is not read.
     */
    private void onQrSaved(LiveResponse firstResponse, LiveResponse secondResponse) {
        SaveQRResponse saveQRResponse = (SaveQRResponse) firstResponse.getData();
        showSaveResult(saveQRResponse);
    }

    /**
     * Failure path of the save step: builds the failure message and closes the screen.
     */
    private void showOperationFailed(LiveResponse liveResponse) {
        new MessageDialog(this, getString(R.string.operation_failed));
        finish();
    }

    /**
     * Intermediate IN_PROGRESS emissions are ignored. The first final one dismisses the dialog and
     * is passed to the handler, which calls onQrSaved on success or showOperationFailed otherwise.
     */
    private void handleLiveResponse(LiveResponse secondResponse) {
        if (secondResponse.getLiveStatus() == LiveResponseStatus.IN_PROGRESS)
            return;
        progressDialog.dismiss();

        liveResponseHandler.handleResponseWithFallback(this,
                second -> onQrSaved(secondResponse, second),
                this::showOperationFailed,
                secondResponse);
    }

    /**
     * Second step: the token response is not read here; the same encrypted text is sent to
     * saveQrCode, and its emissions go to handleLiveResponse.
     */
    private void loadQrDetails(String encryptedQr, LiveResponse firstResponse) {
        viewModel.saveQrCode(encryptedQr).observe(this, this::handleLiveResponse);
    }

    /**
     * First step result: once it leaves IN_PROGRESS, a successful response starts the save request
     * for the same encrypted text.
     */
    private void handleFirstLiveResponse(String encryptedQr, LiveResponse firstResponse) {
        if (firstResponse.getLiveStatus() == LiveResponseStatus.IN_PROGRESS)
            return;
        progressDialog.dismiss();

        liveResponseHandler.handleResponse(this,
                first -> loadQrDetails(encryptedQr, first), firstResponse);
    }

    private void handleMobileTransfer() {
        try {
            String destination = getQueryParam("mobile");
            // A missing or empty amount becomes 0; a non-numeric one such as amount=12a makes
            // parseLong throw, and the catch turns that into the invalid-data message and finish.
            long amount = !TextUtils.isEmpty(getQueryParam("amount")) ? Long.parseLong(getQueryParam("amount")) : 0;

            // An empty destination shows the message but leaves the scanner open.
            if (destination == null || TextUtils.isEmpty(destination)) {
                showInvalidDataError();
                return;
            }

            Intent transferIntent = new Intent(this, CardTransferActivity.class);
            transferIntent.putExtra("destination", destination)
                    .putExtra("amount", amount)
                    .putExtra("destinationType", DestinationType.MOBILE.name());

            startActivity(transferIntent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            showInvalidDataError();
            finish();
        }
    }

    private void handleClubData() {
        String encryptedQr = getQueryParam("data");
        // Without data, no request is made.
        if (!isValidData(encryptedQr)) {
            showInvalidDataError();
            return;
        }
        progressDialog.show();

        // The club token is requested first, and its result drives handleFirstLiveResponse.
        viewModel.getClubToken().observe(this, response -> handleFirstLiveResponse(encryptedQr, response));
    }

    private void handleScannedUri() {
        try {
            String server = getQueryParam("srv");
            // A link with no srv is not handled here and goes to the system viewer.
            if (server == null) {
                startActivity(new Intent(Intent.ACTION_VIEW).setData(scannedUri));
                return;
            }

            switch (server) {
                case "club":
                    handleClubData();
                    break;
                case "cardTransfer":
                    startCardTransfer();
                    break;
                case "depositTransfer":
                    startDepositTransfer();
                    break;
                case "mobileTransfer":
                    handleMobileTransfer();
                    break;
                default:
                    startActivity(new Intent(Intent.ACTION_VIEW).setData(scannedUri));
                    break;
            }
        } catch (Exception e) {
            // Catches failures from every branch, including ActivityNotFoundException when no app
            // can view the link, then shows the invalid-data message and closes.
            e.printStackTrace();
            showInvalidDataError();
            finish();
        }
    }

    private void showInvalidDataError() {
        new MessageDialog(this, getString(R.string.err_barcode_data_not_valid));
    }

    /**
     * Same parsing and failure rules as handleMobileTransfer, reading the card parameter.
     */
    private void startCardTransfer() {
        try {
            String destinationCardNumber = getQueryParam("card");
            long amount = !TextUtils.isEmpty(getQueryParam("amount")) ? Long.parseLong(getQueryParam("amount")) : 0;

            if (destinationCardNumber == null || TextUtils.isEmpty(destinationCardNumber)) {
                showInvalidDataError();
                return;
            }

            Intent transferIntent = new Intent(this, CardTransferActivity.class);
            transferIntent.putExtra("destination", destinationCardNumber)
                    .putExtra("amount", amount);

            startActivity(transferIntent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            showInvalidDataError();
            finish();
        }
    }

    /**
     * Same rules, reading the deposit parameter; only deposit transfers add the login flag.
     */
    private void startDepositTransfer() {
        try {
            String destinationDepositNumber = getQueryParam("deposit");
            long amount = !TextUtils.isEmpty(getQueryParam("amount")) ? Long.parseLong(getQueryParam("amount")) : 0;

            if (destinationDepositNumber == null || TextUtils.isEmpty(destinationDepositNumber)) {
                showInvalidDataError();
                return;
            }

            Intent transferIntent = new Intent(this, DepositTransferActivity.class);
            transferIntent.putExtra("destination", destinationDepositNumber)
                    .putExtra("amount", amount)
                    .putExtra("login", true);

            startActivity(transferIntent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            showInvalidDataError();
            finish();
        }
    }

    private String getQueryParam(String paramName) {
        // Returns null when the parameter is absent. An opaque value such as mailto:x makes
        // getQueryParameter throw UnsupportedOperationException, which the callers' catch blocks
        // handle.
        return scannedUri.getQueryParameter(paramName);
    }

    /**
     * Four outcomes: a message and a URL show a dialog whose link button opens the payment
     * gateway; a URL alone opens the gateway at once without a title and keeps this screen;
     * neither shows a generic sent notice; a message alone shows that message. Every close button
     * finishes the activity.
     */
    private void showSaveResult(SaveQRResponse response) {
        DialogFragment resultDialog;
        String responseMessage = response.getMessage();
        String responseUrl = response.getUrl();
        if (responseMessage != null && !responseMessage.isEmpty()
                && responseUrl != null && !responseUrl.isEmpty()) {
            String title = getString(R.string.club);
            String positiveButtonText = getString(R.string.link);
            String negativeButtonText = getString(R.string.close);
            MyAlertDialog.ButtonClickListener openLink = (dialog) -> openPaymentFromDialog(responseUrl, dialog);
            MyAlertDialog.ButtonClickListener closeActivity = (dialog) -> closeAfterAlert(dialog);
            resultDialog = MyAlertDialog.newInstance(title, responseMessage, positiveButtonText, negativeButtonText,
                    openLink, closeActivity);
        } else if ((responseMessage == null || responseMessage.isEmpty()) && responseUrl != null && !responseUrl.isEmpty()) {
            startActivity(new Intent(this, PaymentGatewayActivity.class)
                    .putExtra("Url", responseUrl));
            return;
        } else {
            if (responseMessage == null || responseMessage.isEmpty()) {
                String title = getString(R.string.club);
                String message = getString(R.string.scanner_message_sent);
                String positiveButtonText = null;
                String negativeButtonText = getString(R.string.close);
                MyAlertDialog.ButtonClickListener positiveClickListener = null;
                MyAlertDialog.ButtonClickListener negativeClickListener = (dialog) -> closeAfterConfirm(dialog);
                resultDialog = MyAlertDialog.newInstance(title, message, positiveButtonText, negativeButtonText,
                        positiveClickListener, negativeClickListener);
            } else {
                String title = getString(R.string.club);
                String message = responseMessage;
                String positiveButtonText = null;
                String negativeButtonText = getString(R.string.close);
                MyAlertDialog.ButtonClickListener positiveClickListener = null;
                MyAlertDialog.ButtonClickListener negativeClickListener = (dialog) -> closeAfterNotice(dialog);
                resultDialog = MyAlertDialog.newInstance(title, message, positiveButtonText, negativeButtonText,
                        positiveClickListener, negativeClickListener);
            }
        }

        resultDialog.show(getSupportFragmentManager(), null);
    }

    private void openPaymentFromDialog(String url, MyAlertDialog dialog) {
        startActivity(new Intent(this, PaymentGatewayActivity.class)
                .putExtra("Url", url)
                .putExtra("Title", getString(R.string.club)));
        dialog.dismiss();
        // Finishing after starting the gateway removes the scanner from the back stack.
        finish();
    }

    private void closeAfterConfirm(MyAlertDialog dialog) {
        finish();
    }

    private void closeAfterNotice(MyAlertDialog dialog) {
        finish();
    }

    private void closeAfterAlert(MyAlertDialog dialog) {
        finish();
    }

    @OnClick
    protected void onAddClick() {
        startActivity(new Intent(this, GenerateBarcodeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_barcode_scanning);

        // if app is requested with a url, init and display result
        initScanner();
        // initScanner has to run first because the club path of handleScannedUri shows
        // progressDialog, which initScanner creates.
        scannedUri = getIntent().getData();
        // When the screen is opened from outside, only links on this exact host are acted on.
        if (scannedUri != null && scannedUri.getHost() != null && scannedUri.getHost().equals("qr.bank.example")) {
            handleScannedUri();
        }
    }

    private void initScanner() {
        progressDialog = ViewUtils.createFontProgressDialog(this, false,
                getString(R.string.please_wait));

        // receive scanned barcodes from the scanner fragment
        Fragment scannerFragment = getSupportFragmentManager().findFragmentById(R.id.scannerFragment);
        // If the fragment is absent or of another type, no listener is set and detections are
        // never delivered.
        if (scannerFragment instanceof ScannerFragment)
            ((ScannerFragment) scannerFragment).setResultListener(this);
    }

    @Override
    public dagger.android.AndroidInjector<Fragment> supportFragmentInjector() {
        return null;
    }

    @Override
    public boolean onBarcodesDetected(List<com.google.mlkit.vision.barcode.Barcode> barcodes) {
        // Only the first detected barcode is used.
        String url = barcodes.get(0).getRawValue();

        parseScannedUri(url);
        handleScannedUri();

        // Returning true keeps scanning in ScannerFragment switched off after this detection.
        return true;
    }

    private void parseScannedUri(String url) {
        try {
            // A null raw value makes Uri.parse throw NullPointerException, which is handled below.
            scannedUri = Uri.parse(url);
        } catch (Exception e) {
            e.printStackTrace();
            showInvalidDataError();
            finish();
        }
    }

    /**
     * Null and empty strings both count as invalid.
     */
    private boolean isValidData(String data) {
        return data != null && !TextUtils.isEmpty(data);
    }
}
