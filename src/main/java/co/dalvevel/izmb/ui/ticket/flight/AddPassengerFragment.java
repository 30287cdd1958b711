/*
 * Lets the user tick as many saved passengers as the arguments' passengersCount asks for, then
 * hands the ticked ones to the host activity. onCreateView binds the views and builds an empty
 * adapter. onActivityCreated then either refills it with the passengers saved by onDestroyView or
 * starts a load, and in both cases it observes the view model's passenger list, which is what
 * fills the rows. Each tick or untick arrives through onChange, which keeps selectedCount and the
 * remaining-count label in step and enables the select button only once enough passengers are
 * ticked.
 */
package co.dalvevel.izmb.ui.ticket.flight;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.db.entity.Passenger;
import co.dalvevel.izmb.di.Screen;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.ui.ticket.AddNewPassengerActivity;
import co.dalvevel.izmb.ui.ticket.flight.passengers.PassengerAdapter;
import co.dalvevel.izmb.ui.ticket.flight.passengers.PassengerViewHolder;
import co.dalvevel.izmb.util.ResponseHandler;
import co.dalvevel.izmb.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class AddPassengerFragment extends Fragment implements Screen, PassengerViewHolder.PassengerSelectionListener {

    /**
     * Not assigned in this class; it has to be set before onActivityCreated, which uses it through
     * loadPassengers and observePassengers.
     */
    FlightViewModel viewModel;

    ResponseHandler liveResponseHandler;

    @BindView(R.id.list)
    RecyclerView list;

    @BindView(R.id.tvAddPassenger)
    TextView tvAddPassenger;

    @BindView(R.id.btnSelect)
    Button btnSelectPassengers;

    @BindView(R.id.tvPassengerCount)
    TextView tvPassengersCount;

    private PassengerAdapter adapter;

    /**
     * Set from the host in onAttach; it stays null when the host does not implement
     * PassengerSelectionListener, because the cast failure is only printed.
     */
    private PassengerSelectionListener callback;

    /**
     * Created once per fragment instance in onCreate, so it outlives each view: onDestroyView
     * writes to it and the next onActivityCreated reads from it.
     */
    private Bundle savedState;
    private int selectedCount;
    private int passengersCount;
    private ProgressDialog progressDialog;

    public static AddPassengerFragment newInstance(Bundle arguments) {
        AddPassengerFragment fragment = new AddPassengerFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            callback = (PassengerSelectionListener) context;
        } catch (ClassCastException cce) {
            cce.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedState = new Bundle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_passenger, container, false);
        ButterKnife.bind(this, view);
        setupViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        progressDialog.dismiss();
        // Keeps the passengers now shown so onActivityCreated can show them again instead of
        // loading them anew.
        savedState.putParcelableArrayList("passengersList", (ArrayList) adapter.getPassengers());
    }

    private void setupViews() {
        // Arguments must be present here; a missing passengersCount key reads as 0, and with 0
        // isSelectionEnabled is false from the start.
        passengersCount = getArguments().getInt("passengersCount");
        progressDialog = ViewUtils.createFontProgressDialog(getActivity(), false, getString(R.string.please_wait));
        @ColorInt int iconColor = ViewUtils.getThemeAttributeValue(getActivity(), R.attr.colorPrimary);
        // Index 0 is the start drawable, so the layout must give tvAddPassenger one or this call
        // throws.
        tvAddPassenger.getCompoundDrawablesRelative()[0].setColorFilter(iconColor, PorterDuff.Mode.SRC_IN);
        tvPassengersCount.setText(String.valueOf(passengersCount));

        // Each view gets a new, empty adapter, which is why onActivityCreated can add restored
        // passengers without clearing first.
        adapter = new PassengerAdapter(getActivity(), this);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setNestedScrollingEnabled(false);
        list.setAdapter(adapter);
    }

    // True while fewer passengers are selected than required
    @Override
    public boolean isSelectionEnabled() {
        return selectedCount < passengersCount;
    }

    private void loadPassengers() {
        progressDialog.show();
        // Only the progress dialog follows this response; the rows come from
        // viewModel.getPassengers() in observePassengers. The values 0 and 200 are passed
        // unchanged.
        LiveData<? extends LiveResponse> passengerList = viewModel.getPassengerList(0, 200);
        // Tied to the view lifecycle, so this observer is dropped when the view is destroyed and a
        // recreated view starts with only its own.
        passengerList.observe(getViewLifecycleOwner(), this::handlePassengersResponse);
    }

    private void handlePassengersResponse(LiveResponse liveResponse) {
        // Any finished status, success or failure, closes the dialog; IN_PROGRESS leaves it
        // showing.
        if (liveResponse.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            progressDialog.dismiss();
        }
    }

    private void showPassengers(List data) {
        // A null list keeps the current rows; any other list, even an empty one, replaces them.
        if (data != null) {
            adapter.clearPassengers();
            adapter.addPassengers(data);
        }
    }

    private void observePassengers() {
        viewModel.getPassengers().observe(getViewLifecycleOwner(), passengers -> {
            showPassengers(passengers);
        });
    }

    @OnClick
    protected void onAddPassengerClick(View view) {
        startActivity(new Intent(getActivity(), AddNewPassengerActivity.class));
    }

    @Override
    public void onChange(boolean isSelected) {
        // Worked case with passengersCount 3: two ticks give selectedCount 2, the label shows 1,
        // and the button is disabled at half opacity. A third tick makes the label 0, and since 3
        // is not below 3 the button is enabled at full opacity. Unticking reverses each step.
        selectedCount = isSelected ? selectedCount + 1 : selectedCount - 1;
        tvPassengersCount.setText(String.valueOf(passengersCount - selectedCount));
        btnSelectPassengers.setEnabled(!isSelectionEnabled());
        btnSelectPassengers.setAlpha(isSelectionEnabled() ? .5f : 1f);
    }

    @OnClick
    protected void onSelectClick(View view) {
        ArrayList<Passenger> selected = new ArrayList<>();
        for (Passenger passenger : adapter.getPassengers()) {
            if (passenger.isSelected())
                selected.add(passenger);
        }
        Bundle args = getArguments();
        if (args != null) {
            // This writes into the fragment's own arguments Bundle, so the chosen list stays there
            // under passengersList after the callback; with no arguments the host receives null.
            args.putParcelableArrayList("passengersList", selected);
        }
        callback.onPassengersSelected(args);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Restored passengers are unticked and the tally is reset with them. An empty or absent
        // list starts a fresh load instead. The stored list is observed for this view either way.
        List passengers = savedState.getParcelableArrayList("passengersList");
        if (passengers != null && passengers.size() > 0) {
            for (Object passenger : passengers) {
                ((Passenger) passenger).setSelected(false);
            }
            selectedCount = 0;
            adapter.addPassengers(passengers);
        } else {
            loadPassengers();
        }
        observePassengers();
    }

    /**
     * Receives the fragment's arguments with the ticked passengers added under passengersList, in
     * adapter order.
     */
    public interface PassengerSelectionListener {
        void onPassengersSelected(Bundle args);
    }
}
