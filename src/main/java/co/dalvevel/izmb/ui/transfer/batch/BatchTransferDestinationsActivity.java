/*
 * Screen where the user builds a list of batch transfer destinations, either by hand through a
 * destination dialog or by loading a CSV file, and then submits them. The destinations live in
 * BatchTransferDestinationAdapter and are validated whenever they change, and again before leaving
 * the screen. Continue sends the total amount and the list to TransferPasswordActivity. Its result
 * data supplies the transaction password and ticket to startTransfer, which creates either a plain
 * batch transfer or a booklet transfer through BatchTransferViewModel. A finished batch transfer
 * opens ReceiptActivity and a created booklet opens BookletSignersActivity, and either way this
 * activity finishes with RESULT_OK; request codes 1001, 1005, 1006 and 1007 tie the password,
 * receipt, file chooser and permission steps together.
 */
package co.dalvevel.izmb.ui.transfer.batch;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.booklet.BookletTransferResponse;
import co.dalvevel.izmb.api.model.transfer.BatchTransferRequest;
import co.dalvevel.izmb.api.model.transfer.BatchTransferResponse;
import co.dalvevel.izmb.api.model.transfer.DestinationOwnerResponse;
import co.dalvevel.izmb.model.DestinationType;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.common.filechooser.FileChooserActivity;
import co.dalvevel.izmb.ui.transfer.ReceiptActivity;
import co.dalvevel.izmb.ui.transfer.booklet.BookletSignersActivity;
import co.dalvevel.izmb.ui.transfer.deposit.TransferPasswordActivity;
import co.dalvevel.izmb.util.AmountTextFormatter;
import co.dalvevel.izmb.util.AnalyticsLogger;
import co.dalvevel.izmb.util.date.CalendarUtils;
import co.dalvevel.izmb.util.ResponseHandler;
import co.dalvevel.izmb.util.ViewUtils;
import co.dalvevel.izmb.widget.MessageDialog;

import dagger.android.DispatchingAndroidInjector;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Acts as the adapter's row listener and as the dialog's acceptance listener, so every list edit
 * arrives through this activity.
 */
public class BatchTransferDestinationsActivity extends BaseActivity implements dagger.android.support.HasSupportFragmentInjector,
        BatchTransferDestinationListener, BatchTransferDestinationDialog.DestinationAcceptListener {

    @BindView(android.R.id.list)
    RecyclerView list;
    @BindView(R.id.note)
    TextView note;
    @BindView(R.id.chooseNote)
    TextView chooseNote;
    /**
     * Shared by file loading and transfer submission; each result handler dismisses it once the
     * response is no longer IN_PROGRESS.
     */
    protected ProgressDialog progressDialog;
    /**
     * These are assigned from outside by BatchTransferDestinationsActivityInjector, so they stay
     * package-private.
     */
    AmountTextFormatter amountFormatter;
    ViewModelProvider.Factory viewModelFactory;
    DispatchingAndroidInjector<Fragment> fragmentInjector;
    ResponseHandler liveResponseHandler;
    AnalyticsLogger tracker;
    private String description;
    private String sourceAccount;
    /**
     * Read from the launching intent; it selects IBAN or account validation, the labels, and the
     * IBAN flag sent with the request.
     */
    private DestinationType destinationType;
    private BatchTransferDestinationAdapter adapter;
    private BatchTransferViewModel viewModel;
    /**
     * Together with bookletInitEnabled this selects the submission path in startTransfer; the
     * extras default to true and false.
     */
    private boolean withdrawAlone;
    private boolean bookletInitEnabled;

    /**
     * Ends a file load: FAILED shows an invalid-file message, while any other finished status with
     * data appends the parsed rows to those already entered and starts an owner lookup for each of
     * them. A finished response with null data only closes the progress dialog.
     */
    private void handleUploadResult(LiveResponse<List<BatchTransferRequest.BatchTransferDestination>> response) {
        if (response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            progressDialog.dismiss();
            if (response.getLiveStatus() == LiveResponseStatus.FAILED)
                new MessageDialog(this, getString(R.string.invalid_file));
            else if (response.getData() != null) {
                adapter.setDestinations(response.getData(), true);
                note.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
                list.setVisibility(adapter.getItemCount() >= 0 ? View.VISIBLE : View.GONE);
                observeOwnerNames(response.getData());
            }
        }
    }

    /**
     * Reads the launch extras and prepares the list, the progress dialog and the texts; it relies
     * on the views bound in onCreate.
     */
    private void setUpViews() {
        // The extra must hold the exact name of a DestinationType constant; a missing extra makes
        // valueOf throw NullPointerException and an unknown name throws IllegalArgumentException.
        destinationType = DestinationType.valueOf(getIntent().getStringExtra("destinationType"));
        sourceAccount = getIntent().getStringExtra("source");
        description = getIntent().getStringExtra("Description");
        withdrawAlone = getIntent().getBooleanExtra("withdrawAlone", true);
        bookletInitEnabled = getIntent().getBooleanExtra("bookletInitEnabled", false);

        progressDialog = ViewUtils.createFontProgressDialog(this, false, getString(R.string.please_wait));
        adapter = new BatchTransferDestinationAdapter(this, destinationType, this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // The list starts hidden, with the note shown, until the first destination arrives.
        list.setVisibility(View.GONE);
        note.setText(Html.fromHtml(getString(R.string.batch_transfer_dest_note)));
        note.setMovementMethod(LinkMovementMethod.getInstance());
        // Both this note and the title use the IBAN label for IBAN and the account label for every
        // other type.
        chooseNote.setText(getString(R.string.dest_add_method_note, destinationType.equals(DestinationType.IBAN) ? getString(R.string.iban) : getString(R.string.account)));

        setTitle(getString(R.string.batch_transfer_dest, destinationType.equals(DestinationType.IBAN) ? getString(R.string.iban) : getString(R.string.account)));
    }

    /**
     * Runs for each emission of one destination's owner lookup. Once the lookup finishes, the
     * response handler writes either the returned name or the not-found text into the destination,
     * and the validator treats that not-found text as an invalid destination. The full refresh
     * runs on every emission, including IN_PROGRESS ones.
     */
    private void handleOwnerLookup(BatchTransferRequest.BatchTransferDestination destination,
                                   LiveResponse<DestinationOwnerResponse> response) {
        if (!LiveResponseStatus.IN_PROGRESS.equals(response.getLiveStatus())) {
            liveResponseHandler.handleResponseWithError(this, (r) -> applyOwnerName(response, destination, r),
                    (r) -> applyOwnerNotFound(destination, r), response);
        }
        adapter.notifyDataSetChanged();
    }

    private void applyOwnerName(LiveResponse<DestinationOwnerResponse> response,
                                BatchTransferRequest.BatchTransferDestination destination,
                                LiveResponse<DestinationOwnerResponse> r) {
        // Null data on success also yields the not-found text, so such a row fails validation like
        // an unknown owner.
        destination.setOwnerName(response.getData() != null ? response.getData().getFullName() : getString(R.string.destination_owner_not_found));
    }

    private void applyOwnerNotFound(BatchTransferRequest.BatchTransferDestination destination, LiveResponse<DestinationOwnerResponse> response) {
        destination.setOwnerName(getString(R.string.destination_owner_not_found));
    }

    /**
     * Starts one lookup per loaded row, each observed with this activity as lifecycle owner; the
     * results arrive independently and in any order.
     */
    private void observeOwnerNames(List<BatchTransferRequest.BatchTransferDestination> data) {
        for (BatchTransferRequest.BatchTransferDestination destination : data) {
            viewModel.getDestinationOwner(destination.getDestination()).observe(this, (response) ->
                    handleOwnerLookup(destination, response));
        }
    }

    /**
     * Logs the batch transfer, then opens the receipt with request 1005 and the current date
     * formatted through CalendarUtils. On failure the follow-up field carries the message followed
     * by the error in parentheses, for example message "Rejected" and error "E12" give
     * "Rejected(E12)". The IBAN note is added only for a successful IBAN transfer.
     */
    private void openReceipt(BatchTransferResponse response) {
        tracker.logTransfer(AnalyticsLogger.TransferSource.BATCH, destinationType);

        startActivityForResult(new Intent(this, ReceiptActivity.class)
                        .putExtra("Status", response.isSuccessful())
                        .putExtra("Source", sourceAccount)
                        .putExtra("Destination", response.getDestination())
                        .putExtra("Date", CalendarUtils.persianFromCalendar(Calendar.getInstance()).getFormattedDate())
                        .putExtra("FollowupCode", response.isSuccessful() ? response.getFollowupCode() : response.getMessage() + "(" + response.getError() + ")")
                        .putExtra("Amount", Long.toString(response.getAmount()))
                        .putExtra("Note", (destinationType == DestinationType.IBAN && response.isSuccessful()) ? getString(R.string.iban_transfer_note) : null),
                1005);
    }

    /**
     * Runs with the result data of TransferPasswordActivity, which carries "TxPass" and "Ticket".
     * The list is validated again here, just before the request is sent. "Reason" comes from this
     * activity's launch intent, not from the password result.
     */
    private void startTransfer(Intent intent) {

        ViewUtils.hideKeyboard(this, getCurrentFocus());

        String errorText = BatchTransferValidator.validateDestinations(this, destinationType, adapter.getDestinations());
        if (errorText != null) {
            new MessageDialog(this, errorText);
            return;
        }

        if (!progressDialog.isShowing())
            progressDialog.show();

        // Raw types let the single observe call below serve both branches, with each observer cast
        // to the response type of its own task.
        LiveData task;
        Observer observer;
        // A plain batch transfer unless a booklet has to be initialized
        if (withdrawAlone || !bookletInitEnabled) {
            // With the default extras (withdrawAlone true, bookletInitEnabled false) this branch
            // runs; the booklet branch needs withdrawAlone false and bookletInitEnabled true.
            task = viewModel.createBatchTransfer(sourceAccount,
                    intent.getStringExtra("TxPass"),
                    intent.getStringExtra("Ticket"),
                    description,
                    destinationType.equals(DestinationType.IBAN),
                    adapter.getDestinations(),
                    getIntent().getStringExtra("Reason")
            );
            observer = (Observer<LiveResponse<BatchTransferResponse>>) response ->
                    handleTransferResult(response);
        } else {
            // Booklet requests use toBookletDestinations, which drops null rows, and they send no
            // reason.
            task = viewModel.createBookletTransfer(sourceAccount,
                    intent.getStringExtra("TxPass"),
                    intent.getStringExtra("Ticket"),
                    description,
                    destinationType.equals(DestinationType.IBAN),
                    adapter.toBookletDestinations()
            );
            observer = (Observer<LiveResponse<BookletTransferResponse>>) response ->
                    handleBookletResult(response);
        }

        task.observe(this, observer);

    }

    /**
     * Only success is routed, through handleResponse, to opening the signers screen with the new
     * booklet id; other outcomes are left to the response handler.
     */
    private void handleBookletResult(LiveResponse<BookletTransferResponse> response) {
        if (response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            progressDialog.dismiss();
            liveResponseHandler.handleResponse(this,
                    (r) -> handleBookletCreated(response, r),
                    response);
        }
    }

    /**
     * The success and error callbacks both open the receipt, which shows the outcome from the
     * response's own success flag.
     */
    private void handleTransferResult(LiveResponse<BatchTransferResponse> response) {
        if (response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            progressDialog.dismiss();
            liveResponseHandler.handleResponseWithError(this,
                    (r) -> handleTransferSuccess(response, r),
                    (r) -> handleTransferError(response, r),
                    response);
        }
    }

    private void handleTransferSuccess(LiveResponse<BatchTransferResponse> response,
                                       LiveResponse<BatchTransferResponse> r) {
        openReceipt(response.getData());
    }

    private void handleTransferError(LiveResponse<BatchTransferResponse> response,
                                     LiveResponse<BatchTransferResponse> r) {
        openReceipt(response.getData());
    }

    private void handleBookletCreated(LiveResponse<BookletTransferResponse> response,
                                      LiveResponse<BookletTransferResponse> r) {
        openBookletSigners(response.getData().getBookletId());
    }

    /**
     * The Intent's data is the Uri returned by the file chooser; it is parsed for the current
     * destination type and the result goes to handleUploadResult.
     */
    private void handleFileChosen(Intent data) {

        ViewUtils.hideKeyboard(this, getCurrentFocus());

        if (!progressDialog.isShowing())
            progressDialog.show();

        viewModel.getDestinations(data.getData(), destinationType).observe(this, response -> handleUploadResult(response));
    }

    /**
     * Also used for adding: onAddNewRowClick passes a fresh empty destination, and the dialog's
     * acceptance returns through onAccept.
     */
    @Override
    public void onEditDestination(BatchTransferRequest.BatchTransferDestination destination) {
        BatchTransferDestinationDialog.newInstance(destinationType, destination).show(getSupportFragmentManager(), "edit");
    }

    @Override
    public void onDeleteDestination(BatchTransferRequest.BatchTransferDestination destination) {
        adapter.removeDestination(destination);
        if (adapter.getItemCount() == 0) {
            note.setVisibility(View.VISIBLE);
            list.setVisibility(View.GONE);
        }
    }

    /**
     * Inserts a new destination or replaces an equal one inside upsertDestination, then hides the
     * empty-list note.
     */
    @Override
    public void onAccept(BatchTransferRequest.BatchTransferDestination destination) {
        adapter.upsertDestination(destination);
        note.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        list.setVisibility(adapter.getItemCount() >= 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Only RESULT_OK results for the three known codes are handled here; anything else, including
     * a cancelled password or receipt screen, goes to the superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) {
                startTransfer(data);
                return;
            } else if (requestCode == 1005) {
                // After the receipt closes, the success result is passed on to whoever started
                // this screen.
                setResult(RESULT_OK);
                finish();
                return;
            } else if (requestCode == 1006) {
                handleFileChosen(data);
                return;
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sums the amounts over a copy of the list, so 1000 and 2500 give 3500; long addition wraps
     * rather than throws if the sum passes Long.MAX_VALUE.
     */
    public long getTotalAmount() {
        long amount = 0;
        for (BatchTransferRequest.BatchTransferDestination d : adapter.getDestinations())
            amount += d.getAmount();

        return amount;
    }

    @OnClick(R.id.btnAdd)
    public void onAddNewRowClick(View view) {

        onEditDestination(new BatchTransferRequest.BatchTransferDestination());
    }

    /**
     * Checks the source account and then the destinations before asking for the transfer password
     * with request 1001.
     */
    @OnClick(R.id.btnContinue)
    public void onContinueClick() {

        ViewUtils.hideKeyboard(this, getCurrentFocus());

        if (sourceAccount == null) {
            new MessageDialog(this, getString(R.string.err_empty_source));
            return;
        }

        String errorText = BatchTransferValidator.validateDestinations(this, destinationType, adapter.getDestinations());
        if (errorText != null) {
            new MessageDialog(this, errorText);
            return;
        }

        long accountId = getIntent().getLongExtra("AccountId", 0);
        String ticketType = getIntent().getStringExtra("TicketType");
        String transferType = getIntent().getStringExtra("TransferType");
        // The total is passed as a decimal string, for example "3500".
        String amount = String.valueOf(getTotalAmount());
        // The cast holds because getDestinations always returns a new ArrayList, and the
        // Parcelable list extra requires an ArrayList.
        ArrayList<BatchTransferRequest.BatchTransferDestination> destinations = (ArrayList) adapter.getDestinations();
        String description = getIntent().getStringExtra("Description");

        startActivityForResult(new Intent(this, TransferPasswordActivity.class)
                        .putExtra("AccountId", accountId)
                        .putExtra("TicketType", ticketType)
                        .putExtra("TransferType", transferType)
                        .putExtra("Amount", amount)
                        .putParcelableArrayListExtra("Destinations", destinations)
                        .putExtra("Description", description),
                1001);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_batch_transfer_dest);
        ButterKnife.bind(this);
        setUpViews();

        // The ViewModel is obtained after setUpViews; it is used only later, from user actions and
        // activity results.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(BatchTransferViewModel.class);
    }

    /**
     * Only the first grant result is checked, and it belongs to READ_EXTERNAL_STORAGE, the first
     * permission requested. On grant the upload click is replayed, and it checks permission again
     * before opening the chooser.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1007:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    onUploadClick(null);
                else
                    new MessageDialog(this, getString(R.string.cant_show_file_explorer));
        }
    }

    /**
     * The check is on write access, while both read and write are requested. Once permission is
     * held, the chooser opens sorted ascending and limited to csv files, and it returns through
     * request 1006.
     */
    @OnClick(R.id.btnUpload)
    public void onUploadClick(View view) {

        if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1007);
        } else {

            Intent intent = new Intent(this, FileChooserActivity.class);
            intent.putExtra("AlphabetAsc", true);
            intent.putExtra("AcceptedExts", new String[]{"csv"});

            startActivityForResult(intent, 1006);
        }
    }

    /**
     * Gives Dagger's support injection the injector for fragments attached to this activity.
     */
    @Override
    public dagger.android.AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    /**
     * Opens the signers screen for the new booklet with transfer type 1 and finishes at once with
     * RESULT_OK, so the caller sees success without waiting for signing.
     */
    public void openBookletSigners(String bookletId) {
        startActivity(new Intent(this, BookletSignersActivity.class)
                .putExtra("bookletId", bookletId)
                .putExtra("transferType", 1));

        setResult(RESULT_OK);
        finish();
    }
}
