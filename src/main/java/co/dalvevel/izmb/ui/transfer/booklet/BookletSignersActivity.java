/*
 * Lets a user review a booklet's approvers, switch some of them off, and change its expiry date
 * and description. onCreate binds the views, reads the intent extras and loads the booklet
 * details. When the details arrive, the approvers fill the list and the date and description
 * fields are set. Pressing accept sends the expiry change first. Only after that request finishes
 * does it send a second request for any approvers that were switched off. At the end the activity
 * either returns RESULT_OK in edit mode or opens a receipt screen chosen by the intent's
 * transferType, and then finishes.
 */
package co.dalvevel.izmb.ui.transfer.booklet;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.booklet.BatchTransferDetail;
import co.dalvevel.izmb.api.model.booklet.BookletDetailsResponse;
import co.dalvevel.izmb.api.model.booklet.RemoveBookletRequest;
import co.dalvevel.izmb.api.model.booklet.Role;
import co.dalvevel.izmb.api.model.booklet.Transaction;
import co.dalvevel.izmb.api.model.transfer.BatchTransferResponse;
import co.dalvevel.izmb.api.model.transfer.BatchTransferStatus;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.ui.booklet.BookletViewModel;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.common.DatePickerDialogFragment;
import co.dalvevel.izmb.ui.transfer.ReceiptActivity;
import co.dalvevel.izmb.ui.transfer.batch.receipt.ReceiptListActivity;
import co.dalvevel.izmb.util.ResponseHandler;
import co.dalvevel.izmb.util.StringUtils;
import co.dalvevel.izmb.util.ViewUtils;
import co.dalvevel.izmb.util.date.CalendarUtils;
import co.dalvevel.izmb.widget.MessageDialog;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BookletSignersActivity extends BaseActivity implements dagger.android.support.HasSupportFragmentInjector {

    @BindView(R.id.root)
    ViewGroup rootView;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.etExpireDate)
    EditText etExpireDate;
    @BindView(R.id.etDescription)
    TextInputEditText etDescription;

    /**
     * Set from outside through BookletSignersActivityInjector, as is responseHandler. Both must be
     * in place before onCreate runs loadBooklet, which uses this view model.
     */
    BookletViewModel bookletViewModel;

    private BookletUsersAdapter usersAdapter;
    private String bookletId;
    private ProgressDialog progressDialog;

    /**
     * initialExpireDate keeps the loaded date. expireDate starts equal to it and is replaced by
     * each date picked in the picker. expireDate is the value onAcceptClick validates and sends.
     */
    private Date initialExpireDate;
    private Date expireDate;
    private boolean editMode;
    /**
     * Comes from the loaded details and decides whether the row switches can be toggled at all.
     */
    private boolean userRemovable;

    ResponseHandler responseHandler;

    private BookletDetailsResponse bookletDetails;

    /**
     * Reads the details from liveStatus, which is the response passed in by onBookletLoaded; the
     * second argument is not read. A new adapter is built on every call, so the list holds only
     * the approvers from the latest load.
     */
    private void showBookletDetails(LiveResponse liveStatus , LiveResponse response){

        rootView.setVisibility(View.VISIBLE);

        bookletDetails = (BookletDetailsResponse) liveStatus.getData();
        userRemovable = bookletDetails.isUserRemovable();

        // Date(long) reads the value as milliseconds since the epoch.
        initialExpireDate = new Date(bookletDetails.getExpirationDate());
        expireDate = initialExpireDate;

        etExpireDate.setText(StringUtils.valueOrDefault(CalendarUtils.persianFromDate(initialExpireDate).toString(), ""));
        etDescription.setText(StringUtils.valueOrDefault(bookletDetails.getDescription(), ""));

        usersAdapter = new BookletUsersAdapter(this,userRemovable);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setNestedScrollingEnabled(false);
        list.setAdapter(usersAdapter);

        //only approver role is allowed to change
        for(BookletDetailsResponse.User user : bookletDetails.getUsers()){
            if(user.getRole() == Role.APPROVER)
                usersAdapter.addUser(user);

        }


    }


    /**
     * Last step of a save that included a user removal request. In edit mode it reports RESULT_OK
     * to the caller; otherwise it opens a receipt. Both paths close this screen.
     */
    private void onSaveFinished(LiveResponse response){
         if(!editMode) {
            navigateToResult();
        }else{
            setResult(RESULT_OK);
        }
        finish();
    }

    private void onUsersUpdated(LiveResponse response){

        // Progress updates are ignored, so the dialog is dismissed only on a final status.
        if(response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS){
            progressDialog.dismiss();
            responseHandler.handleResponse(this,
                    (LiveResponse listResponse) -> onSaveFinished(listResponse),
                    response);
        }
    }

    /**
     * Runs after the expiry request has been handled. If no approver was switched off, it skips
     * the second request and ends the same way onSaveFinished does. Otherwise it sends the removal
     * request with the collected ids and roles.
     */
    private void updateBookletUsers(List<RemoveBookletRequest.ChangedBookletUser> changedBookletUsers,LiveResponse response){

        if (changedBookletUsers.size() != 0) {
            progressDialog.show();
            bookletViewModel.removeBooklet(bookletId, changedBookletUsers)
                    .observe(this, listResponse -> onUsersUpdated(listResponse));
        } else {
            if(editMode) {
                setResult(RESULT_OK);
            }else{
                navigateToResult();
            }
            finish();
        }

    }

    /**
     * Receives the result of the expiry change. The changed users collected in onAcceptClick are
     * carried in the lambda, so the second request can be sent once responseHandler runs the
     * callback.
     */
    private void onUpdateResponse(List<RemoveBookletRequest.ChangedBookletUser> changedBookletUsers,LiveResponse response){
        if(response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS){
            progressDialog.dismiss();
            responseHandler.handleResponse(this,
                    (LiveResponse listResponse) -> updateBookletUsers(changedBookletUsers,listResponse),
                    response);
        }
    }

    /**
     * Builds a single-transfer receipt from the loaded details. Destination is the auto-transfer
     * deposit number when that detail exists, and otherwise the IBAN of the ACH transfer's
     * transaction. FollowupCode is the booklet id on success and the server message otherwise.
     */
    private void openReceipt() {
        startActivity(new Intent(this, ReceiptActivity.class)
                .putExtra("Status", bookletDetails.isSuccessful())
                .putExtra("Source", bookletDetails.getSourceDeposit())
                .putExtra("Destination",( bookletDetails.getAutoTransferDetail() != null ? bookletDetails.getAutoTransferDetail().getDestinationDepositNumber() : bookletDetails.getAchAutoTransferDetail().getTransaction().getIbanNumber()))
                .putExtra("DestinationHolder", "-")
                .putExtra("Date", CalendarUtils.persianFromDate(new Date(bookletDetails.getCreationDate())).toTimeDateString())
                .putExtra("FollowupCode", (bookletDetails.isSuccessful()) ? bookletId : bookletDetails.getMessage())
                .putExtra("Amount", String.valueOf(bookletDetails.getAmount()))
                .putExtra("Note", getString(R.string.booklet_receipt_note))
        );
    }

    /**
     * Builds a batch receipt from the loaded details, with one row per destination of the batch
     * detail, or per ACH transaction when there is no batch detail. Every row is marked ACCEPTED
     * and the success amount equals the total. For example, three rows totalling 900 give an
     * amount of 900 and a success amount of 900.
     */
    private void openBatchReceipt() {


        ArrayList<BatchTransferResponse.Row> rows = new ArrayList<>();

        if(bookletDetails.getBatchTransferDetail() != null) {
            for (BatchTransferDetail.Destination destination : bookletDetails.getBatchTransferDetail().getDestinations()) {

                BatchTransferResponse.Row row = new BatchTransferResponse.Row();
                row.setAmount(destination.getBalance());
                row.setDestination(destination.getDestinationDepositNumber());
                row.setStatus(BatchTransferStatus.ACCEPTED);
                rows.add(row);
            }
        }else{

            for (Transaction transaction: bookletDetails.getAchBatchTransferDetail().getTransactions()){
                BatchTransferResponse.Row row = new BatchTransferResponse.Row();
                row.setAmount(transaction.getAmount());
                row.setDestination(transaction.getIbanNumber());
                row.setStatus(BatchTransferStatus.ACCEPTED);
                rows.add(row);
            }

        }

        BatchTransferResponse response = new BatchTransferResponse();
        response.setSource(bookletDetails.getSourceDeposit());
        response.setAmount(bookletDetails.getAmount());
        response.setSuccessAmount(bookletDetails.getAmount());
        response.setDate(CalendarUtils.persianFromDate(new Date(bookletDetails.getCreationDate())).toString());
        response.setStatus(bookletDetails.getStatus());
        response.setRows(rows);

        startActivity(new Intent(this, ReceiptListActivity.class)
                .putExtra("Items", response));

    }

    /**
     * Used for transferType 0, which is also the default when the extra is missing. It forwards
     * the receipt extras that the launching intent carried, so the details fetched here are not
     * used; only Note is replaced.
     */
    private void openReceiptFromIntent(Intent intent) {
        startActivity(new Intent(this, ReceiptActivity.class)
                .putExtra("Status", intent.getBooleanExtra("Status", false))
                .putExtra("Source", intent.getStringExtra("Source"))
                .putExtra("Destination", intent.getStringExtra("Destination"))
                .putExtra("DestinationHolder", intent.getStringExtra("DestinationHolder"))
                .putExtra("Date", intent.getStringExtra("Date"))
                .putExtra("FollowupCode", intent.getStringExtra("FollowupCode"))
                .putExtra("Amount", intent.getStringExtra("Amount"))
                .putExtra("Note", getString(R.string.booklet_receipt_note))
        );
    }

    private void navigateToResult() {
        Intent intent =  getIntent();
        if(null != intent) {
            int transferType = intent.getIntExtra("transferType", 0);
            // Value 1 builds a batch receipt and 2 a single receipt from the loaded details. Any
            // other value opens nothing, and the caller still finishes the activity.
            switch (transferType) {
                case 0:
                    openReceiptFromIntent(intent);
                    break;
                case 1:
                    openBatchReceipt();
                    break;
                case 2:
                    openReceipt();
                    break;
            }
        }
    }


    private void loadBooklet() {
        if (bookletId != null)
            bookletViewModel.getBookletDetails(bookletId).observe(this, response -> onBookletLoaded(response));
    }

    /**
     * Must run after ButterKnife.bind, because it uses the bound views, and before loadBooklet,
     * which needs bookletId. The refresh spinner starts on here and is turned off in
     * onBookletLoaded.
     */
    private void setupViews() {
        bookletId = getIntent().getStringExtra("bookletId");
        editMode = getIntent().getBooleanExtra("isEditMode",false);
        progressDialog = ViewUtils.createFontProgressDialog(this, false, getString(R.string.please_wait));
        swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        swipeRefresh.setRefreshing(true);
        etExpireDate.setOnClickListener(v -> showExpireDatePicker(v));
    }

    private void onBookletLoaded(LiveResponse response) {
        if (response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            // The spinner stops on any final status, whether success or failure.
            swipeRefresh.setRefreshing(false);
            responseHandler.handleResponse(this,
                    bookletResponse -> showBookletDetails(response, bookletResponse), response);
        }
    }

    private void showExpireDatePicker(View view){
        // The picker opens on today. The chosen date is stored without checks and is validated
        // only when accept is pressed.
        DatePickerDialogFragment.newInstanceForToday(getString(R.string.expiration_date), date -> onExpireDateSelected(date))
                .show(getSupportFragmentManager(),null);
    }

    private void onExpireDateSelected(Date date) {
        expireDate = date;
        etExpireDate.setText(CalendarUtils.persianFromDate(expireDate).toString());
    }


    @OnClick
    public void onAcceptClick(View v){

        // Collects the approvers whose switch is off; only their id and role go into the removal
        // request.
        List<RemoveBookletRequest.ChangedBookletUser> changedBookletUsers = new ArrayList<>();
       for (BookletDetailsResponse.User user : usersAdapter.getUsers()){
           if(!user.isActiveUser() && user.getRole() == Role.APPROVER) {
               changedBookletUsers.add(new RemoveBookletRequest.ChangedBookletUser(user.getUserId(),user.getRole()));
           }
       }

       // getItemCount() returns the number of listed users, so this blocks saving when every approver is
       // switched off. An empty list never blocks saving.
       if(!changedBookletUsers.isEmpty() && changedBookletUsers.size() == usersAdapter.getItemCount()) {
           new MessageDialog(this, getString(R.string.alert_choose_one));
           return;
       }


       // The threshold is now minus one day, keeping the time of day; a lenient Calendar turns day
       // 0 into the last day of the previous month. For example, on the 10th at 14:00 the
       // threshold is the 9th at 14:00. An expiry of the 9th at 13:00 is rejected, while the 9th
       // at 15:00 passes.
       Calendar calendar = Calendar.getInstance();
       calendar.set(Calendar.DAY_OF_MONTH,calendar.get(Calendar.DAY_OF_MONTH) - 1);
       if(expireDate.before(calendar.getTime())){
           new MessageDialog(this,getString(R.string.err_invalid_date));
           return;
       }

       // Shown before each request and dismissed when that request finishes.
       progressDialog.show();

        // Expiry and description are saved first. The user removal waits for this response in
        // onUpdateResponse.
        bookletViewModel.changeBookletExpiry(bookletId,
                etDescription.getText().toString()
                ,expireDate.getTime())
                .observe(this , response -> onUpdateResponse(changedBookletUsers,response));



    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: the layout is set before binding, binding happens before setupViews,
        // and setupViews runs before loadBooklet.
        setContentView(R.layout.activity_booklet_signers);
        ButterKnife.bind(this);
        setupViews();
        loadBooklet();
    }

    @Override
    public dagger.android.AndroidInjector<Fragment> supportFragmentInjector() {
        return null;
    }
}
