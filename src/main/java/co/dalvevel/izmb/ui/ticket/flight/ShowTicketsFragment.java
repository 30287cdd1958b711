/*
 * Shows one ticket per passenger for a booked flight. Arguments supply "referenceCode" and a
 * "passengersList" of Passenger parcelables. The fragment fetches flight details for the code and
 * then pairs the same details object with each passenger in TicketAdapter. A progress dialog stays
 * up while the response is IN_PROGRESS and is dismissed on any other status and in onDestroyView.
 * ResponseHandler receives the finished response and calls back into showPassengerTickets.
 */
package co.dalvevel.izmb.ui.ticket.flight;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.flight.FlightDetailsResponse;
import co.dalvevel.izmb.db.entity.Passenger;
import co.dalvevel.izmb.di.Screen;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.ui.ticket.flight.tickets.TicketAdapter;
import co.dalvevel.izmb.util.ResponseHandler;
import co.dalvevel.izmb.util.ViewUtils;

import java.util.List;

public class ShowTicketsFragment extends Fragment implements Screen {

    @BindView(R.id.list)
    RecyclerView list;

    // Variables
    private ProgressDialog progressDialog;
    private TicketAdapter ticketsAdapter;

    // ViewModel
    FlightViewModel viewModel;

    /**
     * Set through ShowTicketsFragmentInjector, as is viewModel; both must be present before
     * onCreateView.
     */
    ResponseHandler responseHandler;

    /**
     * The adapter is attached before observing starts, so the callback always has an adapter to
     * fill.
     */
    private void setupRecyclerView() {

        progressDialog = ViewUtils.createFontProgressDialog(getActivity(), false,
                getString(R.string.please_wait));
        // Setup recycler view
        ticketsAdapter = new TicketAdapter(getActivity());
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setNestedScrollingEnabled(false);
        list.setAdapter(ticketsAdapter);

        // Show waiting message
        String referenceCode = getArguments().getString("referenceCode");
        progressDialog.show();
        viewModel.getFlightDetails(referenceCode).observe(this, this::onStatusChanged);
    }


    private void onStatusChanged(LiveResponse response) {
        // Any status other than IN_PROGRESS counts as finished and ends the wait.
        if (response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            progressDialog.dismiss();
            // The callback uses the captured response, not its res argument, to build the tickets.
            responseHandler.handleResponse(getActivity(), (res) -> showPassengerTickets(response, res), response);
        }

    }

    /**
     * Example: two passengers in the arguments give two ticket rows that share the same flight
     * details.
     */
    private void showPassengerTickets(LiveResponse response, LiveResponse res) {

        List<Passenger> passengers = getArguments().getParcelableArrayList("passengersList");
        for (Passenger passenger : passengers)
            ticketsAdapter.addItem(new TicketAdapter.TicketItem(((FlightDetailsResponse) response.getData()).getData(), passenger));
    }


    /**
     * The bundle must carry both "referenceCode" and "passengersList", because they are read later
     * in setupRecyclerView and showPassengerTickets.
     */
    public static ShowTicketsFragment newInstance(Bundle bundle) {
        ShowTicketsFragment fragment = new ShowTicketsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_show_tickets, container, false);
        ButterKnife.bind(this, view);

        setupRecyclerView();
        return view;
    }

    @Override
    public void onDestroyView() {
        // progressDialog is only created in setupRecyclerView, hence the null check.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroyView();
    }

    @OnClick
    protected void onConfirmClick(View view) {
        // Confirming closes the whole host activity, not just this fragment.
        getActivity().finish();
    }
}
