/*
 * Shows a news feed in a list with dividers and reloads it on start and on each pull-to-refresh.
 * setupViews prepares the list in onViewCreated, and onActivityCreated then gets the view model,
 * posts the first loadFeed and registers loadFeed as the refresh action. loadFeed clears the list,
 * shows the spinner and asks the view model for the feed named by a string resource. onFeedLoaded
 * stops the spinner once the response is finished, then fills the list or shows the empty text.
 */
package co.dalvevel.izmb.ui.more.notifications;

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
import co.dalvevel.izmb.di.Screen;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.service2.rss.model.DynamicResponse;
import co.dalvevel.izmb.util.AnalyticsLogger;

public class NewsFragment extends Fragment implements Screen {
    @BindView(android.R.id.list) RecyclerView list;
    @BindView(R.id.tvNoHistory) TextView noHistoryText;
    @BindView(R.id.swipe_container) SwipeRefreshLayout swipeLayout;

    ViewModelProvider.Factory viewModelFactory;
    AnalyticsLogger analytics;


    private NewsAdapter adapter;

    private NotificationsViewModel viewModel;

    private void setupViews() {
        swipeLayout.setColorSchemeResources(R.color.colorAccentDark);

        adapter = new NewsAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        list.setLayoutManager(manager);
        list.setAdapter(adapter);
        list.addItemDecoration(new androidx.recyclerview.widget.DividerItemDecoration(getContext(), manager.getOrientation()));

        noHistoryText.setText(getString(R.string.no_news));
    }

    private void onFeedLoaded(LiveResponse<DynamicResponse> response) {
        // Null and in-progress updates are ignored, so the spinner keeps turning until a finished
        // response arrives.
        if (response == null || response.getLiveStatus() == LiveResponseStatus.IN_PROGRESS)
            return;

        swipeLayout.setRefreshing(false);
        // Only a successful response changes the list. Any other finished status just stops the
        // spinner and leaves the list cleared and the empty text hidden.
        if (response.getLiveStatus() == LiveResponseStatus.SUCCEED) {
            if (response.getData().getItems().isEmpty()) {
                noHistoryText.setVisibility(View.VISIBLE);
            } else {
                adapter.setNews(response.getData().getItems(), false);
            }
        }
    }


    public static NewsFragment newInstance() {
        Bundle args = new Bundle();
        NewsFragment fragment = new NewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news, container, false);
        ButterKnife.bind(this, view);
        analytics.logScreen(getActivity(), getClass().getSimpleName());
        return view;
    }

    public void loadFeed() {
        // Clearing first means a refresh never shows old items next to new ones, and the empty
        // text stays hidden until the new result decides it.
        adapter.clearNews();
        swipeLayout.setRefreshing(true);
        noHistoryText.setVisibility(View.GONE);
        viewModel.loadNewsFeed(getString(R.string.rss_feed)).observe(this, response -> onFeedLoaded(response));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(NotificationsViewModel.class);

        //initial items
        swipeLayout.post(this::loadFeed);

        swipeLayout.setOnRefreshListener(this::loadFeed);
    }
}
