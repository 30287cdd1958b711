/*
 * Shows the user's loans with pull-to-refresh and two shortcut widgets. In onActivityCreated it
 * takes its own LoanListViewModel, ties the swipe spinner to the loading flag and the list to
 * loans, posts a first refresh to run after layout, and then calls refresh again on each swipe or
 * login. Each loans response goes through responseHandler with showLoans as the callback, which
 * toggles the empty text and replaces the adapter's rows. The history widget opens HistoryActivity
 * filtered to loans; the other widget opens LoanPayActivity.
 */
package co.dalvevel.izmb.ui.loan.list;

import android.content.Intent;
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
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.loan.LoansResponse;
import co.dalvevel.izmb.di.Screen;
import co.dalvevel.izmb.ui.common.LoggedInListener;
import co.dalvevel.izmb.ui.loan.pay.LoanPayActivity;
import co.dalvevel.izmb.ui.tools.HistoryActivity;
import co.dalvevel.izmb.ui.tools.history.HistoryTypeFilter;
import co.dalvevel.izmb.util.AnalyticsLogger;
import co.dalvevel.izmb.util.ResponseHandler;
import co.dalvevel.izmb.widget.WidgetView;

public class LoanListFragment extends Fragment implements Screen, LoggedInListener {

    /**
     * Created in setupList, so it is null until onViewCreated has run.
     */
    LoanListAdapter adapter;

    ResponseHandler responseHandler;

    ViewModelProvider.Factory viewModelFactory;

    /**
     * Scoped to this fragment, unlike the shared detail view model; it stays null until
     * onActivityCreated.
     */
    LoanListViewModel viewModel;

    AnalyticsLogger screenTracker;

    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeToRefresh;

    @BindView(android.R.id.list)
    RecyclerView list;

    @BindView(R.id.tvNoLoans)
    TextView tvNoLoans;

    /**
     * Its click is wired to onPayOthersLoanClick by the view binding.
     */
    @BindView(R.id.widgetPayOthersLoan)
    WidgetView payOthersLoan;

    @BindView(R.id.widgetLoanHistory)
    WidgetView loansHistory;

    private void setupList() {
        // Sets the colour of the spinner animation from a colour resource.
        swipeToRefresh.setColorSchemeResources(R.color.colorAccentDark);
        adapter = new LoanListAdapter();
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
    }

    private void showLoans(LoansResponse response) {
        // Expects getItems() to be non-null; an empty list shows tvNoLoans and leaves zero rows.
        tvNoLoans.setVisibility(response.getItems().isEmpty() ? View.VISIBLE : View.GONE);
        adapter.replaceItems(response.getItems());
    }

    /**
     * Driven by the loading LiveData, so the spinner also shows for refreshes not started by a
     * swipe, such as the first load and those from onLoggedIn.
     */
    private void showRefreshing(Boolean shouldRefresh) {
        swipeToRefresh.setRefreshing(shouldRefresh);
    }

    private void loadLoans(LoansResponse response) {
        // responseHandler decides whether showLoans runs for this response.
        responseHandler.handleResponse(getContext(), this::showLoans, response);
    }

    /**
     * Posted from onActivityCreated so that the first load starts once the swipe layout has been
     * attached and laid out.
     */
    private void refreshOnLayout() {
        viewModel.refresh();
    }

    /**
     * Wired as the swipe listener; the spinner then follows the loading flag rather than being
     * cleared here.
     */
    private void refreshOnSwipe() {
        viewModel.refresh();
    }

    public static LoanListFragment newInstance() {
        // Takes no parameters; the empty Bundle is attached anyway.
        Bundle args = new Bundle();
        LoanListFragment fragment = new LoanListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_loan_list, container, false);
        ButterKnife.bind(this, view);
        // Uses screenTracker before onViewCreated, so injection must already be complete.
        screenTracker.logScreen(getActivity(), getClass().getSimpleName());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupList();
    }

    @OnClick(R.id.widgetLoanHistory)
    public void onLoansHistoryClick(View view) {
        Intent intent = new Intent(getContext(), HistoryActivity.class);
        // The key "typeFilter" carries HistoryTypeFilter.LOAN's code, and HistoryActivity must
        // read the same key.
        intent.putExtra("typeFilter", HistoryTypeFilter.LOAN.getCode());
        startActivity(intent);
    }

    @OnClick(R.id.widgetPayOthersLoan)
    public void onPayOthersLoanClick(View view) {
        startActivity(new Intent(getContext(), LoanPayActivity.class));
    }

    /**
     * Login can arrive before onActivityCreated has created the view model. That refresh is then
     * skipped, and the posted refresh in onActivityCreated loads the list instead.
     */
    @Override
    public void onLoggedIn() {
        if (viewModel != null) {
            viewModel.refresh();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this fragment, so a new fragment instance gets a new view model, while a
        // configuration change keeps the existing one.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(LoanListViewModel.class);
        // Both observers use the view lifecycle, so they are removed when the view is destroyed
        // and registered again on recreation.
        viewModel.getLoading().observe(getViewLifecycleOwner(), this::showRefreshing);
        viewModel.getLoans().observe(getViewLifecycleOwner(), this::loadLoans);
        // Each run of onActivityCreated posts another refresh, even when the view model already
        // holds loans kept across a configuration change.
        swipeToRefresh.post(this::refreshOnLayout);
        swipeToRefresh.setOnRefreshListener(this::refreshOnSwipe);
    }

}
