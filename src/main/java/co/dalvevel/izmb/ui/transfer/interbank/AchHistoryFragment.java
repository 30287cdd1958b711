/*
 * Shows a paged, pull-to-refresh list of interbank (ACH) transfer history and lets the user change
 * the status of an entry. Views are bound in onCreateView, the adapter and endless-scroll listener
 * are built in onViewCreated, and onActivityCreated obtains the InterbankStatementViewModel,
 * observes its four LiveData streams and posts the first load. That order matters because
 * loadHistory touches both the scroll listener and the view model. Pages, refreshes and filter
 * changes all funnel through loadHistory with the current filter fields, and results come back
 * through the observers rather than as return values.
 */
package co.dalvevel.izmb.ui.transfer.interbank;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import co.dalvevel.izmb.api.model.transfer.AchTransferChangeAction;
import co.dalvevel.izmb.api.model.transfer.AchTransferChangeStatusResponse;
import co.dalvevel.izmb.api.model.transfer.InterbankStatementItem;
import co.dalvevel.izmb.api.model.transfer.InterbankStatementsResponse;
import co.dalvevel.izmb.di.Screen;
import co.dalvevel.izmb.util.AnalyticsLogger;
import co.dalvevel.izmb.util.ResponseHandler;
import co.dalvevel.izmb.util.ViewUtils;
import co.dalvevel.izmb.widget.EndlessScrollListener;
import co.dalvevel.izmb.widget.MessageDialog;

import java.util.Date;

import javax.inject.Inject;

public class AchHistoryFragment extends Fragment implements Screen, StatementActionListener, StatementFilterListener {

    /**
     * Used both as the request size and as the threshold for whether more pages exist.
     */
    private static final int PAGE_SIZE = 10;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    @Inject
    ResponseHandler responseHandler;

    @Inject
    AnalyticsLogger analytics;

    @BindView(android.R.id.list)
    RecyclerView list;

    @BindView(R.id.tvNoHistory)
    TextView tvNoHistory;

    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeToRefresh;

    private InterbankStatementViewModel viewModel;
    private InterbankStatementAdapter.AchAdapter adapter;
    private EndlessScrollListener scrollListener;
    private ProgressDialog progressDialog;
    /**
     * Current filter, null until onFilterChanged sets it; scroll paging and swipe refresh reuse
     * these values so later pages match the first.
     */
    private String depositNumber = null;
    private Date fromDate = null;
    private Date toDate = null;

    private void setupViews() {
        progressDialog = ViewUtils.createFontProgressDialog(getContext(), false, getString(R.string.please_wait));
        swipeToRefresh.setColorSchemeResources(R.color.colorAccentDark);

        adapter = new InterbankStatementAdapter.AchAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        list.setLayoutManager(manager);
        list.setAdapter(adapter);
        scrollListener = new EndlessScrollListener(manager, PAGE_SIZE) {
            @Override
            public void onLoadMore(int offset) {
                // Requests the page at the offset the listener computes, keeping the current
                // filter.
                loadHistory(offset, PAGE_SIZE, depositNumber, fromDate, toDate);
            }
        };
        list.addOnScrollListener(scrollListener);

        tvNoHistory.setText(getString(R.string.no_ach_history));
    }

    private void showStatements(InterbankStatementsResponse response) {
        // The empty message shows only when the first page (offset 0) has no items; an empty later
        // page keeps it hidden.
        tvNoHistory.setVisibility(response.getItems().isEmpty() && scrollListener.getPageOffset() == 0 ? View.VISIBLE : View.GONE);
        // The flag is false only for the first page, telling the adapter whether this page follows
        // earlier ones.
        adapter.updateItems(response.getItems(), scrollListener.getPageOffset() != 0);
        // Example: with PAGE_SIZE 10, a page of 10 items leaves hasMore true, while a page of 7
        // sets it false.
        scrollListener.setHasMore(response.getItems().size() >= PAGE_SIZE);
    }

    private void showChangeSuccess(AchTransferChangeStatusResponse response) {
        new MessageDialog(getActivity(), getString(R.string.operation_success_alert));
    }

    private void setRefreshing(Boolean value) {
        swipeToRefresh.setRefreshing(value);
    }

    private void loadStatements(InterbankStatementsResponse response) {
        responseHandler.handleResponse(getContext(), this::showStatements, response);
    }

    private void showProgress(Boolean value) {
        // The keyboard is hidden only when the dialog is about to appear; true while already
        // showing does nothing, and false always dismisses.
        if (value && !progressDialog.isShowing()) {
            ViewUtils.hideKeyboard(getActivity(), getActivity().getCurrentFocus());
            progressDialog.show();
        } else if (!value) {
            progressDialog.dismiss();
        }
    }

    private void showChangeStatus(AchTransferChangeStatusResponse response) {
        responseHandler.handleResponse(getActivity(), this::showChangeSuccess, response);
    }

    /**
     * Passes null filters; at startup the stored filter fields are null anyway.
     */
    private void loadInitial() {
        loadHistory(0, PAGE_SIZE, null, null, null);
    }

    private void reload() {
        loadHistory(0, PAGE_SIZE, depositNumber, fromDate, toDate);
    }

    private void changeStatus(AchTransferChangeAction action, String commandId, AchTransferChangeAction confirmation) {
        viewModel.changeStatus(action, commandId);
    }

    public static AchHistoryFragment newInstance() {
        Bundle bundle = new Bundle();
        AchHistoryFragment fragment = new AchHistoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_interbank_history, container, false);
        ButterKnife.bind(this, view);
        analytics.logScreen(getActivity(), getClass().getSimpleName());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }

    /**
     * Offset 0 starts over: resetting the scroll listener makes its page offset 0, which
     * showStatements uses for the empty message and the adapter flag.
     */
    public void loadHistory(int offset, int size, String depositNumber, Date fromDate, Date toDate) {
        if (offset == 0)
            scrollListener.reset();
        viewModel.loadNextPage(offset, size, depositNumber, fromDate, toDate);
    }

    @Override
    public void onFilterChanged(String depositNumber, Date fromDate, Date toDate) {
        this.depositNumber = depositNumber;
        this.fromDate = fromDate;
        this.toDate = toDate;
        loadHistory(0, PAGE_SIZE, depositNumber, fromDate, toDate);
    }

    @Override
    public void onActionSelected(InterbankStatementItem item, AchTransferChangeAction action) {
        // Opens a non-cancelable confirmation for the item's reference number; on accept, the
        // callback routes the reference into changeStatus, whose outcome arrives through the
        // change-status observers.
        InterbankStatementChangeStatusDialog.newInstance(action, item.getReferenceNumber(),
                (reference, selectedAction) -> changeStatus(action, reference, selectedAction))
                .show(getFragmentManager(), "show");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Observers are tied to the view lifecycle owner, so they stop with the view and are added
        // again when the view is recreated.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(InterbankStatementViewModel.class);
        viewModel.isHistoryLoading().observe(getViewLifecycleOwner(), this::setRefreshing);
        viewModel.getPageResult().observe(getViewLifecycleOwner(), this::loadStatements);
        viewModel.isChangeStatusLoading().observe(getViewLifecycleOwner(), this::showProgress);
        viewModel.getChangeStatusResult().observe(getViewLifecycleOwner(), this::showChangeStatus);

        // The first load is posted so it runs on a later turn of the UI thread, after setup
        // finishes; the refresh spinner then follows isHistoryLoading.
        swipeToRefresh.post(this::loadInitial);
        swipeToRefresh.setOnRefreshListener(this::reload);
    }
}
