/*
 * Searches flights for the day held in departureTime, and that field is the single source for the
 * shown date. onCreate copies the search arguments into fields, onCreateView binds and wires the
 * views, and onActivityCreated either shows again the flights stored by onDestroyView or calls
 * loadFlights. loadFlights puts the screen into a loading state and asks the view model for
 * results. handleSearchResponse passes each finished response through liveResponseHandler to
 * handleFlightsResponse, which fills the adapter and restores the controls. The day buttons move
 * departureTime through updateDate before searching again, while applySort only reorders rows
 * already loaded.
 */
package co.dalvevel.izmb.ui.ticket.flight;

import android.content.Context;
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.flight.Flight;
import co.dalvevel.izmb.api.model.flight.SearchFlightResponse;
import co.dalvevel.izmb.di.Screen;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.ui.ticket.flight.available.FlightAdapter;
import co.dalvevel.izmb.ui.ticket.flight.available.FlightViewHolder;
import co.dalvevel.izmb.ui.ticket.flight.available.SortFlightDialog;
import co.dalvevel.izmb.util.ResponseHandler;
import co.dalvevel.izmb.util.ViewUtils;
import co.dalvevel.izmb.util.date.CalendarUtils;
import co.dalvevel.izmb.util.date.DateTime;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Shows flights for one day between the origin and destination read from the arguments. The user
 * can step a day forward or back and sort the list, and a picked flight's code is reported to the
 * host through FlightDetailsListener.
 */
public class AvailableFlightsFragment extends Fragment implements Screen, FlightViewHolder.FlightClickListener {

    /**
     * Not assigned in this class; loadFlights uses it, so it has to be set before
     * onActivityCreated.
     */
    FlightViewModel viewModel;

    ResponseHandler liveResponseHandler;

    @BindView(R.id.tvDate)
    TextView date;

    @BindView(R.id.tvNextDay)
    TextView nextDay;

    @BindView(R.id.tvPreviousDay)
    TextView previousDay;

    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.list)
    RecyclerView list;

    @BindView(R.id.fabSort)
    FloatingActionButton sort;

    @BindView(R.id.btnChangeInfo)
    Button changeInfo;

    @BindView(R.id.layoutEmptyList)
    ViewGroup emptyList;

    private FlightAdapter adapter;
    private String origin;
    private String destination;
    /**
     * Epoch milliseconds of the shown day; updateDate rewrites it on every date change, so the
     * next search uses the new day.
     */
    private long departureTime;
    private int adults;
    private int children;
    private int infants;
    /**
     * Created in onCreate and kept for the life of the fragment instance, so it carries the flight
     * list from one view to the next.
     */
    private Bundle savedState;
    private FlightDetailsListener callback;
    /**
     * Kept so onDestroyView can clear the bound view fields.
     */
    private Unbinder unbinder;

    public static AvailableFlightsFragment newInstance(Bundle arguments) {
        AvailableFlightsFragment fragment = new AvailableFlightsFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host must implement FlightDetailsListener. If the cast fails, only the stack
            // trace is printed and callback stays null.
            callback = (FlightDetailsListener) context;
        } catch (ClassCastException cce) {
            cce.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedState = new Bundle();
        readArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_available_flights, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Arguments are read in onCreate, before setupViews, which needs departureTime to show the
        // date and seed the calendar.
        setupViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Kept so onActivityCreated can show these flights again without a new search.
        savedState.putParcelableArrayList("list", adapter.getFlights());
        // After this the bound view fields are null until the next onCreateView.
        unbinder.unbind();
    }

    private void setupViews() {
        refreshLayout.setColorSchemeResources(R.color.colorAccent);
        // Pulling down repeats the search for the current departureTime.
        refreshLayout.setOnRefreshListener(this::loadFlights);
        updateDate(new Date(departureTime));
        // One Calendar per view, shared by both day buttons so each tap moves on from the last. It
        // is seeded from departureTime, which updateDate keeps current, so a recreated view
        // continues from the last day shown.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(departureTime));
        nextDay.setOnClickListener(v -> onNextDay(calendar, v));
        previousDay.setOnClickListener(v -> onPreviousDay(calendar, v));
        @ColorInt int iconColor = ViewUtils.getThemeAttributeValue(getActivity(), R.attr.colorPrimary);
        // Index 2 is the end drawable and index 0 the start drawable; the layout must set both or
        // these calls throw.
        nextDay.getCompoundDrawablesRelative()[2].setColorFilter(iconColor, PorterDuff.Mode.SRC_IN);
        previousDay.getCompoundDrawablesRelative()[0].setColorFilter(iconColor, PorterDuff.Mode.SRC_IN);
        changeInfo.setOnClickListener(this::onChangeInfoClick);
        adapter = new FlightAdapter(getActivity(), this);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolling toward later rows hides the sort button; scrolling back, or a zero dy,
                // shows it again.
                if (dy > 0) {
                    sort.hide();
                } else {
                    sort.show();
                }
            }
        });
    }

    private void readArguments() {
        Bundle arguments = getArguments();
        // Without arguments the fields keep their defaults: 0 for the time and the counts, null
        // for both places.
        if (arguments != null) {
            departureTime = arguments.getLong("departureTime");
            origin = arguments.getString("origin");
            destination = arguments.getString("destination");
            adults = arguments.getInt("adults");
            children = arguments.getInt("children");
            infants = arguments.getInt("infants");
        }
    }

    private void onNextDay(Calendar calendar, View view) {
        // Calendar is lenient by default, so an out-of-range day rolls over. Day 31 of a 31-day
        // month plus one becomes day 1 of the next month, and in onPreviousDay day 1 minus one
        // becomes the last day of the previous month.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);
        updateDate(new Date(calendar.getTimeInMillis()));
        loadFlights();
    }

    private void onPreviousDay(Calendar calendar, View view) {
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - 1);
        updateDate(new Date(calendar.getTimeInMillis()));
        loadFlights();
    }

    private void onChangeInfoClick(View view) {
        // Ends the host activity instead of removing only this fragment.
        getActivity().finish();
    }

    private void loadFlights() {
        // Sets the loading state: the list container is shown, the empty view and sort button are
        // hidden, and both day buttons are disabled so departureTime cannot change during a
        // search. handleFlightsResponse is the only place that enables the day buttons again.
        refreshLayout.setVisibility(View.VISIBLE);
        emptyList.setVisibility(View.GONE);
        sort.hide();
        refreshLayout.setRefreshing(true);
        nextDay.setEnabled(false);
        previousDay.setEnabled(false);
        // The cabin class is always Economy; the places and passenger counts are those read in
        // readArguments.
        LiveData<? extends LiveResponse> searchResult = viewModel.searchFlights(departureTime, origin, destination, adults, children, infants, "Economy");
        searchResult.observe(this, this::handleSearchResponse);
    }

    private void updateDate(Date date) {
        DateTime dateTime = CalendarUtils.persianFromDate(date);
        // Formats the converted date as year/month/day, padding month and day to two digits: month
        // 3 and day 7 end in 03/07, month 11 and day 25 end in 11/25.
        String dateString = String.format("%s/%s/%s", dateTime.getYear(),
                dateTime.getMonth() < 10 ? "0" + dateTime.getMonth() : dateTime.getMonth(),
                dateTime.getDay() < 10 ? "0" + dateTime.getDay() : dateTime.getDay());
        this.date.setText(dateString);
        departureTime = date.getTime();
    }

    private void handleSearchResponse(LiveResponse liveResponse) {
        // IN_PROGRESS only keeps the spinner running; any other status stops it and goes to
        // liveResponseHandler.
        if (liveResponse.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            refreshLayout.setRefreshing(false);
            liveResponseHandler.handleResponse(getActivity(), response -> handleFlightsResponse(liveResponse, response), liveResponse);
        }
    }

    private void handleFlightsResponse(LiveResponse liveResponse, LiveResponse response) {
        adapter.clearFlights();
        // Rows are read from the outer liveResponse; the response passed to the callback is not
        // used.
        adapter.addFlights(((SearchFlightResponse) liveResponse.getData()).getItems());
        nextDay.setEnabled(true);
        previousDay.setEnabled(true);
        if (((SearchFlightResponse) liveResponse.getData()).getItems().size() > 0)
            sort.show();
        // The list and the empty view are exclusive. Zero items hide the swipe layout, so
        // pull-to-refresh is unavailable until a day button starts a new search.
        refreshLayout.setVisibility(((SearchFlightResponse) liveResponse.getData()).getItems().size() > 0 ? View.VISIBLE : View.GONE);
        emptyList.setVisibility(((SearchFlightResponse) liveResponse.getData()).getItems().size() == 0 ? View.VISIBLE : View.GONE);
    }

    private void applySort(SortFlightDialog.SortOption sortOption) {
        Comparator<Flight> comparator = null;
        // Copied before clearFlights so the rows survive the clear even if getFlights returns the
        // adapter's own list.
        List<Flight> flights = new ArrayList<>(adapter.getFlights());
        adapter.clearFlights();
        switch (sortOption) {
            case PRICE:
                comparator = (flight1, flight2) -> {
                    long price1 = flight1.getAdultPrice().getNet();
                    long price2 = flight2.getAdultPrice().getNet();
                    // Compares with < and == instead of subtracting, so two long prices can never
                    // overflow an int result; the order is ascending by net adult price.
                    return price1 < price2 ? -1 : ((price1 == price2) ? 0 : 1);
                };
                break;

            case AIRLINE:
                // Ascending by the airline title of the first going route, using case-sensitive
                // String.compareTo; every flight needs at least one going route.
                comparator = ((leftFlight, rightFlight) ->
                        ((leftFlight.getGoingRoutes()).get(0).getAirline().getTitle()).
                                compareTo(((rightFlight.getGoingRoutes()).get(0).getAirline().getTitle())));
                break;

            case TIME:
                comparator = (leftFlight, rightFlight) -> {
                    long leftDeparture = leftFlight.getGoingRoutes().get(0).getDepartureDate();
                    long rightDeparture = rightFlight.getGoingRoutes().get(0).getDepartureDate();
                    return leftDeparture < rightDeparture ? -1 : ((leftDeparture == rightDeparture) ? 0 : 1);
                };
                break;
        }
        // Collections.sort is stable, so flights with equal keys keep their earlier relative
        // order.
        Collections.sort(flights, comparator);
        adapter.addFlights(flights);
    }

    @OnClick
    protected void onSortClick(View view) {
        // applySort is the dialog's callback and PRICE its starting option; the child fragment
        // manager ties the dialog to this fragment.
        SortFlightDialog.newInstance(this::applySort, SortFlightDialog.SortOption.PRICE).show(getChildFragmentManager(), null);
    }

    @Override
    public void onFlightSelected(String code) {
        callback.onFlightDetailsRequested(code);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedState != null) {
            // Absent on first creation, which leads to loadFlights. Once onDestroyView has stored
            // a list, even an empty one, that list is shown again and no new search runs.
            ArrayList<Flight> flights = savedState.getParcelableArrayList("list");
            if (flights != null) {
                adapter.addFlights(flights);
                return;
            }
        }
        loadFlights();
    }

    public interface FlightDetailsListener {
        void onFlightDetailsRequested(String code);
    }
}
