/*
 * Screen that lists the user's ready-to-pay loans with pull-to-refresh. onCreateView inflates and
 * binds the layout, onViewCreated builds the list and adapter, and onActivityCreated gets
 * LoanReadyToPayViewModel from the injected factory, observes its loading flag and response, and
 * starts the first load. Each response goes through ResponseHandler before showLoans fills the
 * adapter. The posted first load, a swipe and onLoggedIn all call loadLoans again.
 */
package co.dalvevel.izmb.ui.loan.payable;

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
import co.dalvevel.izmb.api.model.loan.ReadyToPayLoansResponse;
import co.dalvevel.izmb.di.Screen;
import co.dalvevel.izmb.ui.common.LoggedInListener;
import co.dalvevel.izmb.util.AnalyticsLogger;
import co.dalvevel.izmb.util.ResponseHandler;

public class LoanReadyToPaysFragment extends Fragment implements Screen, LoggedInListener {
    /**
     * These three fields are package-visible so LoanReadyToPaysFragmentInjector can assign them.
     */
    ViewModelProvider.Factory viewModelFactory;
    ResponseHandler responseHandler;
    AnalyticsLogger tracker;

    @BindView(android.R.id.list)
    RecyclerView list;
    @BindView(R.id.tvNoLoans)
    TextView tvNoLoans;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeToRefresh;

    protected LoanReadyToPayViewModel viewModel;
    protected LoanReadyToPayAdapter adapter;

    private void setupList() {
        swipeToRefresh.setColorSchemeResources(R.color.colorAccentDark);
        adapter = new LoanReadyToPayAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);
    }

    private void showLoans(ReadyToPayLoansResponse loansResponse) {
        // With an empty item list the no-loans text is shown, and replaceItems still clears the
        // adapter, so old rows do not stay on screen.
        tvNoLoans.setVisibility(loansResponse.getItems().isEmpty() ? View.VISIBLE : View.GONE);
        adapter.replaceItems(loansResponse.getItems());
    }

    /**
     * Shows the view model's loading flag on the swipe spinner, including loads started by
     * onLoggedIn.
     */
    private void showLoading(Boolean loading) {
        swipeToRefresh.setRefreshing(loading);
    }

    private void handleLoansResponse(ReadyToPayLoansResponse response) {
        // Every response goes through ResponseHandler with showLoans as its callback instead of
        // being shown directly.
        responseHandler.handleResponse(getContext(), this::showLoans, response);
    }

    private void reloadLoans() {
        viewModel.loadLoans();
    }

    /**
     * Swipe handler; reloadLoans serves the posted first load, and both just call loadLoans.
     */
    private void onRefresh() {
        viewModel.loadLoans();
    }

    /**
     * The arguments bundle is empty, as the fragment takes no parameters.
     */
    public static LoanReadyToPaysFragment newInstance() {

        Bundle args = new Bundle();

        LoanReadyToPaysFragment fragment = new LoanReadyToPaysFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_loan_ready_to_pay, container, false);
        ButterKnife.bind(this, view);
        // The tracker must be injected before this point, because the screen is logged here by its
        // class's simple name.
        tracker.logScreen(getActivity(), getClass().getSimpleName());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupList();
    }

    @Override
    public void onLoggedIn() {
        // Reloads the list when the host signals a login.
        viewModel.loadLoans();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The view model is scoped to this fragment, so it and its last response survive
        // configuration changes; the observers use the view lifecycle, so they are removed when
        // the view is destroyed.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(LoanReadyToPayViewModel.class);
        viewModel.getLoading().observe(getViewLifecycleOwner(), this::showLoading);
        viewModel.getResponse().observe(getViewLifecycleOwner(), this::handleLoansResponse);

        // Posted to the swipe layout's message queue, so the first load starts after this callback
        // returns and the layout can show its spinner.
        swipeToRefresh.post(this::reloadLoans);
        swipeToRefresh.setOnRefreshListener(this::onRefresh);
    }
}
