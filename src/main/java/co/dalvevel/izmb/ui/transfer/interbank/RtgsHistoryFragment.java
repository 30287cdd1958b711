/*
 * Shows RTGS statement history in a swipe-to-refresh list. onActivityCreated obtains the
 * ViewModel, observes its loading flag and results, and queues the first load. Swipes, filter
 * changes and scrolling all go through loadPage. Each response passes through the ResponseHandler
 * to showHistory, which uses the scroll listener's offset to either replace or append rows. The
 * filter is kept in fields so that refreshes and later pages reuse it.
 */
package co.dalvevel.izmb.ui.transfer.interbank;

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
import co.dalvevel.izmb.api.model.transfer.InterbankStatementsResponse;
import co.dalvevel.izmb.di.Screen;
import co.dalvevel.izmb.util.AnalyticsLogger;
import co.dalvevel.izmb.util.ResponseHandler;
import co.dalvevel.izmb.widget.EndlessScrollListener;

import java.util.Date;

public class RtgsHistoryFragment extends Fragment implements Screen, StatementFilterListener {

    /**
     * Assigned by RtgsHistoryFragment_MembersInjector, not by this class.
     */
    ViewModelProvider.Factory viewModelFactory;
    ResponseHandler responseHandler;
    AnalyticsLogger analytics;

    private InterbankStatementViewModel viewModel;
    private EndlessScrollListener scrollListener;
    private InterbankStatementAdapter.RtgsAdapter adapter;

    /**
     * Null means no filter. loadFirstPage sends nulls, while reloads and scroll pages send these
     * stored values.
     */
    private String filterKeyword = null;
    private Date fromDate = null;
    private Date toDate = null;
    /**
     * Each request asks for ten items, and the scroll listener is given the same size.
     */
    public static final int PAGE_SIZE = 10;

    @BindView(android.R.id.list)
    RecyclerView list;
    @BindView(R.id.tvNoHistory)
    TextView tvNoHistory;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeToRefresh;

    public static RtgsHistoryFragment newInstance() {
        Bundle args = new Bundle();
        RtgsHistoryFragment fragment = new RtgsHistoryFragment();
        fragment.setArguments(args);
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

    private void setupViews() {
        swipeToRefresh.setColorSchemeResources(R.color.colorAccentDark);

        // RTGS rows offer no actions, so the adapter gets a null listener.
        adapter = new InterbankStatementAdapter.RtgsAdapter(null);
        LinearLayoutManager layout = new LinearLayoutManager(getContext());
        list.setLayoutManager(layout);
        list.setAdapter(adapter);

        // Loads further pages with the current filter while scrolling
        scrollListener = new EndlessScrollListener(layout, PAGE_SIZE) {
            @Override
            public void onLoadMore(int offset) {
                loadPage(offset, PAGE_SIZE, filterKeyword, fromDate, toDate);
            }
        };
        list.addOnScrollListener(scrollListener);
        tvNoHistory.setText(getString(R.string.no_rtgs_history));
    }

    /**
     * Needs viewModel from onActivityCreated and scrollListener from setupViews.
     */
    public void loadPage(int offset, int limit, String keywords, Date fromDate, Date toDate) {
        // Only a first-page request resets the scroll listener; page loads from onLoadMore leave
        // it as it is.
        if (offset == 0) {
            scrollListener.reset();
        }

        viewModel.loadHistory(offset, limit, keywords, fromDate, toDate);
    }

    @Override
    public void onFilterChanged(String keywords, Date fromDate, Date toDate) {
        filterKeyword = keywords;
        this.fromDate = fromDate;
        this.toDate = toDate;

        // A new filter restarts at offset 0, so the list is rebuilt from matching results.
        loadPage(0, PAGE_SIZE, keywords, fromDate, toDate);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(InterbankStatementViewModel.class);
        viewModel.isHistoryLoading().observe(this, b -> setRefreshing(b));
        viewModel.getHistoryResult().observe(this, history -> handleHistoryResponse(history));

        // The first load is queued on the refresh layout rather than run inline, so it starts
        // after this lifecycle call returns.
        swipeToRefresh.post(() -> {
            loadFirstPage();
        });

        swipeToRefresh.setOnRefreshListener(() -> {
            reloadHistory();
        });
    }

    private void handleHistoryResponse(InterbankStatementsResponse history) {
        // The response goes to the ResponseHandler together with showHistory as the callback for
        // it.
        responseHandler.handleResponse(getContext(), response -> showHistory(response), history);
    }

    private void setRefreshing(Boolean refreshing) {
        swipeToRefresh.setRefreshing(refreshing);
    }


    private void showHistory(InterbankStatementsResponse history) {
        // If getPageOffset() is 0 and the page is empty, the no-history text shows. With any other
        // offset the text hides and the items are appended rather than replacing the list.
        tvNoHistory.setVisibility(history.getItems().isEmpty() && scrollListener.getPageOffset() == 0 ? View.VISIBLE : View.GONE);
        adapter.updateItems(history.getItems(), scrollListener.getPageOffset() != 0);
    }

    private void loadFirstPage() {
        // Starts without filters, whatever the stored filter fields hold.
        loadPage(0, PAGE_SIZE, null, null, null);
    }

    private void reloadHistory() {
        // Swipe refresh reloads the first page with the last filter.
        loadPage(0, PAGE_SIZE, filterKeyword, fromDate, toDate);
    }

}
