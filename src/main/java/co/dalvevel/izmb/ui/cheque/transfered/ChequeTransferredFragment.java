/*
 * Lists transferred cheques for the deposit chosen in a spinner, with pull-to-refresh and paging.
 * DepositsViewModel supplies the deposits that fill the spinner. Choosing one, swiping, or the
 * first posted load calls loadTransferredCheques(0), while the scroll listener requests later
 * pages. TransferredChequesViewModel reports loading state and results, and the results pass
 * through ResponseHandler before they reach the adapter. Views are bound in onCreateView,
 * ViewModels are fetched in onViewCreated, and observers are attached in onActivityCreated against
 * the view lifecycle.
 */
package co.dalvevel.izmb.ui.cheque.transfered;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.cheque.TransferredChequesResponse;
import co.dalvevel.izmb.di.Screen;
import co.dalvevel.izmb.model.Deposit;
import co.dalvevel.izmb.ui.bank.deposits.DepositsViewModel;
import co.dalvevel.izmb.ui.common.DepositsAdapter;
import co.dalvevel.izmb.ui.common.LoggedInListener;
import co.dalvevel.izmb.util.AnalyticsLogger;
import co.dalvevel.izmb.util.ResponseHandler;
import co.dalvevel.izmb.widget.CustomSpinner;
import co.dalvevel.izmb.widget.EndlessScrollListener;

import java.util.List;

import javax.inject.Inject;

public class ChequeTransferredFragment extends Fragment implements Screen, LoggedInListener {
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    @Inject
    ResponseHandler responseDispatcher;
    @Inject
    AnalyticsLogger analytics;
    ChequeTransferredAdapter adapter;
    DepositsAdapter accountAdapter;
    EndlessScrollListener scrollListener;
    @BindView(android.R.id.list)
    RecyclerView list;
    @BindView(R.id.tvNoTransferredCheque)
    TextView noDataMessage;
    @BindView(R.id.spinnerAccount)
    protected CustomSpinner spinnerAccount;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeToRefresh;
    /**
     * Rows per request, and the page size that keeps paging on.
     */
    int pageSize = 10;
    TransferredChequesViewModel chequeViewModel;
    protected DepositsViewModel depositsViewModel;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;

    private void setupViews() {
        swipeToRefresh.setColorSchemeResources(R.color.colorAccentDark);

        adapter = new ChequeTransferredAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);


        // Later pages load through loadTransferredCheques with the page number the listener
        // reports.
        scrollListener = new EndlessScrollListener(layoutManager, pageSize) {
            @Override
            public void onLoadMore(int page) {
                loadTransferredCheques(page);
            }
        };

        list.addOnScrollListener(scrollListener);


        accountAdapter = new DepositsAdapter(getActivity());
        spinnerAccount.getSpinner().setAdapter(accountAdapter);
        // Each selection restarts from page 0 for the newly chosen deposit.
        spinnerAccount.getSpinner().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                loadTransferredCheques(0);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    private void showTransferredCheques(TransferredChequesResponse r) {
        // The empty-state text follows the server's total, not the size of this page. A later
        // empty page with a non-zero total therefore keeps the text hidden.
        noDataMessage.setVisibility(r
                .getTotalRecord() == 0 ? View.VISIBLE : View.GONE);

        // The page offset from the listener decides between appending and replacing rows.
        adapter.updateItems(r.getTransferChequeDtos(), scrollListener.getPageOffset() != 0);

        // Paging continues only after a full page. With pageSize 10, 10 rows keep it on, while 9
        // rows or a null list stop it.
        scrollListener.setHasMore(r.getTransferChequeDtos() != null && r.getTransferChequeDtos().size() >= pageSize);
    }

    private void showRefreshing(Boolean refreshing) {
        swipeToRefresh.setRefreshing(refreshing);
    }

    private void handleChequesResponse(TransferredChequesResponse r) {
        responseDispatcher.handleResponse(getContext(), this::showTransferredCheques, r);
    }

    /**
     * Clearing first means a new deposits list replaces the spinner entries instead of duplicating
     * them. A null list leaves the spinner empty.
     */
    private void showAccounts(List<Deposit> accounts) {
        accountAdapter.clear();
        if (accounts != null)
            accountAdapter.addAll(accounts);
    }

    private void onPostLoad() {
        loadTransferredCheques(0);
    }

    private void onRefresh() {
        loadTransferredCheques(0);
    }

    public static ChequeTransferredFragment createInstance() {
        Bundle args = new Bundle();
        ChequeTransferredFragment fragment = new ChequeTransferredFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_cheque_transferreds, container, false);
        unbinder = ButterKnife.bind(this, v);
        // Logs the screen under the fragment's simple class name each time a view is created.
        analytics.logScreen(getActivity(), getClass().getSimpleName());
        return v;
    }

    /**
     * Page 0 resets the scroll listener even when no deposit is selected. With no deposit
     * selected, no request is sent and the list stays as it was.
     */
    public void loadTransferredCheques(int page) {
        if (page == 0)
            scrollListener.reset();

        Deposit deposit = (Deposit) spinnerAccount.getSpinner().getSelectedItem();
        if (deposit != null)
            chequeViewModel.loadCheques(deposit.getDepositNumber(), page, pageSize);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both ViewModels are scoped to this fragment and must exist before setupViews, whose
        // listeners call into chequeViewModel.
        depositsViewModel = ViewModelProviders.of(this, viewModelFactory).get(DepositsViewModel.class);
        chequeViewModel = ViewModelProviders.of(this, viewModelFactory).get(TransferredChequesViewModel.class);

        setupViews();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Using the view lifecycle owner ties each observer to this view, so observers are removed
        // in onDestroyView and don't pile up when the view is recreated.
        chequeViewModel.getLoading().observe(getViewLifecycleOwner(), this::showRefreshing);
        chequeViewModel.getResult().observe(getViewLifecycleOwner(), this::handleChequesResponse);
        depositsViewModel.getDeposits(true, false).observe(getViewLifecycleOwner(), this::showAccounts);
        // The first load is posted, so it runs after this callback returns. If no deposit is
        // selected by then, it only resets paging.
        swipeToRefresh.post(this::onPostLoad);
        swipeToRefresh.setOnRefreshListener(this::onRefresh);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check avoids a second unbind, which would throw IllegalStateException.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onLoggedIn() {

    }
}
