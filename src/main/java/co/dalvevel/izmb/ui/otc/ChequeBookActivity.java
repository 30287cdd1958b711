/*
 * Lists the user's requested cheque books, opens a screen to request a new one, and removes an
 * existing one after confirmation. Every server call is preceded by getClubToken. Loading chains
 * token → getRequestedCheques, and removal chains token → deleteCheque. Each observer ignores
 * IN_PROGRESS, stops the spinner or dialog, and passes the final response to
 * responseHandler.handle together with a callback for the next step. The swipe-refresh spinner
 * marks list loading and the progress dialog marks removal. A RESULT_OK from
 * RequestChequeBookActivity under request code 1001 reloads the list.
 */
package co.dalvevel.izmb.ui.otc;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.otc.ChequeBook;
import co.dalvevel.izmb.api.model.otc.RequestedChequesResponse;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.common.MyAlertDialog;
import co.dalvevel.izmb.ui.otc.cheque.ChequeBookAdapter;
import co.dalvevel.izmb.ui.otc.cheque.ChequeBookViewHolder;
import co.dalvevel.izmb.ui.otc.cheque.ChequeViewModel;
import co.dalvevel.izmb.ui.otc.cheque.RequestChequeBookActivity;
import co.dalvevel.izmb.util.ResponseHandler;
import co.dalvevel.izmb.util.ViewUtils;

public class ChequeBookActivity extends BaseActivity implements dagger.android.support.HasSupportFragmentInjector, ChequeBookViewHolder
        .OnChequeDeleteListener {

    /**
     * Both this field and viewModel are assigned through ChequeBookActivityFieldSetter. refresh
     * and every observer dereference them.
     */
    ResponseHandler responseHandler;

    ChequeViewModel viewModel;

    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    @BindView(R.id.add)
    ImageView add;

    @BindView(R.id.list)
    RecyclerView list;

    @BindView(R.id.tvEmptyList)
    TextView empty;

    private ChequeBookAdapter adapter;

    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cheque_request);
        ButterKnife.bind(this);
        // setupViews must run first, because refresh and its observers use swipeRefresh and the
        // adapter that it sets up.
        setupViews();
        refresh();
    }

    private void setupViews()
    {
        progressDialog = ViewUtils.createFontProgressDialog(this, false, getString(R.string.please_wait));
        swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        // Pulling down reruns the whole chain: token first, then the list.
        swipeRefresh.setOnRefreshListener(this::refresh);
        // The activity is passed twice: as the context and as the OnChequeDeleteListener whose
        // onDelete opens the confirmation dialog.
        adapter = new ChequeBookAdapter(this, this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // The add icon opens the request screen under request code 1001, which onActivityResult
        // matches.
        add.setOnClickListener(view -> onAddClick(view));
    }

    private void refresh() {
        swipeRefresh.setRefreshing(true);
        viewModel.getClubToken().observe(this, response -> onLoadResponse(response));
    }

    private void onLoadResponse(LiveResponse response) {
        if(response.getLiveStatus() == LiveResponseStatus.IN_PROGRESS)
            return;

        // The spinner stops for success and failure alike. fetchBooks starts it again if handle
        // runs its callback.
        swipeRefresh.setRefreshing(false);

        responseHandler.handle(this, response1 -> fetchBooks(response1), response);
    }

    private void fetchBooks(LiveResponse response) {
        // The spinner is restarted here because onLoadResponse stopped it once the token step
        // finished.
        swipeRefresh.setRefreshing(true);
        viewModel.getRequestedCheques().observe(this, response1 -> onBooksFetched(response1));
    }

    private void onBooksFetched(LiveResponse response) {
        if(response.getLiveStatus() == LiveResponseStatus.IN_PROGRESS)
            return;

        swipeRefresh.setRefreshing(false);

        // Both the outer response and the callback's argument reach populateItems. Only the outer
        // one is read there.
        responseHandler.handle(this, response1 -> populateItems(response, response1), response);
    }

    private void populateItems(LiveResponse response, LiveResponse innerResponse) {
        // Clearing first makes every load replace the rows rather than append to them, so repeated
        // refreshes don't duplicate entries.
        adapter.clearCheques();
        // The cast assumes getRequestedCheques delivers a RequestedChequesResponse.
        adapter.addCheques(((RequestedChequesResponse) response.getData()).getItems());
        updateEmptyView();
    }

    private void onAddClick(View view) {
        Intent intent = new Intent(this, RequestChequeBookActivity.class);
        startActivityForResult(intent, 1001);
    }

    @Override
    public dagger.android.AndroidInjector<Fragment> supportFragmentInjector() {
        return null;
    }

    @Override
    public void onDelete(ChequeBook item) {
        // Cancel only closes the dialog; accept goes to confirmRemove. Both callbacks check the
        // dialog for null before dismissing it.
        MyAlertDialog.newInstance(getString(R.string.warning), getString(R.string.warning_request_remove), getString
                (R.string.cancel), getString(R.string.accept), dialog -> {
            if (dialog != null) dialog.dismiss();
        }, dialog -> confirmRemove(item, dialog))

                .show(getSupportFragmentManager(), null);
    }

    private void confirmRemove(ChequeBook item, MyAlertDialog dialog) {
        // Removal starts before the confirmation dialog closes. The progress dialog comes up as
        // part of startRemove.
        startRemove(item);
        if (dialog != null)
            dialog.dismiss();
    }

    /**
     * The progress dialog stays up across authentication and removal. onRemoveRequestSent
     * dismisses it when authentication ends (requestRemoval shows it again), and
     * onRemoveBookResponse once removal reaches a final status.
     */
    private void startRemove(ChequeBook book) {
        progressDialog.show();
        viewModel.getClubToken().observe(this, response -> onRemoveRequestSent(book, response));
    }

    private void onRemoveRequestSent(ChequeBook book, LiveResponse response) {
        if(response.getLiveStatus() == LiveResponseStatus.IN_PROGRESS)
            return;

        progressDialog.dismiss();

        responseHandler.handle(this, response1 -> requestRemoval(book, response1), response);
    }

    private void requestRemoval(ChequeBook book, LiveResponse response) {
        progressDialog.show();
        // The book's request id identifies the entry to delete on the server side of deleteCheque.
        viewModel.deleteCheque(book.getRequestId()).observe(this, response1 -> onRemoveBookResponse(book, response1));
    }

    private void onRemoveBookResponse(ChequeBook book, LiveResponse response) {
        if(response.getLiveStatus() == LiveResponseStatus.IN_PROGRESS)
            return;

        progressDialog.dismiss();

        responseHandler.handle(this, response1 -> onChequeBookRemoved(book, response1), response);
    }

    private void onChequeBookRemoved(ChequeBook book, LiveResponse response) {
        // The row leaves the adapter only when responseHandler runs this callback. Otherwise the
        // list is unchanged.
        adapter.removeCheque(book);
        updateEmptyView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK for request 1001 triggers a reload. Backing out of the request screen
        // leaves the list as it is.
        if (requestCode == 1001 && resultCode == RESULT_OK)
            refresh();
    }

    /**
     * Exactly one of the list and the empty text is visible. For example, after the last cheque
     * book is removed, isEmpty is true, the list becomes GONE and tvEmptyList becomes VISIBLE.
     */
    private void updateEmptyView() {
        list.setVisibility(adapter.isEmpty() ? View.GONE : View.VISIBLE);
        empty.setVisibility(adapter.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
