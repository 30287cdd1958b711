/*
 * Lists the user's auto-transfer orders page by page and lets the user open one or cancel it.
 * onCreateView inflates and binds the views and logs the screen, onViewCreated builds the adapter
 * and paging listener, and onActivityCreated creates the view model, observes its four LiveData
 * streams and posts the first load. setupViews therefore runs before any load touches
 * scrollListener. Every load goes through loadStatements to the view model, and statement and
 * cancel responses both pass through responseHandler before showStatements or onCancelled sees
 * them. A cancel reaches viewModel.cancelTransfer either through the callback handed to
 * AutoTransferCancelDialog or through onConfirm.
 */
package co.dalvevel.izmb.ui.transfer.auto;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.transfer.AutoTransferCancelResponse;
import co.dalvevel.izmb.api.model.transfer.AutoTransferStatementsResponse;
import co.dalvevel.izmb.di.Screen;
import co.dalvevel.izmb.util.AnalyticsLogger;
import co.dalvevel.izmb.util.ResponseHandler;
import co.dalvevel.izmb.util.ViewUtils;
import co.dalvevel.izmb.widget.EndlessScrollListener;
import co.dalvevel.izmb.widget.MessageDialog;

/**
 * Paged list of the registered auto-transfer orders. Tapping an order opens its details or, while
 * the order is still active, offers to cancel it after AutoTransferCancelDialog confirms.
 */
public class AutoTransferStatementsFragment extends Fragment implements Screen, AutoTransferStatementListener, AutoTransferCancelDialog.ConfirmListener {

    /**
     * Request size and end-of-list test: a page shorter than this stops further paging.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * Package-visible and must be set before onCreateView, which already uses analytics, and
     * before onActivityCreated, which builds the view model with this factory.
     */
    ViewModelProvider.Factory viewModelFactory;
    ResponseHandler responseHandler;
    AnalyticsLogger analytics;

    @BindView(android.R.id.list)
    RecyclerView list;
    @BindView(R.id.tvNoHistory)
    TextView tvNoHistory;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeToRefresh;

    private AutoTransferStatementsViewModel viewModel;
    private AutoTransferStatementAdapter adapter;
    private EndlessScrollListener scrollListener;
    /**
     * Created in setupViews each time the view is built, then shown and dismissed by showProgress
     * while a cancel request runs.
     */
    private ProgressDialog progressDialog;

    /**
     * The arguments Bundle is left empty; the fragment takes no parameters.
     */
    public static AutoTransferStatementsFragment newInstance() {
        Bundle args = new Bundle();
        AutoTransferStatementsFragment fragment = new AutoTransferStatementsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_auto_transfer_statements, container, false);
        ButterKnife.bind(this, view);
        // Logs the screen under its class name each time the view is created.
        analytics.logScreen(getActivity(), getClass().getSimpleName());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }

    private void setupViews() {
        progressDialog = ViewUtils.createFontProgressDialog(getContext(), false, getString(R.string.please_wait));
        swipeToRefresh.setColorSchemeResources(R.color.colorAccentDark);
        tvNoHistory.setText(R.string.no_auto_transfer);
        tvNoHistory.setVisibility(View.GONE);

        adapter = new AutoTransferStatementAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        list.setLayoutManager(manager);
        list.setAdapter(adapter);
        // Scroll-driven pages go through loadStatements, so their offset handling matches
        // pull-to-refresh and the first load.
        scrollListener = new EndlessScrollListener(manager, PAGE_SIZE) {
            @Override
            public void onLoadMore(int offset) {
                loadStatements(offset);
            }
        };
        list.addOnScrollListener(scrollListener);
    }

    /**
     * The view model is bound to this fragment; observers follow the view's lifecycle.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Scoped to this fragment, so the view model and its data outlive a rebuilt view as long
        // as the fragment itself remains.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(AutoTransferStatementsViewModel.class);
        // With the view lifecycle owner, each rebuilt view registers fresh observers and the old
        // ones are removed along with the old view.
        viewModel.getStatementsLoading().observe(getViewLifecycleOwner(), this::setRefreshing);
        viewModel.getCancelLoading().observe(getViewLifecycleOwner(), this::showProgress);
        viewModel.getStatements().observe(getViewLifecycleOwner(), this::onStatementsLoaded);
        viewModel.getCancelResult().observe(getViewLifecycleOwner(), this::onCancelResult);

        // Posted so the first load runs after the current setup has finished.
        swipeToRefresh.post(() -> loadStatements(0));
        swipeToRefresh.setOnRefreshListener(() -> loadStatements(0));
    }

    /**
     * Offset 0 resets the paging state, so the next page replaces the list rather than extending
     * it.
     */
    private void loadStatements(int offset) {
        if (offset == 0)
            scrollListener.reset();
        viewModel.loadStatements(offset, PAGE_SIZE);
    }

    private void setRefreshing(Boolean refreshing) {
        // A null value counts as not refreshing.
        swipeToRefresh.setRefreshing(refreshing != null && refreshing);
    }

    private void showProgress(Boolean loading) {
        // A repeated true while the dialog is already showing is ignored; null or false dismisses
        // it.
        if (loading != null && loading && !progressDialog.isShowing()) {
            progressDialog.show();
        } else if (loading == null || !loading) {
            progressDialog.dismiss();
        }
    }

    private void onStatementsLoaded(AutoTransferStatementsResponse response) {
        responseHandler.handleResponse(getContext(), this::showStatements, response);
    }

    private void showStatements(AutoTransferStatementsResponse response) {
        // A nonzero offset means a later page, so its rows are appended; after a reset the page
        // replaces the list.
        boolean append = scrollListener.getPageOffset() != 0;
        adapter.updateItems(response.getItems(), append);
        tvNoHistory.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        // With PAGE_SIZE 10, a page of 10 orders keeps paging on and a page of 4 stops it.
        scrollListener.setHasMore(response.getItems().size() >= PAGE_SIZE);
    }

    private void onCancelResult(AutoTransferCancelResponse response) {
        responseHandler.handleResponse(getContext(), this::onCancelled, response);
    }

    /**
     * The list is reloaded from the start so the cancelled order shows its new status.
     */
    private void onCancelled(AutoTransferCancelResponse response) {
        new MessageDialog(getActivity(), getString(R.string.operation_success_alert));
        loadStatements(0);
    }

    private void openDetails(AutoTransferStatementsResponse.AutoTransferItem item) {
        // The serial goes in the Serial extra, which AutoTransferDetailsActivity reads in
        // onCreate.
        startActivity(new Intent(getActivity(), AutoTransferDetailsActivity.class)
                .putExtra("Serial", item.getSerial()));
    }

    private void askCancel(AutoTransferStatementsResponse.AutoTransferItem item) {
        // The view model's cancelTransfer is passed as the confirm callback for this dialog
        // instance.
        AutoTransferCancelDialog dialog = AutoTransferCancelDialog.newInstance(item.getSerial(), viewModel::cancelTransfer);
        // Links the dialog to this fragment with request code 0; that link is the path onConfirm
        // serves.
        dialog.setTargetFragment(this, 0);
        // Shown through the parent fragment manager under the tag cancel.
        dialog.show(getParentFragmentManager(), "cancel");
    }

    /**
     * Takes the answer of a cancel dialog that was rebuilt, for example after the phone turned.
     */
    @Override
    public void onConfirm(String refNumber) {
        viewModel.cancelTransfer(refNumber);
    }

    /**
     * A disabled order can no longer be cancelled, so its details open at once.
     */
    @Override
    public void onItemClick(AutoTransferStatementsResponse.AutoTransferItem data) {
        if (data.isDisable()) {
            openDetails(data);
            return;
        }

        // Index 0 is details and index 1 is cancel; the click handler below depends on this order.
        String[] actions = {getString(R.string.auto_transfer_details), getString(R.string.auto_transfer_cancel)};
        new AlertDialog.Builder(getActivity())
                .setItems(actions, (dialog, which) -> {
                    // Any index other than 0 leads to the cancel confirmation.
                    if (which == 0)
                        openDetails(data);
                    else
                        askCancel(data);
                })
                .show();
    }
}
