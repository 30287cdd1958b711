/*
 * Shows a paged, pull-to-refresh list of booklets with a status filter button and an empty-state
 * message. The endless scroll listener requests pages through loadBooklets into
 * BookletViewModel.getBooklets. showBooklets appends each finished page and decides whether
 * another page may be requested. Page 0 (the first load, a swipe refresh or a login) clears the
 * list first. Every load resets the filter to ONE_GLANCE, while the filter dialog changes only the
 * adapter's filter and the button text.
 */
package co.dalvevel.izmb.ui.booklet;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
import co.dalvevel.izmb.api.model.booklet.BookletStatus;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.ui.booklet.oneglance.BookletAdapter;
import co.dalvevel.izmb.ui.booklet.oneglance.BookletFilterDialog;
import co.dalvevel.izmb.ui.booklet.oneglance.EndlessScrollListener;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.util.ResponseHandler;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.List;

import javax.inject.Inject;

public class BookletActivity extends BaseActivity implements HasSupportFragmentInjector {

    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeToRefresh;
    @BindView(android.R.id.list)
    RecyclerView list;
    @BindView(R.id.tvNoBooklet)
    TextView tvNoBooklet;
    @BindView(R.id.btnFilter)
    Button btnFilter;

    @Inject
    ViewModelProvider.Factory viewModelFactory;
    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;
    @Inject
    ResponseHandler responseHandler;

    private BookletViewModel viewModel;

    private BookletAdapter adapter;

    private EndlessScrollListener endlessScrollListener;

    private BookletStatus filterStatus;

    /**
     * Keeps filterStatus, the button label and the adapter's filter in step, so the adapter must
     * already exist when this is called.
     */
    private void setFilterStatus(Button button, BookletStatus status) {
        filterStatus = status;
        button.setText(status.getName());
        adapter.filterByStatus(status);
    }

    /**
     * Rows per page; showBooklets also uses it as the threshold for deciding whether another page
     * may exist.
     */
    private int pageSize = 10;

    /**
     * Each call observes a new LiveData from the view model, with this activity as lifecycle
     * owner. Page 0 empties the adapter before the request, so refreshed data replaces the list
     * rather than extending it.
     */
    private void loadBooklets(int page) {
        setFilterStatus(btnFilter, BookletStatus.ONE_GLANCE);
        if (page == 0)
            adapter.clearItems();
        swipeToRefresh.setRefreshing(true);
        viewModel.getBooklets(page, pageSize).observe(this, this::onBookletsLoaded);
    }

    private void initViews() {
        filterStatus = BookletStatus.ONE_GLANCE;
        swipeToRefresh.setColorSchemeResources(R.color.colorAccentDark);
        swipeToRefresh.setOnRefreshListener(this::onRefresh);

        adapter = new BookletAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);
        // As the user scrolls toward the end, the index handed to onLoadMore is passed straight to
        // loadBooklets.
        endlessScrollListener = new EndlessScrollListener(pageSize, layoutManager) {
            @Override
            public void onLoadMore(int i) {
                loadBooklets(i);
            }
        };

        loadBooklets(0);
    }

    /**
     * IN_PROGRESS emissions are ignored; any other status stops the spinner and lets
     * ResponseHandler route a success to showBooklets.
     */
    private void onBookletsLoaded(LiveResponse response) {
        if (response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            swipeToRefresh.setRefreshing(false);
            responseHandler.handleResponse(this, (data) -> showBooklets(response, data), response);
        }
    }

    private void onRefresh() {
        loadBooklets(0);
    }

    private void showBooklets(LiveResponse response, LiveResponse data) {

        adapter.addItems((List) response.getData());
        // A short page disables further loading. With pageSize 10, a first page of 10 rows keeps
        // it on, and a second page of 4 turns it off, leaving 14 rows.
        endlessScrollListener.setEnabled(((List) response.getData()).size() >= pageSize);
        // The empty state depends on the adapter's total, not on this page, so an empty later page
        // keeps the list visible.
        if (adapter.getItemCount() == 0) {
            list.setVisibility(View.GONE);
            tvNoBooklet.setVisibility(View.VISIBLE);
        } else {
            list.setVisibility(View.VISIBLE);
            tvNoBooklet.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_booklet);

        ButterKnife.bind(this);

        // The views must be bound and the view model obtained before initViews runs, because
        // initViews triggers the first load.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(BookletViewModel.class);
        initViews();
    }

    @OnClick
    public void onFilterClick(Button btnFilter) {
        // The dialog opens at the current status, and its callback updates the button, the field
        // and the adapter.
        BookletFilterDialog dialog =
                BookletFilterDialog.newInstance(status -> setFilterStatus(btnFilter, status), filterStatus);
        dialog.show(getSupportFragmentManager(), null);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    @Override
    public void onLoggedIn() {
        super.onLoggedIn();
        loadBooklets(0);
    }

}
