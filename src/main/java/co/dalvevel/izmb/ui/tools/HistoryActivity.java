/*
 * Lists the user's transaction history or non-payment actions, loaded one page at a time as the
 * user scrolls. The current type filter decides which adapter is attached and which of the two
 * view-model streams is shown; the other stream's emissions are ignored. reload clears both
 * adapters and asks for offset 0, and EndlessScrollListener asks for later offsets. Each page's
 * window starts at midnight of the chosen date range and, after the first page, ends at the last
 * shown row. Changing filters through the dialog always reloads from the first page.
 */
package co.dalvevel.izmb.ui.tools;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.db.entity.NonPaymentActionHistory;
import co.dalvevel.izmb.db.entity.TransactionHistory;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.tools.history.DateRangeFilter;
import co.dalvevel.izmb.ui.tools.history.EndlessScrollListener;
import co.dalvevel.izmb.ui.tools.history.HistoryFilterDialog;
import co.dalvevel.izmb.ui.tools.history.HistoryTypeFilter;
import co.dalvevel.izmb.ui.tools.history.HistoryViewModel;
import co.dalvevel.izmb.ui.tools.history.NonPaymentHistoryAdapter;
import co.dalvevel.izmb.ui.tools.history.TransactionHistoryAdapter;
import co.dalvevel.izmb.util.AnalyticsLogger;
import co.dalvevel.izmb.util.ResponseHandler;
import co.dalvevel.izmb.util.date.CalendarUtils;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * History of the user's transactions, or of the non-payment actions, filtered by a date range and
 * a type. The "typeFilter" extra (a HistoryTypeFilter code) picks the starting type; the filter
 * action changes both. Pages are cursor based: each further page ends at the save date of the last
 * row shown.
 */
public class HistoryActivity extends BaseActivity implements dagger.android.support.HasSupportFragmentInjector {

    /**
     * Serves both as the page size requested from the view model and as the threshold that decides
     * whether another page may exist.
     */
    private static final int PAGE_SIZE = 10;

    @BindView(android.R.id.list)
    RecyclerView list;
    @BindView(R.id.tvNoHistory)
    TextView tvNoHistory;
    @BindView(R.id.tvFilter)
    TextView tvFilter;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeToRefresh;

    AnalyticsLogger analytics;
    DispatchingAndroidInjector<Fragment> fragmentInjector;
    ResponseHandler responseHandler;
    ViewModelProvider.Factory viewModelFactory;

    private HistoryViewModel viewModel;
    private TransactionHistoryAdapter transactionAdapter;
    private NonPaymentHistoryAdapter nonPaymentAdapter;
    private EndlessScrollListener scrollListener;

    /**
     * Both filters start at All; typeFilter may be replaced from the launching Intent before the
     * first load.
     */
    private DateRangeFilter dateFilter = DateRangeFilter.All;
    private HistoryTypeFilter typeFilter = HistoryTypeFilter.All;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        ButterKnife.bind(this);
        setTitle(R.string.history);

        // An absent extra falls back to All's own code; a code that fromCode does not recognise
        // gives null and keeps the default.
        HistoryTypeFilter requested = HistoryTypeFilter.fromCode(getIntent().getIntExtra("typeFilter", HistoryTypeFilter.All.getCode()));
        if (requested != null)
            typeFilter = requested;

        // The views and adapters must exist before the observers are registered, since every
        // observer writes into them.
        setupViews();

        viewModel = new ViewModelProvider(this, viewModelFactory).get(HistoryViewModel.class);
        viewModel.getLoading().observe(this, this::setRefreshing);
        viewModel.getTransactions().observe(this, this::showTransactions);
        // Both streams stay observed for the whole screen; showTransactions and
        // showNonPaymentActions each drop emissions that do not match the current type.
        viewModel.getNonPaymentActions().observe(this, this::showNonPaymentActions);

        // The first load is posted so it runs after the layout pass; swipe-to-refresh then uses
        // the same reload.
        swipeToRefresh.post(this::reload);
        swipeToRefresh.setOnRefreshListener(this::reload);
    }

    private void setupViews() {
        swipeToRefresh.setColorSchemeResources(R.color.colorAccentDark);
        transactionAdapter = new TransactionHistoryAdapter();
        nonPaymentAdapter = new NonPaymentHistoryAdapter();

        LinearLayoutManager manager = new LinearLayoutManager(this);
        list.setLayoutManager(manager);
        // The listener reports the offset to load next; loadPage uses it both as the request
        // offset and to decide whether the window gets an end.
        scrollListener = new EndlessScrollListener(manager, PAGE_SIZE) {
            @Override
            public void onLoadMore(int offset) {
                loadPage(offset);
            }
        };
        list.addOnScrollListener(scrollListener);
        tvFilter.setOnClickListener(view -> showFilterDialog());
        tvNoHistory.setText(R.string.history_empty);
        tvNoHistory.setVisibility(View.GONE);
    }

    private boolean isNonPayments() {
        return typeFilter == HistoryTypeFilter.NON_PAYMENTS;
    }

    /**
     * Empties the list that matches the current type and loads it again from the newest row.
     */
    private void reload() {
        transactionAdapter.clear();
        nonPaymentAdapter.clear();
        // Both adapters are cleared, so switching the type back later starts from an empty list.
        list.setAdapter(isNonPayments() ? nonPaymentAdapter : transactionAdapter);
        tvFilter.setText(getString(R.string.messages_filter_label,
                getString(typeFilter.getTitleRes()) + " - " + getString(dateFilter.getTitleRes())));
        // Further loading stays off until the first page arrives and shows whether more rows
        // exist.
        scrollListener.setLoadMoreEnabled(false);
        loadPage(0);
    }

    /**
     * The range starts at midnight, shifted back by the date filter's days. The end is open for
     * the first page and the last shown row's save date afterwards.
     */
    private void loadPage(int offset) {
        Calendar start = Calendar.getInstance();
        // With a day offset of -7 the window starts at 00:00:00 seven days before today; an offset
        // of 0 starts at today's midnight.
        start.add(Calendar.DATE, dateFilter.getDayOffset());
        Date from = CalendarUtils.withTime(start.getTime(), 0, 0, 0);

        if (isNonPayments()) {
            // The first page has no end bound, and later pages end at the last shown row's save
            // date. A non-payment save date is passed on as it is, while a transaction's save date
            // is wrapped in a new Date.
            NonPaymentActionHistory last = offset == 0 ? null : nonPaymentAdapter.getLastItem();
            viewModel.requestNonPayments(from, last == null ? null : last.getSaveDate(), typeFilter.getLabels(), offset, PAGE_SIZE);
        } else {
            TransactionHistory last = offset == 0 ? null : transactionAdapter.getLastItem();
            viewModel.refreshTransactions(from, last == null ? null : new Date(last.getSaveDate()), typeFilter.getLabels(), offset, PAGE_SIZE);
        }
    }

    private void setRefreshing(Boolean refreshing) {
        // A null loading value counts as not refreshing.
        swipeToRefresh.setRefreshing(refreshing != null && refreshing);
    }

    /**
     * A page shorter than PAGE_SIZE is the last one, so endless loading stops there.
     */
    private void showTransactions(List<TransactionHistory> transactions) {
        if (isNonPayments() || transactions == null)
            return;
        transactionAdapter.addItems(transactions);
        // The empty message depends on the adapter's total count, so an empty later page does not
        // hide rows that are already shown.
        tvNoHistory.setVisibility(transactionAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        // A full page of 10 keeps loading enabled, while a page of 7 turns it off; an exactly full
        // last page enables one more request that returns fewer rows.
        scrollListener.setLoadMoreEnabled(transactions.size() >= PAGE_SIZE);
    }

    private void showNonPaymentActions(List<NonPaymentActionHistory> actions) {
        if (!isNonPayments() || actions == null)
            return;
        nonPaymentAdapter.addItems(actions);
        tvNoHistory.setVisibility(nonPaymentAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        // Same paging rule as showTransactions, applied to the non-payment list.
        scrollListener.setLoadMoreEnabled(actions.size() >= PAGE_SIZE);
    }

    private void showFilterDialog() {
        // The dialog starts from the current filters and reports the choice back through onFilter.
        HistoryFilterDialog.newInstance(dateFilter, typeFilter, this::onFilter)
                .show(getSupportFragmentManager(), "filter");
    }

    private void onFilter(DateRangeFilter dateFilter, HistoryTypeFilter typeFilter) {
        // A null from the dialog leaves that filter unchanged, so only the chosen dimension
        // changes.
        if (dateFilter != null)
            this.dateFilter = dateFilter;
        if (typeFilter != null)
            this.typeFilter = typeFilter;
        // Logging is skipped when no analytics logger has been set.
        if (analytics != null)
            analytics.logHistoryFilters(this.typeFilter, this.dateFilter);
        // Reloads even when neither filter changed, which also refreshes the label.
        reload();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_filter, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The menu action and the filter label both open the same dialog.
        if (item.getItemId() == R.id.action_filter) {
            showFilterDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }
}
