/*
 * Collects a flight search: trip scope (domestic or foreign), one-way or two-way, origin and
 * destination airports, dates and passenger counts. Once the input passes validation, it starts
 * ReserveFlightActivity with those values in a Bundle. Airports are picked in
 * SelectAirportActivity, which is started for a result with request code 0 for the origin and 1
 * for the destination. onActivityResult writes the returned IATA code to both the label and the
 * code field. Dates come from DatePickerDialogFragment callbacks that store the Date and show it
 * in the Persian calendar. onCreateView binds the views before setupViews, which relies on those
 * fields.
 */
package co.dalvevel.izmb.ui.ticket.flight;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.di.Screen;
import co.dalvevel.izmb.ui.common.DatePickerDialogFragment;
import co.dalvevel.izmb.util.date.CalendarUtils;
import co.dalvevel.izmb.widget.CounterView;
import co.dalvevel.izmb.widget.CustomSlider;
import co.dalvevel.izmb.widget.MessageDialog;

import java.util.Calendar;
import java.util.Date;

/**
 * viewModel is set from outside through SearchFlightFragmentInjector and must be in place before
 * onCreateView, because setupViews calls it.
 */
public class SearchFlightFragment extends Fragment implements Screen {


    // UI Components

    @BindView(R.id.sliderFlightDestinationType)
    CustomSlider destinationTypeSlider;

    @BindView(R.id.sliderFlightType)
    CustomSlider flightTypeSlider;

    /**
     * Visible only while the destination slider is at position 1 (foreign).
     */
    @BindView(R.id.layoutFlightType)
    ViewGroup flightTypeLayout;

    @BindView(R.id.layoutDepartingDate)
    ViewGroup layoutDeparting;

    /**
     * Visible only while the flight-type slider is at position 1 (two-way).
     */
    @BindView(R.id.layoutReturningDate)
    ViewGroup layoutReturning;

    /**
     * Holds the Persian text shown to the user; validateInputs checks that this text is not empty,
     * while departureDate holds the value it compares.
     */
    @BindView(R.id.etDepartingDate)
    TextView etDepartingDate;
    @BindView(R.id.etReturningDate)
    TextView etReturningDate;

    @BindView(R.id.tvOrigin)
    TextView origin;
    @BindView(R.id.tvDestination)
    TextView destination;

    @BindView(R.id.adultCounter)
    CounterView adultCounter;

    @BindView(R.id.childCounter)
    CounterView childCounter;

    @BindView(R.id.infantCounter)
    CounterView infantCounter;

    // Variables
    private Date departureDate;
    /**
     * Stays null until a return date is picked; only setReturnDate writes non-empty return text,
     * so the text check in validateInputs guarantees this field is set before it is compared.
     */
    private Date returnDate;
    /**
     * Initial codes sent by onFindClick; each is replaced by the IATA code that
     * SelectAirportActivity returns for its request code.
     */
    private String originCode = "THR";
    private String destinationCode = "MHD";

    // ViewModel
    FlightViewModel viewModel;


    /**
     * Label order sets slider meaning: position 0 is domestic or one-way, position 1 is foreign or
     * two-way, which the is...Selected helpers rely on.
     */
    private void setupViews() {
        destinationTypeSlider.setLabels(getString(R.string.domestic), getString(R.string.foreign));
        destinationTypeSlider.setOnDiscreteSliderChangeListener((position) -> onDestinationTypeChanged(position));

        // Enables size-change animation on the date containers; the call is made directly on their
        // LayoutTransition, so each layout must have one.
        layoutDeparting.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
        layoutReturning.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);

        flightTypeSlider.setLabels(getString(R.string.one_way), getString(R.string.two_way));
        flightTypeSlider.setOnDiscreteSliderChangeListener((position) -> onFlightTypeChanged(position));

        origin.setOnClickListener(v -> onOriginClick(v));

        destination.setOnClickListener(v -> onDestinationClick(v));

        // Sets the adult counter's floor at 1 so a search always carries at least one adult.
        adultCounter.setMinimum(1);

        viewModel.getAirports();

    }

    /**
     * Position 0 corresponds to the first label set in setupViews, which is "domestic".
     */
    private boolean isDomesticSelected() {
        return destinationTypeSlider.getPosition() == 0;
    }

    private boolean isOneWaySelected() {
        return flightTypeSlider.getPosition() == 0;
    }

    /**
     * Clears the destination label so a destination chosen under the other scope must be picked
     * again; validateInputs rejects the empty label.
     */
    private void onDestinationTypeChanged(int position) {
        flightTypeLayout.setVisibility(position == 1 ? View.VISIBLE : View.GONE);

        // Reset destination
        destination.setText("");
    }

    /**
     * Example: switching to position 0 (one-way) blanks the return text, while switching to 1
     * keeps whatever text was there and shows the return layout.
     */
    private void onFlightTypeChanged(int position) {
        etReturningDate.setText(position == 0 ? "" : etReturningDate.getText().toString());
        layoutReturning.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Request code 0 marks the origin; no "domestic" extra is sent, so SelectAirportActivity falls
     * back to its default of true.
     */
    private void onOriginClick(View v) {
        Intent intent = new Intent(getActivity(), SelectAirportActivity.class);
        startActivityForResult(intent, 0);

    }

    /**
     * Request code 1 marks the destination, and the current scope decides which airports are
     * listed.
     */
    private void onDestinationClick(View v) {
        Intent intent = new Intent(getActivity(), SelectAirportActivity.class)
                .putExtra("domestic", isDomesticSelected());
        startActivityForResult(intent, 1);
    }

    /**
     * Keeps the Date for validation and the bundle, and shows the Persian form of the same date.
     */
    private void setDepartureDate(Date date) {
        departureDate = date;
        etDepartingDate.setText(CalendarUtils.persianFromDate(date).toString());
    }

    private void setReturnDate(Date date) {
        returnDate = date;
        etReturningDate.setText(CalendarUtils.persianFromDate(date).toString());
    }


    /**
     * Arguments are an empty Bundle, so the fragment reads nothing from them.
     */
    public static SearchFlightFragment newInstance() {
        SearchFlightFragment fragment = new SearchFlightFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * Stops at the first failed check and shows its message in a MessageDialog. The text checks
     * come first so that departureDate and returnDate are non-null by the time they are compared.
     */
    private boolean validateInputs() {

        if (origin.getText().toString().isEmpty()) {
            new MessageDialog(getContext(), getString(R.string.err_specify_origin));
            return false;
        }
        if (destination.getText().toString().isEmpty()) {
            new MessageDialog(getContext(), getString(R.string.err_specify_destination));
            return false;
        }
        if (etDepartingDate.getText().toString().isEmpty()) {
            new MessageDialog(getContext(), getString(R.string.err_specify_departure_date));
            return false;
        }

        if (!isOneWaySelected() && etReturningDate.getText().toString().isEmpty()) {
            new MessageDialog(getContext(), getString(R.string.err_specify_returning_date));
            return false;
        }

        // Compared with the current instant: any departure earlier than now is rejected.
        if (departureDate.before(new Date())) {
            new MessageDialog(getActivity(), getString(R.string.err_invalid_departure_date));
            return false;
        }

        // Date.before is strict, so a return on the same instant as the departure passes; for
        // example, departure on the 10th with return on the 9th fails with
        // err_invalid_returning_date.
        if (!isOneWaySelected() && returnDate.before(departureDate)) {
            new MessageDialog(getActivity(), getString(R.string.err_invalid_returning_date));
            return false;
        }
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_flight, container, false);
        ButterKnife.bind(this, view);

        setupViews();
        return view;
    }

    @OnClick
    public void onDepartingDateClick(View view) {
        Calendar calendar = Calendar.getInstance();
        // The picker opens on tomorrow's date, one day after the current time.
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        DatePickerDialogFragment.newInstanceFromCalendarListener(getString(R.string.ticket_departing_date), calendar, this::setDepartureDate)
                .show(getChildFragmentManager(), "date");
    }

    /**
     * Does nothing unless validateInputs passes; otherwise the values travel nested under the
     * single extra key "bundle".
     */
    @OnClick
    public void onFindClick(View view) {
        if (!validateInputs()) return;

        Bundle bundle = new Bundle();

        // Departure is sent as epoch milliseconds taken from the picked Date.
        bundle.putLong("departureTime", departureDate.getTime());
        bundle.putString("origin", originCode);
        bundle.putString("destination", destinationCode);
        bundle.putInt("adults", adultCounter.getCountedValue());
        bundle.putInt("children", childCounter.getCountedValue());
        bundle.putInt("infants", infantCounter.getCountedValue());

        startActivity(new Intent(getActivity(), ReserveFlightActivity.class)
                .putExtra("bundle", bundle));

    }

    /**
     * Opens on tomorrow just like the departure picker; ordering against the departure date is
     * only checked later, in validateInputs.
     */
    @OnClick
    public void onReturningDateClick(View view) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, 1);

        DatePickerDialogFragment.newInstanceFromCalendarListener(getString(R.string.ticket_returning_date), calendar, this::setReturnDate)
                .show(getChildFragmentManager(), "date");
    }

    /**
     * Results that are not RESULT_OK, such as a cancel, leave the labels and codes unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            // The "iata" extra is set by SelectAirportActivity.onAirportSelected.
            String iata = data.getStringExtra("iata");
            origin.setText(iata);
            originCode = iata;
        }

        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            String iata = data.getStringExtra("iata");
            destination.setText(iata);
            destinationCode = iata;
        }
    }
}
