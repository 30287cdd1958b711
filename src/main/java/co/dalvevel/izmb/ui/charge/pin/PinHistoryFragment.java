/*
 * Shows a paged, pull-to-refresh list of top-up transaction history and lets the adapter's rows
 * ask for a USSD charge call. On view creation the HistoryViewModel is obtained with the injected
 * factory, and its loading flag and transaction list drive the refresh spinner, the adapter and
 * the empty-state label. Every load goes through loadHistory: the first page after layout, each
 * swipe refresh, and later pages from the endless scroll listener. A charge request is kept in the
 * pending fields, so that if CALL_PHONE has to be requested first, the permission callback can
 * still dial it.
 */
package co.dalvevel.izmb.ui.charge.pin;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.db.entity.TransactionHistory;
import co.dalvevel.izmb.di.Screen;
import co.dalvevel.izmb.ui.charge.pin.history.PinHistoryAdapter;
import co.dalvevel.izmb.ui.charge.pin.history.PinHistoryViewHolder;
import co.dalvevel.izmb.ui.tools.history.DateRangeFilter;
import co.dalvevel.izmb.ui.tools.history.EndlessScrollListener;
import co.dalvevel.izmb.ui.tools.history.HistoryTypeFilter;
import co.dalvevel.izmb.ui.tools.history.HistoryViewModel;
import co.dalvevel.izmb.util.date.CalendarUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PinHistoryFragment extends Fragment implements Screen, PinHistoryViewHolder.ChargeListener {

    /**
     * Assigned by PinHistoryFragmentInjector, and it must be set before onCreateView passes it to
     * ViewModelProviders.
     */
    ViewModelProvider.Factory viewModelFactory;

    @BindView(R.id.list)
    RecyclerView list;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.tvNoHistory)
    TextView tvNoHistory;

    private EndlessScrollListener scrollListener;
    private PinHistoryAdapter adapter;
    private HistoryViewModel viewModel;

    /**
     * Its day offset is added to the current date in loadHistory to get the start date of the
     * query.
     */
    private DateRangeFilter filter = DateRangeFilter.All;
    /**
     * Supplies the labels that limit which transaction types are requested.
     */
    private HistoryTypeFilter historyType = HistoryTypeFilter.TOP_UP;

    /**
     * Arguments of the latest charge request, kept so onRequestPermissionsResult can replay the
     * dial once CALL_PHONE is granted.
     */
    private String pendingPhone, pendingOperator;
    private boolean pendingPrepaid;

    public static PinHistoryFragment newInstance() {
        Bundle args = new Bundle();
        PinHistoryFragment fragment = new PinHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pin_history, container, false);

        ButterKnife.bind(this, view);
        // The model is scoped to this fragment and is built with viewModelFactory, so the injector
        // must already have run.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(HistoryViewModel.class);

        // Runs after binding and after the view model exists, because setupViews uses both.
        setupViews();

        return view;
    }

    private void setupViews() {
        refreshLayout.setColorSchemeResources(R.color.colorAccentDark);
        adapter = new PinHistoryAdapter(getActivity(), this, viewModel);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);
        // The threshold 10 matches the page size passed to refreshTransactions in loadHistory.
        scrollListener = new EndlessScrollListener(layoutManager, 10) {
            @Override
            public void onLoadMore(int page) {
                loadHistory(page);
            }
        };
        list.addOnScrollListener(scrollListener);

        // Both observers are tied to the fragment's lifecycle, so they stop receiving updates once
        // it is destroyed.
        viewModel.getLoading().observe(this, loading -> showRefreshing(loading));
        viewModel.getTransactions().observe(this, list -> showHistory(list));

        // Posting runs the first load on a later pass of the UI thread, after the view hierarchy
        // is attached.
        refreshLayout.post(() -> reloadFirstPage());
        refreshLayout.setOnRefreshListener(() -> onRefresh());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 1001 is the request code used in onChargeRequested. The stored call is dialled only if
        // the single requested permission was granted; a denial does nothing.
        if (requestCode == 1001 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            dialUssd(pendingPhone, pendingPrepaid, pendingOperator);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void showRefreshing(Boolean isLoading) {
        refreshLayout.setRefreshing(isLoading);
    }

    /**
     * Replaces the whole adapter content instead of appending, so each emission must carry every
     * row that should be shown.
     */
    private void showHistory(List<TransactionHistory> transactions) {
        adapter.clear();
        adapter.addTransactions(transactions);
        tvNoHistory.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        // Paging stays on only when a full page came back. For example, 10 rows keep load-more
        // enabled, while 7 rows turn it off.
        scrollListener.setLoadMoreEnabled(transactions.size() >= 10);
    }

    /**
     * Builds the query from a start date of today plus the filter offset, truncated to 00:00:00,
     * and a cursor date taken from the adapter's last transaction (null when there is none). It
     * also sends the page index and a page size of 10.
     */
    private void loadHistory(int page) {
        adapter.clear();

        Calendar now = Calendar.getInstance();
        now.add(Calendar.DATE, filter.getDayOffset());

        TransactionHistory last = adapter.getLastTransaction();
        list.setAdapter(adapter);

        // For example, with an offset of -7 the start is midnight seven days ago; the cursor is
        // the saved millisecond timestamp wrapped in a Date.
        viewModel.refreshTransactions(CalendarUtils.withTime(now.getTime(), 0, 0, 0), last == null ? null : new Date(last.getSaveDate()),
                historyType.getLabels(), page, 10);
    }

    private void reloadFirstPage() {
        // Called once, posted from setupViews.
        loadHistory(0);
    }

    private void onRefresh() {
        // A swipe refresh also restarts from page 0.
        loadHistory(0);
    }

    // Builds the operator's USSD charge code and dials it
    @SuppressLint("MissingPermission")
    private void dialUssd(String phone, boolean prepaid, String operator) {
        String code;

        // operator must not be null, since equals is called on it. The first branch wraps the
        // phone in an encoded '#' on both sides, while the other branch only appends one, and
        // prepaid picks the first number in each branch. '#' is URI-encoded because a raw '#' in a
        // tel: URI starts a fragment. For example, phone "123", not prepaid, with the other
        // operator gives *141*123%23.
        if (operator.equals("MCI"))
            code = String.format("*%s*%s%s%s", prepaid ? "142" : "140", Uri.encode("#"), phone, Uri.encode("#"));
        else
            code = String.format("*%s*%s%s", prepaid ? "144" : "141", phone, Uri.encode("#"));

        // ACTION_CALL places the call without a confirmation screen and needs CALL_PHONE. Both
        // callers reach this only after the permission was found or granted.
        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + code)));
    }

    @Override
    public void onChargeRequested(String phone, boolean prepaid, String operator) {
        // The request is stored before the check so it survives the permission dialog. If the
        // permission is already held the call is dialled at once; otherwise it is requested under
        // code 1001 and the dial happens in onRequestPermissionsResult.
        pendingPhone = phone;
        pendingPrepaid = prepaid;
        pendingOperator = operator;

        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            dialUssd(phone, prepaid, operator);
        } else {
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1001);
        }
    }
}
