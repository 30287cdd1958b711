/*
 * Lists notification messages page by page, with pull-to-refresh, endless scrolling and a filter
 * chosen in MessagesFilterDialog. Views are set up in onViewCreated, and onActivityCreated then
 * gets the view model and posts the first load, so the scroll listener and the view model both
 * exist before any loadPage call. Every load goes through loadPage, which asks the view model for
 * one page of the current filter's message types. Finished responses go through onResponse and the
 * response handler into showMessages. Page 0 restarts paging, and the filter button stays hidden
 * until the first response finishes.
 */
package co.dalvevel.izmb.ui.more.notifications;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import co.dalvevel.izmb.api.model.chapar.NotificationMessages;
import co.dalvevel.izmb.di.Screen;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.util.AnalyticsLogger;
import co.dalvevel.izmb.util.ResponseHandler;
import co.dalvevel.izmb.util.ViewUtils;
import co.dalvevel.izmb.widget.EndlessScrollListener;

public class MessagesFragment extends Fragment implements Screen {
    @BindView(android.R.id.list)
    RecyclerView list;
    @BindView(R.id.tvNoHistory)
    TextView tvNoHistory;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeToRefresh;
    @BindView(R.id.btnFilter)
    Button filter;

    ViewModelProvider.Factory viewModelFactory;
    ResponseHandler responseHandler;
    AnalyticsLogger analytics;


    NotificationsViewModel viewModel;

    MessagesAdapter adapter;
    EndlessScrollListener scrollListener;

    /**
     * Used both as the page size sent to the view model and as the page size given to the scroll
     * listener.
     */
    int pageSize = 10;

    private NotificationFilter filterType = NotificationFilter.All;

    private void setupViews() {
        ViewUtils.createFontProgressDialog(getContext(), false, getString(R.string.please_wait));

        // Hidden until onResponse sees the first finished response.
        filter.setVisibility(View.GONE);
        filter.setText(getString(R.string.messages_filter_label, getString(filterType.getLabelRes())));

        swipeToRefresh.setColorSchemeResources(R.color.colorAccentDark);

        adapter = new MessagesAdapter();
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        list.setLayoutManager(manager);
        list.setAdapter(adapter);

        // Called by the scroll listener with a page number, which goes straight to loadPage.
        scrollListener = new EndlessScrollListener(manager, pageSize) {
            @Override
            public void onLoadMore(int page) {
                loadPage(page);
            }
        };
        list.addOnScrollListener(scrollListener);

        tvNoHistory.setText(getString(R.string.no_message));
    }

    private void onResponse(int page, LiveResponse<NotificationMessages> response) {
        // In-progress updates are ignored. A null or finished response stops the spinner and shows
        // the filter button before it is handed to the response handler.
        if (response == null || response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            filter.setVisibility(View.VISIBLE);
            swipeToRefresh.setRefreshing(false);

            responseHandler.handleResponse(getActivity(), handledResponse -> showMessages(response, page, handledResponse), response);
        }
    }

    private void showMessages(LiveResponse<NotificationMessages> response, int page, LiveResponse<NotificationMessages> handledResponse) {
        // page != 0 tells the adapter whether this is a later page rather than the first. A
        // response without data leaves the list as it is, and the empty text then follows whatever
        // the adapter already holds.
        if (response != null && response.getData() != null)
            adapter.setMessages(response.getData().getItems(), page != 0);

        tvNoHistory.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    private void loadInitial() {
        loadPage(0);
    }

    private void onSwipeRefresh() {
        loadPage(0);
    }

    private void applyFilter(NotificationFilter filter) {
        filterType = filter;

        // The button text changes at once, before the new page arrives.
        this.filter.setText(getString(R.string.messages_filter_label, getString(filterType.getLabelRes())));
        // Page 0 resets the scroll listener, so paging starts over under the new filter.
        loadPage(0);

        analytics.logMessageFilters(filterType);
    }


    public static MessagesFragment newInstance() {
        Bundle args = new Bundle();
        MessagesFragment fragment = new MessagesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_messages, container, false);
        ButterKnife.bind(this, view);
        analytics.logScreen(getActivity(), getClass().getSimpleName());
        return view;
    }

    public void loadPage(int page) {
        // Resetting on page 0 keeps the scroll listener's page count in step with a list that is
        // about to start over.
        if (page == 0) scrollListener.reset();

        swipeToRefresh.setRefreshing(true);

        // Each call observes a fresh result tied to this fragment's lifecycle, and the page number
        // is captured so onResponse knows which page the data belongs to.
        viewModel.loadMessages(page, pageSize, filterType.getMessageTypes()).observe(this, messageResponse -> onResponse(page, messageResponse));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }

    @OnClick
    protected void onFilterClick(View v) {
        // applyFilter is passed as the listener, so a chosen filter reloads the list from page 0.
        MessagesFilterDialog dialog = MessagesFilterDialog.newInstance(filterType, this::applyFilter);

        dialog.show(getParentFragmentManager(), "FilterSheet");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(NotificationsViewModel.class);

        // Posting delays the first load until this lifecycle call has returned, by which time the
        // view model above is set.
        swipeToRefresh.post(this::loadInitial);
        swipeToRefresh.setOnRefreshListener(this::onSwipeRefresh);
    }
}
