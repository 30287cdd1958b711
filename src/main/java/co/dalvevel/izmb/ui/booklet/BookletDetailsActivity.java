/*
 * Shows one booklet's details and lets the user approve, deny, cancel, execute or edit it. The
 * booklet id comes from the launching intent, and loadBookletDetails observes the view model. A
 * completed response fills the common fields, the type-specific fields, the button states and a
 * role-ordered user list, and is kept in details for later edit and date requests. Approve, deny,
 * cancel and execute each open AddDescriptionDialog with a numeric code; the code comes back in
 * onDescriptionAdded and selects the request. Edit opens EditBookletDialog, whose result arrives
 * in onBookletSaved. Every successful operation shows a success message and reloads the details.
 */
package co.dalvevel.izmb.ui.booklet;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.booklet.AutoTransferDetail;
import co.dalvevel.izmb.api.model.booklet.BookletAction;
import co.dalvevel.izmb.api.model.booklet.BookletDetailsResponse;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.ui.booklet.details.booklets.AutoDatesViewHolder;
import co.dalvevel.izmb.ui.booklet.details.booklets.BookletDetailsAdapter;
import co.dalvevel.izmb.ui.booklet.details.users.BookletUserAdapter;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.util.ResponseHandler;
import co.dalvevel.izmb.util.StringUtils;
import co.dalvevel.izmb.util.ViewUtils;
import co.dalvevel.izmb.util.date.CalendarUtils;
import co.dalvevel.izmb.util.date.DateTime;
import co.dalvevel.izmb.widget.MessageDialog;

import dagger.android.AndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.Collections;
import java.util.Date;

import javax.inject.Inject;

public class BookletDetailsActivity extends BaseActivity
        implements HasSupportFragmentInjector, AutoDatesViewHolder.DatesAdapterListener, AddDescriptionDialog.OnDescriptionAddedListener, EditBookletDialog.BookletEditListener {

    /**
     * Request code matched in onActivityResult; a RESULT_OK reply carrying it triggers the success
     * message and a reload.
     */
    private static int editRequestCode = 1001;

    @Inject
    BookletViewModel viewModel;

    @Inject
    ResponseHandler responseHandler;

    @BindView(R.id.tvDetailType)
    TextView tvDetailType;
    @BindView(R.id.tvSourceDeposit)
    TextView sourceDeposit;
    @BindView(R.id.tvDestinationDeposit)
    TextView destinationDeposit;
    @BindView(R.id.tvDescription)
    TextView description;
    @BindView(R.id.tvOwner)
    TextView owner;
    @BindView(R.id.tvAmount)
    TextView amount;
    @BindView(R.id.cardDestinationDetails)
    CardView destinationCard;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.usersList)
    RecyclerView usersList;
    @BindView(R.id.btnApprove)
    Button approve;
    @BindView(R.id.btnDeny)
    Button deny;
    @BindView(R.id.btnExecute)
    Button execute;
    @BindView(R.id.btnCancel)
    Button cancel;
    @BindView(R.id.btnEdit)
    Button edit;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.detailsRootView)
    ViewGroup detailsRoot;

    /**
     * Taken from the "bookletId" intent extra; while it is null, no details are requested.
     */
    private String bookletId;
    private ProgressDialog progressDialog;

    private BookletDetailsAdapter bookletsAdapter;
    private BookletUserAdapter usersAdapter;
    /**
     * The latest loaded details, read later by onEditClick and onAdapterReady; null until the
     * first successful load.
     */
    private BookletDetailsResponse details;

    public void initViews() {

        bookletId = getIntent().getStringExtra("bookletId");

        progressDialog = ViewUtils.createFontProgressDialog(this, false, getString(R.string.please_wait));

        bookletsAdapter = new BookletDetailsAdapter(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(bookletsAdapter);
        // Nested scrolling is off for both lists, so the enclosing scrolling layout moves them
        // together with the rest of the page.
        list.setNestedScrollingEnabled(false);

        usersAdapter = new BookletUserAdapter(this);
        usersList.setLayoutManager(new LinearLayoutManager(this));
        usersList.setAdapter(usersAdapter);
        usersList.setNestedScrollingEnabled(false);

        swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        swipeRefresh.setOnRefreshListener(() -> loadBookletDetails());

        loadBookletDetails();
    }

    /**
     * Used for the first load, pull to refresh, login, and after each successful operation.
     */
    private void loadBookletDetails() {
        if (bookletId != null) {
            swipeRefresh.setRefreshing(true);
            viewModel.getBookletDetails(bookletId).observe(this, this::onDetailsResponse);
        }
    }

    private void onDetailsResponse(LiveResponse<BookletDetailsResponse> response) {
        if (response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            swipeRefresh.setRefreshing(false);
            // showDetails appends users, so the old list is cleared first; otherwise every refresh
            // would duplicate the rows.
            usersAdapter.clear();
            responseHandler.handleResponse(this, (data) -> showDetails(response, data), response);
        }
    }

    private void showDetails(LiveResponse<BookletDetailsResponse> response, LiveResponse<BookletDetailsResponse> result) {

        // details is assigned before the type-specific view setup, because an auto-transfer
        // adapter can lead to onAdapterReady, which reads it.
        details = response.getData();
        showCommonDetails(response.getData());

        showDetailsByType(response.getData());

        updateButtonStates(response.getData());

        // Sorts the response's user list in place by ascending role value; for example, roles
        // valued 2, 0 and 1 are listed as 0, 1, 2.
        Collections.sort(response.getData().getUsers(), (o1, o2) -> (o1.getRole().getValue() - o2.getRole().getValue()));
        usersAdapter.addUsers(response.getData().getUsers());

        // Shown here, once all fields and lists have been filled from a successful response.
        detailsRoot.setVisibility(View.VISIBLE);
    }

    private void updateButtonStates(BookletDetailsResponse response) {
        // Approve and deny both depend on isApprovable, so they are always enabled or disabled
        // together.
        setButtonEnabled(approve, response.isApprovable());
        setButtonEnabled(deny, response.isApprovable());
        setButtonEnabled(execute, response.isExecutable());
        setButtonEnabled(cancel, response.isCancellable());
        setButtonEnabled(edit, response.isEditable());
    }

    private void setButtonEnabled(Button button, boolean enabled) {
        button.setEnabled(enabled);
        // A disabled button is drawn at half opacity as well as ignoring taps.
        button.setAlpha(enabled ? 1.0f : 0.5f);
    }

    private void showDetailsByType(BookletDetailsResponse response) {
        // With no detail type, only the common fields filled by showCommonDetails remain.
        if (response.getDetailType() == null) {
            return;
        }
        switch (response.getDetailType()) {

            // TRANSFER and ACH_TRANSFER hide the details list; the other four types fill it
            // through bookletsAdapter.replaceDetails.
            case TRANSFER:
                showTransferDetails(response);
                break;
            case ACH_TRANSFER:
                showAchTransfer(response);
                break;

            // Batch transfers hide the destination card, while ACH batch transfers keep it and
            // hide only the owner line.
            case BATCH_TRANSFER:
                destinationCard.setVisibility(View.GONE);
                bookletsAdapter.replaceDetails(response);
                break;

            case ACH_BATCH_TRANSFER:
                owner.setVisibility(View.GONE);
                bookletsAdapter.replaceDetails(response);
                break;

            case AUTO_TRANSFER:
                showAutoTransfer(response);
                break;

            case ACH_AUTO_TRANSFER:
                showAchAutoTransfer(response);
                break;
        }
    }

    /**
     * Fills the fields shared by all types; a missing description, destination or type name shows
     * as a dash. The destination set here is the top-level one, and the methods for TRANSFER,
     * ACH_TRANSFER, AUTO_TRANSFER and ACH_AUTO_TRANSFER overwrite it.
     */
    private void showCommonDetails(BookletDetailsResponse response) {
        tvDetailType.setText(response.getDetailType() != null ?
                response.getDetailType().getName() : "-");
        sourceDeposit.setText(getString(R.string.booklet_details_deposit_number,
                response.getSourceDeposit()));
        description.setText(getString(R.string.booklet_description,
                StringUtils.valueOrDash(response.getDescription())));
        amount.setText(getString(R.string.booklet_amount, response.getAmount()));
        destinationDeposit.setText(getString(R.string.booklet_details_deposit_number,
                StringUtils.valueOrDash(response.getDestinationDeposit())));
    }

    private void showTransferDetails(BookletDetailsResponse response) {
        destinationDeposit.setText(getString(R.string.booklet_details_deposit_number,
                StringUtils.valueOrDash(response.getNormalTransferDetail().getDestinationDeposit())));
        owner.setVisibility(View.GONE);
        list.setVisibility(View.GONE);
    }

    /**
     * For ACH transfers, the destination line shows the transaction's IBAN and the owner line
     * shows its owner name, each replaced by a dash when missing.
     */
    private void showAchTransfer(BookletDetailsResponse response) {
        String iban = response.getAchTransferDetail().getTransaction().getIbanNumber();
        String ownerName = response.getAchTransferDetail().getTransaction().getOwnerName();
        destinationDeposit.setText(getString(R.string.booklet_details_deposit_number,
                StringUtils.valueOrDash(iban)));
        owner.setText(getString(R.string.booklet_details_owner, StringUtils.valueOrDash(ownerName)));
        list.setVisibility(View.GONE);
    }

    private void showAutoTransfer(BookletDetailsResponse response) {
        String iban = response.getAutoTransferDetail().getDestinationDepositNumber();
        destinationDeposit.setText(getString(R.string.booklet_details_deposit_number,
                StringUtils.valueOrDash(iban)));
        owner.setVisibility(View.GONE);
        // A new adapter is built with this activity as the dates listener, so its date holder can
        // report back through onAdapterReady; the adapter from initViews was given only the
        // context.
        bookletsAdapter = new BookletDetailsAdapter(this, this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(bookletsAdapter);
        list.setNestedScrollingEnabled(false);
        bookletsAdapter.replaceDetails(response);
    }

    private void showAchAutoTransfer(BookletDetailsResponse response) {
        String iban = response.getAchAutoTransferDetail().getTransaction().getIbanNumber();
        String ownerName = response.getAchAutoTransferDetail().getTransaction().getOwnerName();
        destinationDeposit.setText(getString(R.string.booklet_details_deposit_number,
                StringUtils.valueOrDash(iban)));
        owner.setText(getString(R.string.booklet_details_owner, StringUtils.valueOrDash(ownerName)));
        // ACH auto transfers reuse the adapter from initViews, which was created with only the
        // context.
        bookletsAdapter.replaceDetails(response);
    }

    @Override
    public void onBookletSaved(String description, long expiry) {
        updateAutoDates(description, expiry);
    }

    private void updateAutoDates(String description, long expiry) {
        // Uses the pull-to-refresh spinner rather than the progress dialog as the busy indicator.
        swipeRefresh.setRefreshing(true);
        viewModel.changeBookletExpiry(bookletId, description, expiry).observe(this, this::onUpdateResponse);
    }

    /**
     * Stops the spinner started in updateAutoDates; on success, the message is shown and the
     * details are reloaded.
     */
    private void onUpdateResponse(LiveResponse response) {
        if (response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            swipeRefresh.setRefreshing(false);
            responseHandler.handleResponse(this, (data) -> onUpdateResult(data), response);
        }
    }

    @Override
    public void onAdapterReady(AutoDatesViewHolder.DatesAdapter adapter) {
        // Reads the details stored by showDetails, so it relies on a load having completed.
        AutoTransferDetail autoTransferDetail = details.getAutoTransferDetail();

        DateTime dateTime = CalendarUtils.persianFromDate(new Date(autoTransferDetail.getStartDate()));
        // The start timestamp is converted with CalendarUtils.persianFromDate and formatted as
        // year/month/day with no zero padding (month 5 and day 3 give "/5/3"). It is then parsed
        // back into the date that the calculation takes.
        String startDate = String
                .format("%s/%s/%s", dateTime.getYear(), dateTime.getMonth(), dateTime.getDay());

        // The schedule is recomputed from the start date, term length, term type and transaction
        // count, with no end date. Only a SUCCEED result adds dates, so failures and in-progress
        // emissions leave the list unchanged.
        viewModel
                .calculateAutoAchTransfer(CalendarUtils.parseDate(startDate), null, autoTransferDetail.getTermLength(),
                        autoTransferDetail.getTermType(), autoTransferDetail.getTransactionCount()).observe(this, data -> {
                    if (data.getLiveStatus() == LiveResponseStatus.SUCCEED)
                        adapter.addDates(data.getData().getItems());
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == editRequestCode && resultCode == RESULT_OK) {
            showSuccessAndReload();
        }
    }

    private void onUpdateResult(LiveResponse response) {
        showSuccessAndReload();
    }

    /**
     * Shared by every operation's success path: a success message dialog is created, and the
     * details are fetched again so the buttons and fields reflect the new state.
     */
    private void showSuccessAndReload() {
        new MessageDialog(this, getString(R.string.operation_success_alert));
        loadBookletDetails();
    }

    @OnClick
    public void onApproveClick(View approve) {
        // Codes 0 to 3 must match the switch in onDescriptionAdded: 0 approve, 1 deny, 2 cancel, 3
        // execute.
        AddDescriptionDialog dialog = AddDescriptionDialog.newInstance(0);
        dialog.show(getSupportFragmentManager(), null);
    }

    @OnClick
    public void onDenyClick(View deny) {
        AddDescriptionDialog dialog = AddDescriptionDialog.newInstance(1);
        dialog.show(getSupportFragmentManager(), null);
    }

    @OnClick
    public void onCancelClick(View cancel) {
        AddDescriptionDialog dialog = AddDescriptionDialog.newInstance(2);
        dialog.show(getSupportFragmentManager(), null);
    }

    @OnClick
    public void onExecuteClick(View execute) {
        AddDescriptionDialog dialog = AddDescriptionDialog.newInstance(3);
        dialog.show(getSupportFragmentManager(), null);
    }

    @OnClick
    public void onEditClick(View edit) {
        // Prefills the edit dialog with the last loaded description and expiration date.
        EditBookletDialog dialog = EditBookletDialog.newInstance(details.getDescription(), details.getExpirationDate());
        dialog.show(getSupportFragmentManager(), null);
    }

    /**
     * Each action shows the progress dialog, and its response handler dismisses it once the status
     * leaves IN_PROGRESS.
     */
    private void approveBooklet(String description) {
        progressDialog.show();
        // Approve and deny go through one generic action call with a BookletAction, while cancel
        // and execute use their own view model calls.
        viewModel.performBookletAction(bookletId, BookletAction.APPROVE, description)
                .observe(this, this::onApproveResponse);
    }

    private void rejectBooklet(String description) {
        progressDialog.show();
        viewModel.performBookletAction(bookletId, BookletAction.DENY, description).observe(this, this::onDenyResponse);
    }

    private void cancelBooklet(String description) {
        progressDialog.show();
        viewModel.cancelBooklet(bookletId, description).observe(this, this::onCancelResponse);
    }

    private void executeBooklet(String description) {
        progressDialog.show();
        viewModel.executeBooklet(bookletId, description).observe(this, this::onExecuteResponse);
    }

    /**
     * All four response handlers follow one pattern: skip IN_PROGRESS, dismiss the progress
     * dialog, then let ResponseHandler call the success path.
     */
    private void onApproveResponse(LiveResponse response) {
        if (response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            progressDialog.dismiss();
            responseHandler.handleResponse(this, (data) -> onApproveResult(data), response);
        }
    }

    private void onDenyResponse(LiveResponse response) {
        if (response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            progressDialog.dismiss();
            responseHandler.handleResponse(this, (data) -> onDenyResult(data), response);
        }
    }

    private void onCancelResponse(LiveResponse response) {
        if (response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            progressDialog.dismiss();
            responseHandler.handleResponse(this, (data) -> onCancelResult(data), response);
        }
    }

    private void onExecuteResponse(LiveResponse response) {
        if (response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            progressDialog.dismiss();
            responseHandler.handleResponse(this, (data) -> onExecuteResult(data), response);
        }
    }

    private void onApproveResult(LiveResponse response) {
        showSuccessAndReload();
    }

    private void onExecuteResult(LiveResponse response) {
        showSuccessAndReload();
    }

    private void onCancelResult(LiveResponse response) {
        showSuccessAndReload();
    }

    private void onDenyResult(LiveResponse response) {
        showSuccessAndReload();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_booklet_details);

        ButterKnife.bind(this);

        initViews();
    }

    @Override
    public void onLoggedIn() {
        super.onLoggedIn();
        loadBookletDetails();
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return null;
    }

    @Override
    public void onDescriptionAdded(String description, int action) {
        // Maps the code given to AddDescriptionDialog.newInstance back to an operation; any other
        // code does nothing.
        switch (action) {
            case 0:
                approveBooklet(description);
                break;
            case 1:
                rejectBooklet(description);
                break;
            case 2:
                cancelBooklet(description);
                break;
            case 3:
                executeBooklet(description);
                break;
        }
    }
}
