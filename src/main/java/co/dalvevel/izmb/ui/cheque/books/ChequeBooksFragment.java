/*
 * Lists the cheque books of one deposit, chosen from a spinner that holds only deposits supporting
 * cheques, with pull-to-refresh and pages of ten. onViewCreated gets the two view models and sets
 * up the list, the scroll listener and the spinner. onActivityCreated subscribes to the loading,
 * cheque book and deposit streams and schedules a first-page load. Selecting a deposit, refreshing
 * or scrolling near the end calls loadChequeBooks, and its results come back through the observed
 * stream.
 */
package co.dalvevel.izmb.ui.cheque.books;

import android.content.Intent;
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
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.cheque.ChequeBooksResponse;
import co.dalvevel.izmb.db.entity.BankAccount;
import co.dalvevel.izmb.di.Screen;
import co.dalvevel.izmb.model.Deposit;
import co.dalvevel.izmb.ui.bank.deposits.DepositsViewModel;
import co.dalvevel.izmb.ui.common.DepositsAdapter;
import co.dalvevel.izmb.ui.common.LoggedInListener;
import co.dalvevel.izmb.ui.otc.cheque.RequestChequeBookActivity;
import co.dalvevel.izmb.util.AnalyticsLogger;
import co.dalvevel.izmb.util.ResponseHandler;
import co.dalvevel.izmb.widget.CustomSpinner;
import co.dalvevel.izmb.widget.EndlessScrollListener;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

public class ChequeBooksFragment extends Fragment implements Screen, LoggedInListener {

    @BindView(android.R.id.list)
    RecyclerView list;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeToRefresh;
    @BindView(R.id.tvNoChequeBook)
    TextView noDataMessage;
    @BindView(R.id.fabRequestChequeBook)
    FloatingActionButton requestChequeBook;
    @BindView(R.id.spinnerAccount)
    protected CustomSpinner spinnerAccount;
    protected DepositsViewModel depositsViewModel;
    ResponseHandler responseHandler;
    ViewModelProvider.Factory viewModelFactory;
    AnalyticsLogger analytics;
    /**
     * Page length used both in the request and in the test for more data, so a page shorter than
     * this is treated as the last.
     */
    int pageSize = 10;
    ChequeBookAdapter chequeBooksAdapter;
    ChequeBooksViewModel chequeBooksViewModel;
    EndlessScrollListener scrollListener;
    DepositsAdapter accountsAdapter;

    private void setupViews() {

        swipeToRefresh.setColorSchemeResources(R.color.colorAccentDark);
        chequeBooksAdapter = new ChequeBookAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        list.setLayoutManager(manager);
        list.setAdapter(chequeBooksAdapter);
        // onLoadMore receives the offset that EndlessScrollListener works out from its page size;
        // this fragment only forwards it.
        scrollListener = new EndlessScrollListener(manager, pageSize) {
            @Override
            public void onLoadMore(int offset) {
                loadChequeBooks(offset);
            }
        };
        list.addOnScrollListener(scrollListener);

        accountsAdapter = new DepositsAdapter(getActivity());
        spinnerAccount.getSpinner().setAdapter(accountsAdapter);
        spinnerAccount.getSpinner().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Choosing a deposit restarts paging at offset zero, which also resets the scroll
                // listener.
                loadChequeBooks(0);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                requestChequeBook.setVisibility(View.GONE);  //Don't allow to request a cheque book when deposit is not selected
            }
        });
    }

    private void showChequeBooks(ChequeBooksResponse r) {
        // The empty message depends on the server's total record count, not on the size of this
        // page.
        noDataMessage.setVisibility(r.getTotalRecord() == 0 ? View.VISIBLE : View.GONE);
        Deposit deposit = (Deposit) spinnerAccount.getSpinner().getSelectedItem();
        // The deposit number is read from the current selection, and the last argument is true for
        // any page after the first, when the listener's offset is nonzero.
        chequeBooksAdapter.updateBooks(deposit.getDepositNumber(), r.getChequeBookDtos(), scrollListener.getPageOffset() != 0);
        // Shows the request button once a list for a selected deposit arrives, undoing the hiding
        // done in onNothingSelected.
        requestChequeBook.setVisibility(View.VISIBLE);
        // More pages are expected only when this one was full: with a page size of 10, a page of
        // 10 books allows another load, while 7 books or a null list stops paging.
        scrollListener.setHasMore(r.getChequeBookDtos() != null && r.getChequeBookDtos().size() >= pageSize);
    }

    private void showRefreshing(Boolean loading) {
        swipeToRefresh.setRefreshing(loading);
    }

    private void handleChequeBooks(ChequeBooksResponse r) {
        responseHandler.handle(getContext(), result -> showChequeBooks(result), r);
    }

    /**
     * Each item is cast to Deposit and then to BankAccount, and only those whose isChequeSupport
     * is true reach the spinner.
     */
    private void showAccounts(List bankAccounts) {
        // The adapter is cleared first, so a null list leaves the spinner empty instead of showing
        // stale deposits.
        accountsAdapter.clear();
        if (bankAccounts != null) {
            List<Deposit> chequeBanks = new ArrayList<>();
            for (Deposit deposit : (List<Deposit>) bankAccounts) {
                if (((BankAccount) deposit).isChequeSupport())
                    chequeBanks.add(deposit);
            }
            accountsAdapter.addAll(chequeBanks);
        }
    }

    private void reloadFirstPage() {
        loadChequeBooks(0);
    }

    private void refreshFirstPage() {
        loadChequeBooks(0);
    }

    public static ChequeBooksFragment createInstance() {
        Bundle b = new Bundle();
        ChequeBooksFragment f = new ChequeBooksFragment();
        f.setArguments(b);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_cheque_books, container, false);
        ButterKnife.bind(this, v);
        analytics.logScreen(getActivity(), this.getClass().getSimpleName());
        return v;
    }

    @Override
    public void onLoggedIn() {

    }

    public void loadChequeBooks(int offset) {
        // A load from offset zero resets the scroll listener so that paging starts over.
        if (offset == 0)
            scrollListener.reset();

        Deposit deposit = (Deposit) spinnerAccount.getSpinner().getSelectedItem();
        // With no selected deposit nothing is requested, so a call made before any deposits have
        // arrived does nothing.
        if (deposit != null)
            chequeBooksViewModel.loadChequeBooks(deposit.getDepositNumber(), offset, pageSize);

    }

    // Observes the view models and loads the first page.
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Observers use the view lifecycle owner, so they detach when the view is destroyed and
        // are not registered twice when it is recreated.
        chequeBooksViewModel.getLoading().observe(getViewLifecycleOwner(), l -> showRefreshing(l));
        chequeBooksViewModel.getChequeBooks().observe(getViewLifecycleOwner(), c -> handleChequeBooks(c));

        depositsViewModel.getDeposits(true, false).observe(getViewLifecycleOwner(), bankAccounts -> showAccounts(bankAccounts));

        // Posting delays the first load until the layout has run, which lets setRefreshing show
        // the indicator on the refresh layout.
        swipeToRefresh.post(() -> reloadFirstPage());
        swipeToRefresh.setOnRefreshListener(() -> refreshFirstPage());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both view models are created before setupViews and before onActivityCreated observes
        // them.
        depositsViewModel = ViewModelProviders.of(this, viewModelFactory).get(DepositsViewModel.class);
        chequeBooksViewModel = ViewModelProviders.of(this, viewModelFactory).get(ChequeBooksViewModel.class);
        setupViews();
    }

    @OnClick
    protected void onRequestChequeBookClick(View v) {
        // Starts RequestChequeBookActivity with no extras, so the selected deposit is not passed
        // along.
        Intent intent = new Intent(getActivity(), RequestChequeBookActivity.class);
        startActivity(intent);
    }
}
