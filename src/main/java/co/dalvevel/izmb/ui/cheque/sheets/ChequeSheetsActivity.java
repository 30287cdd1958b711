/*
 * Shows the cheque sheets of one cheque book as a paged list with pull-to-refresh. The deposit and
 * cheque book come from the intent extras "depositNumber" and "chequeBook" and are sent with every
 * loadSheets call to ChequeSheetsViewModel. The view model's LiveData drive the refresh indicator,
 * the blocking progress dialog and the list. Block and register results pass through
 * ResponseHandler, show a success dialog and then reload from page 0. Page 0 resets the scroll
 * listener, and the listener's page offset then decides whether rows are replaced or appended.
 */
package co.dalvevel.izmb.ui.cheque.sheets;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.cheque.ChequeSheetsResponse;
import co.dalvevel.izmb.api.model.cheque.RegisterChequeSheetResponse;
import co.dalvevel.izmb.model.BasicResponse;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.util.ResponseHandler;
import co.dalvevel.izmb.util.ViewUtils;
import co.dalvevel.izmb.widget.EndlessScrollListener;
import co.dalvevel.izmb.widget.MessageDialog;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

/**
 * Implements HasSupportFragmentInjector so that Dagger can inject fragments hosted here through
 * fragmentInjector.
 */
public class ChequeSheetsActivity extends BaseActivity implements HasSupportFragmentInjector {
    @Inject
    ResponseHandler responseDispatcher;
    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    @BindView(android.R.id.list)
    RecyclerView list;
    @BindView(R.id.tvNoCheques)
    TextView noDataMessage;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeToRefresh;
    private ProgressDialog progressDialog;
    private ChequeSheetsViewModel viewModel;
    private ChequeSheetAdapter adapter;
    private EndlessScrollListener scrollListener;
    /**
     * Number of rows requested per page. It is also the size a response must reach before another
     * page is allowed.
     */
    private int pageSize = 10;

    private void showRefreshing(Boolean refreshing) {
        swipeToRefresh.setRefreshing(refreshing);
    }

    private void handleSheetsResponse(ChequeSheetsResponse r) {
        responseDispatcher.handleResponse(this, this::showSheets, r);
    }

    /**
     * The isShowing() check stops repeated true values from showing the dialog again. A false
     * value dismisses it without any check.
     */
    private void toggleProgress(Boolean show) {
        if (show && !progressDialog.isShowing()) {
            progressDialog.show();
        } else if (!show) {
            progressDialog.dismiss();
        }
    }

    private void handleBasicResponse(BasicResponse r) {
        responseDispatcher.handleResponse(this, this::showBasicSuccess, r);
    }

    private void handleRegisterResponse(RegisterChequeSheetResponse r) {
        responseDispatcher.handleResponse(this, this::showRegisterSuccess, r);
    }

    private void onPostReload() {
        loadSheets(0);
    }

    private void onRefreshRequested() {
        loadSheets(0);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cheque_sheets);
        ButterKnife.bind(this);

        setupViews();

        // setupViews runs first because the observers and the posted reload both use the adapter
        // and scroll listener that it creates.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ChequeSheetsViewModel.class);

        viewModel.getLoadingState().observe(this, this::showRefreshing);
        viewModel.getSheetsResult().observe(this, this::handleSheetsResponse);
        viewModel.getActionLoadingState().observe(this, this::toggleProgress);
        viewModel.getBlockResult().observe(this, this::handleBasicResponse);
        viewModel.getRegisterResult().observe(this, this::handleRegisterResponse);

        // Posting the first load delays it until the message queue runs, which is after onCreate
        // returns. Swipe gestures then run the same reload.
        swipeToRefresh.post(this::onPostReload);
        swipeToRefresh.setOnRefreshListener(this::onRefreshRequested);
    }

    private void setupViews() {
        progressDialog = ViewUtils.createFontProgressDialog(this, false, getString(R.string.please_wait));

        swipeToRefresh.setColorSchemeResources(R.color.colorAccentDark);

        adapter = new ChequeSheetAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);


        // Later pages are requested through loadSheets with whatever page number the listener
        // reports.
        scrollListener = new EndlessScrollListener(layoutManager, pageSize) {
            @Override
            public void onLoadMore(int page) {
                loadSheets(page);
            }
        };

        list.addOnScrollListener(scrollListener);
    }

    private void showSheets(ChequeSheetsResponse r) {
        // The empty-state text appears only when the first page comes back null or empty. An empty
        // later page keeps the rows already shown.
        noDataMessage.setVisibility((r.getChequeSheetDtos() == null || r.getChequeSheetDtos().isEmpty()) && scrollListener.getPageOffset() == 0 ? View.VISIBLE : View.GONE);

        // A non-zero page offset means this response is a later page, so its rows are appended
        // instead of replacing the list.
        adapter.updateItems(getIntent().getStringExtra("depositNumber"), r.getChequeSheetDtos(), scrollListener.getPageOffset() != 0);

        // Only a full page allows more paging. With pageSize 10, a page of 10 rows keeps paging
        // on, while 7 rows or a null list stop it.
        scrollListener.setHasMore(r.getChequeSheetDtos() != null && r.getChequeSheetDtos().size() >= pageSize);
    }

    private void showBasicSuccess(BasicResponse r) {
        // The list reloads from page 0 so that the result of the action shows up.
        new MessageDialog(this, getString(R.string.operation_success_alert));
        loadSheets(0);
    }

    private void showRegisterSuccess(RegisterChequeSheetResponse r) {
        new MessageDialog(this, getString(R.string.operation_success_alert));
        loadSheets(0);
    }

    /**
     * Page 0 resets the scroll listener before the request, so the response is treated as a new
     * first page. Other pages keep the listener's state.
     */
    public void loadSheets(int page) {
        if (page == 0)
            scrollListener.reset();

        viewModel.loadSheets(getIntent().getStringExtra("depositNumber"), getIntent().getStringExtra("chequeBook"), page, pageSize);

    }

    /**
     * Reloads from the first page after login.
     */
    @Override
    public void onLoggedIn() {
        loadSheets(0);
    }
}
