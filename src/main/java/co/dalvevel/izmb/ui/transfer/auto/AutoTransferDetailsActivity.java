/*
 * Shows the execution history of one auto-transfer order a page at a time. onCreate binds the
 * views, sets up the list with an EndlessScrollListener, creates the view model, observes its
 * loading flag and detail response, and posts the first load. Every load, whether first,
 * pull-to-refresh or scroll, goes through loadPage to viewModel.loadDetail. Each response passes
 * through responseHandler before showDetail, which uses the listener's page offset to decide
 * between replacing and appending rows and the page length to decide whether more pages exist.
 * viewModelFactory has to be set before onCreate runs.
 */
package co.dalvevel.izmb.ui.transfer.auto;

import android.os.Bundle;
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
import co.dalvevel.izmb.api.model.transfer.AutoTransferDetailResponse;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.util.ResponseHandler;
import co.dalvevel.izmb.widget.EndlessScrollListener;

import dagger.android.AndroidInjector;

/**
 * Paged list of the transfers carried out for one auto-transfer order. The order's serial comes in
 * the "Serial" extra; AutoTransferDetailsActivityInjector sets the injected fields.
 */
public class AutoTransferDetailsActivity extends BaseActivity implements dagger.android.support.HasSupportFragmentInjector {

    /**
     * Rows asked for per request; a page shorter than this stops further paging.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * Package-visible so it can be set from outside the class; onCreate reads it to build the view
     * model.
     */
    ViewModelProvider.Factory viewModelFactory;
    /**
     * Unwraps each detail response and calls showDetail with it when handleResponse takes that
     * path.
     */
    ResponseHandler responseHandler;

    @BindView(android.R.id.list)
    RecyclerView list;
    @BindView(R.id.tvNoHistory)
    TextView tvNoHistory;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeToRefresh;

    private AutoTransferDetailViewModel viewModel;
    private AutoTransferDetailAdapter adapter;
    private EndlessScrollListener scrollListener;
    private String serial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_transfer_details);
        ButterKnife.bind(this);
        setTitle(R.string.auto_transfer_details);

        // Serial of the order whose executions are listed; it is passed unchanged to every
        // loadDetail call and is null if the extra is absent.
        serial = getIntent().getStringExtra("Serial");
        setupViews();

        viewModel = new ViewModelProvider(this, viewModelFactory).get(AutoTransferDetailViewModel.class);
        viewModel.getLoading().observe(this, this::setRefreshing);
        viewModel.getDetail().observe(this, this::onDetailLoaded);

        // Posted so the first load runs after onCreate has returned and the views are attached.
        swipeToRefresh.post(() -> loadPage(0));
        swipeToRefresh.setOnRefreshListener(() -> loadPage(0));
    }

    private void setupViews() {
        swipeToRefresh.setColorSchemeResources(R.color.colorAccentDark);
        tvNoHistory.setText(R.string.history_empty);
        tvNoHistory.setVisibility(View.GONE);
        adapter = new AutoTransferDetailAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        list.setLayoutManager(manager);
        list.setAdapter(adapter);
        // Scrolling hands the listener's offset to loadPage, so paging and pull-to-refresh share
        // one path.
        scrollListener = new EndlessScrollListener(manager, PAGE_SIZE) {
            @Override
            public void onLoadMore(int offset) {
                loadPage(offset);
            }
        };
        list.addOnScrollListener(scrollListener);
    }

    /**
     * Offset 0 resets the paging state, so the page replaces the rows instead of extending them.
     */
    private void loadPage(int offset) {
        if (offset == 0)
            scrollListener.reset();
        viewModel.loadDetail(serial, offset, PAGE_SIZE);
    }

    private void setRefreshing(Boolean refreshing) {
        // A null value from the LiveData counts as not refreshing.
        swipeToRefresh.setRefreshing(refreshing != null && refreshing);
    }

    private void onDetailLoaded(AutoTransferDetailResponse response) {
        responseHandler.handleResponse(this, this::showDetail, response);
    }

    private void showDetail(AutoTransferDetailResponse response) {
        // A nonzero page offset means this page follows earlier ones, so its rows are appended;
        // after a reset the offset is 0 and the rows replace the list.
        adapter.updateItems(response.getItems(), scrollListener.getPageOffset() != 0);
        // The empty text shows only when the adapter holds no rows after the update, so an empty
        // later page keeps the earlier rows visible.
        tvNoHistory.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        // With PAGE_SIZE 10, a page of 10 rows leaves paging on and a page of 7 turns it off.
        scrollListener.setHasMore(response.getItems().size() >= PAGE_SIZE);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return null;
    }
}
