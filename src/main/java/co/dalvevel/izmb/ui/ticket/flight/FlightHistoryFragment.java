/*
 * Shows the user's flight history in a pull-to-refresh list. setupViews builds the adapter and
 * starts the first load, and every refresh goes through loadHistory, which swaps the observed
 * LiveData for a new request. Finished responses pass through liveResponseHandler, whose callback
 * replaces the rows.
 */
package co.dalvevel.izmb.ui.ticket.flight;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.flight.FlightHistoryResponse;
import co.dalvevel.izmb.di.Screen;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.ui.ticket.flight.history.FlightHistoryAdapter;
import co.dalvevel.izmb.util.ResponseHandler;

public class FlightHistoryFragment extends Fragment implements Screen {

    /**
     * Not assigned in this class; it has to be set before onCreateView, because setupViews already
     * starts a load.
     */
    FlightViewModel viewModel;

    ResponseHandler liveResponseHandler;

    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    @BindView(R.id.list)
    RecyclerView list;

    private FlightHistoryAdapter adapter;

    /**
     * The most recent request, kept so the next load can detach its observer first and only the
     * newest request stays observed by this fragment.
     */
    private LiveData<? extends LiveResponse> flightHistory;

    public static FlightHistoryFragment newInstance() {
        FlightHistoryFragment fragment = new FlightHistoryFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_flight_history, container, false);
        ButterKnife.bind(this, view);
        setupViews();
        return view;
    }

    private void setupViews() {
        swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        swipeRefresh.setOnRefreshListener(this::loadHistory);
        adapter = new FlightHistoryAdapter(getActivity());
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(adapter);
        loadHistory();
    }

    private void loadHistory() {
        swipeRefresh.setRefreshing(true);
        if (flightHistory != null) {
            // Removes only the observers this fragment registered on the previous request.
            flightHistory.removeObservers(this);
        }
        // The five nulls and the values 0 and 200 are passed to the view model unchanged.
        flightHistory = viewModel.getFlightHistory(null,null,null,null,null,0,200);
        flightHistory.observe(this,this::handleHistoryResponse);
    }

    private void handleHistoryResponse(LiveResponse liveResponse) {
        // Any finished status stops the spinner; IN_PROGRESS leaves it running.
        if (liveResponse.getLiveStatus() != LiveResponseStatus.IN_PROGRESS){
            swipeRefresh.setRefreshing(false);
            liveResponseHandler.handleResponse(getActivity(),response -> showHistory(liveResponse,response),liveResponse);
        }
    }

    private void showHistory(LiveResponse liveResponse, LiveResponse response) {
        // Rows are replaced, not appended, and they are read from the outer liveResponse rather
        // than from the callback's argument.
        adapter.clearItems();
        adapter.addItems(((FlightHistoryResponse) liveResponse.getData()).getItems());
    }
}
