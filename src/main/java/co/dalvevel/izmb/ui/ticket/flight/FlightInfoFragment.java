/*
 * Shows the details of one flight, picked by a reference code given to newInstance, and passes the
 * selection on to the host activity. Views are bound in onCreateView, and initArguments must run
 * there because it creates the progress dialog and reads the reference code. In onActivityCreated
 * the fragment either rebinds details it stashed in savedState when its view was last destroyed,
 * or calls loadDetails. loadDetails observes the view model until a finished response arrives and
 * sends it through liveHandler to bindDetails. The select button then hands the arguments, now
 * also holding the passenger total, to FlightSelectListener.
 */
package co.dalvevel.izmb.ui.ticket.flight;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.flight.FlightDetails;
import co.dalvevel.izmb.api.model.flight.FlightDetailsResponse;
import co.dalvevel.izmb.api.model.flight.FlightRoute;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.di.Screen;
import co.dalvevel.izmb.util.date.CalendarUtils;
import co.dalvevel.izmb.util.date.DateTime;
import co.dalvevel.izmb.util.ResponseHandler;
import co.dalvevel.izmb.util.ViewUtils;

import java.text.DecimalFormat;
import java.util.Date;

public class FlightInfoFragment extends Fragment implements Screen {

    /**
     * Used by loadDetails and onDetailsResponse; nothing in this class assigns them, so they have
     * to be set before onActivityCreated reaches loadDetails.
     */
    FlightViewModel viewModel;
    ResponseHandler liveHandler;

    private ProgressDialog progressDialog;
    /**
     * Set in onAttach only when the host context implements FlightSelectListener; otherwise the
     * cast failure is printed and this stays null.
     */
    private FlightSelectListener listener;
    private String referenceCode;

    @BindView(R.id.tvDate)
    TextView tvDate;

    @BindView(R.id.ivAirlineLogo)
    ImageView ivAirlineLogo;

    @BindView(R.id.tvFlightNumber)
    TextView tvFlightNumber;

    @BindView(R.id.tvClass)
    TextView tvClass;

    @BindView(R.id.tvId)
    TextView tvId;

    @BindView(R.id.tvAirplane)
    TextView tvAirplane;

    @BindView(R.id.tvType)
    TextView tvType;

    @BindView(R.id.tvSpecialServices)
    TextView tvSpecialServices;

    @BindView(R.id.tvAdultPrice)
    TextView tvAdultPrice;

    @BindView(R.id.tvChildPrice)
    TextView tvChildPrice;

    @BindView(R.id.tvInfantPrice)
    TextView tvInfantPrice;

    @BindView(R.id.tvPassengerCount)
    TextView passengerCount;

    @BindView(R.id.root)
    ViewGroup root;

    /**
     * Key under which newInstance stores the reference code and initArguments reads it back.
     */
    private static final String ARG_REFERENCE = "referenceCode";

    /**
     * Created empty in onCreate and filled in onDestroyView, so a view rebuilt for the same
     * fragment instance, as when it comes back from the back stack, can rebind without a new
     * request. It is not written to the saved instance state, so it lasts only as long as this
     * fragment object.
     */
    private Bundle savedState;
    /**
     * Last details received or restored; null until a response has been bound.
     */
    private FlightDetails flightDetails;

    /**
     * With a null reference code no request is made and no dialog is shown, so the content stays
     * unbound.
     */
    private void loadDetails() {
        if (referenceCode != null) {
            progressDialog.show();
            // Observing with the fragment as lifecycle owner stops deliveries once the fragment is
            // destroyed.
            viewModel.getFlightDetails(referenceCode).observe(this, this::onDetailsResponse);
        }
    }

    private void initArguments() {
        // Must run before loadDetails and onDestroyView, which show and dismiss this dialog.
        progressDialog = ViewUtils.createFontProgressDialog(getActivity(), false, getString(R.string.please_wait));
        // newInstance always sets arguments, so getArguments() is non-null for fragments created
        // through it.
        referenceCode = getArguments().getString(ARG_REFERENCE);
    }

    private void onDetailsResponse(LiveResponse response) {
        // IN_PROGRESS responses are ignored; only a finished one dismisses the dialog and goes to
        // liveHandler, which is given onDetailsReady as the callback for it.
        if (response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            progressDialog.dismiss();

            liveHandler.handle(getActivity(), handledResponse -> onDetailsReady(response, handledResponse),
                    response);
        }
    }

    private void onDetailsReady(LiveResponse response, LiveResponse handledResponse) {
        // The details are taken from the original response, not handledResponse, and kept in
        // flightDetails so onDestroyView can stash them.
        flightDetails = ((FlightDetailsResponse) response.getData()).getData();
        bindDetails(flightDetails);
    }

    public static FlightInfoFragment newInstance(String reference) {
        FlightInfoFragment fragment = new FlightInfoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_REFERENCE, reference);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Makes the content visible and fills every view; values that come from a route are taken from
     * the first going route, so getGoingRoutes() needs at least one element.
     */
    private void bindDetails(FlightDetails details) {
        root.setVisibility(View.VISIBLE);
        // The departure date is read as epoch milliseconds and turned into Persian calendar
        // fields; a month of 3 and a day of 12 print as 03 and 12.
        DateTime date = CalendarUtils.persianFromDate(new Date(((FlightRoute) details.getGoingRoutes().get(0)).getDepartureDate()));
        // Month and day are zero-padded to two digits
        tvDate.setText(String.format("%s/%s/%s", date.getYear(),
                date.getMonth() < 10 ? "0" + date.getMonth() : date.getMonth(),
                date.getDay() < 10 ? "0" + date.getDay() : date.getDay()));

        // Infants count toward the total, so 2 adults, 1 child and 1 infant give 4.
        int passengerTotal = details.getAdultCount() + details.getChildCount()
                + details.getInfantCount();
        // Stored in the arguments so that onSelectClick, which forwards getArguments(), passes the
        // count on together with referenceCode.
        getArguments().putInt("passengersCount", passengerTotal);

        passengerCount.setText(getString(R.string.ticket_passenger_count, String.valueOf(passengerTotal)));

        // The airline logo is a drawable named after the airline's IATA code
        String airlineName = ((FlightRoute) details.getGoingRoutes().get(0)).getAirline().getIataCode().toLowerCase();
        Resources resources = getResources();
        // getIdentifier resolves the name at runtime in this app's package and returns 0 when no
        // such drawable exists.
        final int resourceId = resources.getIdentifier("ic_airline_" + airlineName,
                "drawable", getActivity().getPackageName());
        com.bumptech.glide.Glide.with(this).load(resourceId).into(ivAirlineLogo);

        // A missing flight number or booking class is shown as "-".
        tvFlightNumber.setText(getString(R.string.ticket_airplane_flight_number,
                details.getFlightNo() != null ? details.getFlightNo() : "-"));

        tvClass.setText(getString(R.string.ticket_class, details.getBookingClass() != null
                ? details.getBookingClass() : "-"));

        tvId.setText(getString(R.string.ticket_id, "نامعلوم"));

        String airplane = ((FlightRoute) details.getGoingRoutes().get(0)).getAirplaneName();
        // The airplane name also counts as missing when it is the literal text "null".
        tvAirplane.setText(getString(R.string.ticket_airplane_name, airplane != null &&
                !airplane.equals("null") ? airplane : "-"));

        // A missing flight type is shown as "_", unlike the "-" used for the other fields.
        tvType.setText(getString(R.string.ticket_type, details.getFlightType() != null
                ? details.getFlightType().getName() : "_"));

        // The pattern groups digits by thousands with no decimals, so a net price of 1250000 shows
        // as 1,250,000 with the default locale's separator.
        DecimalFormat format = new DecimalFormat("###,###");
        tvAdultPrice.setText(getString(R.string.chart_value_rials, format.format(
                details.getAdultPrice().getNet())));

        tvChildPrice.setText(getString(R.string.chart_value_rials, format.format(
                details.getChildPrice().getNet())));

        tvInfantPrice.setText(getString(R.string.chart_value_rials, format.format(
                details.getInfantPrice().getNet())));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // A host that does not implement FlightSelectListener only gets a printed stack trace
            // here.
            listener = (FlightSelectListener) context;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh bundle for each fragment instance; onActivityCreated can therefore rely on it
        // being non-null.
        savedState = new Bundle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                   Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_flight_info, container, false);
        ButterKnife.bind(this, rootView);
        initArguments();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissed here so the dialog does not outlive the view that showed it.
        progressDialog.dismiss();

        // Runs on every view destruction and stores null if no details were loaded yet, which
        // makes onActivityCreated fall back to loadDetails.
        savedState.putParcelable("details", flightDetails);
    }

    @OnClick
    protected void onSelectClick(View view) {
        // Forwards the arguments bundle holding referenceCode and, once details were bound,
        // passengersCount.
        listener.onFlightSelected(getArguments());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Whether details were stashed decides between rebinding from memory and a fresh request.
        if (savedState != null) {
            flightDetails = savedState.getParcelable("details");
            if (flightDetails != null) {
                bindDetails(flightDetails);
                return;
            }
        }

        loadDetails();
    }

    /**
     * Implemented by the host activity to move to the next step with this fragment's arguments.
     */
    public interface FlightSelectListener {
        void onFlightSelected(Bundle bundle);
    }
}
