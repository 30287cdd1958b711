/*
 * Drives the flight-ticket flow end to end under Robolectric. A customer with accounts opens an
 * account's airplane tile, searches flights between cities, sorts and opens them, picks saved or
 * new passengers, enters contact details and pays by deposit transfer, with outcomes checked
 * against the server state read through server.state(). Helpers chain the screens by clicking a
 * view, taking the next started intent from the current activity and launching its target, and
 * they pass results back by hand through shadow activities. Looper idling and waitFor polling let
 * asynchronous loads settle between steps.
 */
package co.dalvevel.izmb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.ui.bank.deposits.details.AccountDetailsActivity;
import co.dalvevel.izmb.bankserver.BankState;
import co.dalvevel.izmb.api.model.flight.Flight;
import co.dalvevel.izmb.ui.ticket.AddNewPassengerActivity;
import co.dalvevel.izmb.ui.ticket.FlightTicketActivity;
import co.dalvevel.izmb.ui.ticket.flight.AddPassengerFragment;
import co.dalvevel.izmb.ui.ticket.flight.AvailableFlightsFragment;
import co.dalvevel.izmb.ui.ticket.flight.FlightHistoryFragment;
import co.dalvevel.izmb.ui.ticket.flight.FlightInfoFragment;
import co.dalvevel.izmb.ui.ticket.flight.ReserveFlightActivity;
import co.dalvevel.izmb.ui.ticket.flight.ReserveFlightFragment;
import co.dalvevel.izmb.ui.ticket.flight.SearchFlightFragment;
import co.dalvevel.izmb.ui.ticket.flight.SelectAirportActivity;
import co.dalvevel.izmb.ui.ticket.flight.ShowTicketsFragment;
import co.dalvevel.izmb.ui.ticket.flight.available.FlightAdapter;
import co.dalvevel.izmb.ui.ticket.flight.available.SortFlightDialog;
import co.dalvevel.izmb.ui.ticket.flight.reserve.PaymentOptionDialog;
import co.dalvevel.izmb.ui.ticket.flight.reserve.ReceiverEmailDialog;
import co.dalvevel.izmb.ui.transfer.DepositTransferActivity;
import co.dalvevel.izmb.ui.transfer.deposit.TransferPasswordActivity;
import co.dalvevel.izmb.widget.MyNumberPicker;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Flight tickets from an account's payment tiles. */
public class FlightTest extends AppTest {
    /**
     * Mobile of the customer that flightTickets signs in. It is also the key of the
     * saved-passengers array in the server's flights section and the mobile typed into the contact
     * dialog.
     */
    private static final String MOBILE = "09121234567";

    @Test
    public void customerSearchesTheDaysFlightsSortsThemByTimeAndOpensOne() throws Exception {
        // The route with offers for the chosen day. Waiting for exactly three items ensures the
        // search result has arrived before the server-side count is checked.
        ReserveFlightActivity reserve = searchFlights(flightTickets(), "تهران", "مشهد");
        RecyclerView flights = reserve.findViewById(R.id.list);
        waitFor(() -> flights.getAdapter() != null && flights.getAdapter().getItemCount() == 3);
        assertEquals(3, flights.getAdapter().getItemCount());
        // the three offers beside the seeded booking's
        assertEquals(1 + 3, ((JsonArray) server.state().section("flights").getAsJsonObject().get("offers")).size());

        // Each sort opens a new SortFlightDialog from the floating button. The picker value
        // selects the option and confirm applies it, and idling the looper afterwards lets the
        // list rebind before its rows are read.
        fragment(reserve, AvailableFlightsFragment.class).getView().findViewById(R.id.fabSort).performClick();
        SortFlightDialog sort = dialog(reserve, SortFlightDialog.class);
        ((MyNumberPicker) sort.getDialog().findViewById(R.id.npStatus)).setValue(SortFlightDialog.SortOption.TIME.getValue());
        sort.getDialog().findViewById(R.id.btnConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<List<String>> rows = rowsTexts(flights);
        // The order by time is the reverse of the order by price for these three offers, so both
        // sorts are shown to reorder the same rows.
        assertTrue(rows.get(0).contains("ماهان"));
        assertTrue(rows.get(1).contains("ایران ایر"));
        assertTrue(rows.get(2).contains("آسمان"));

        fragment(reserve, AvailableFlightsFragment.class).getView().findViewById(R.id.fabSort).performClick();
        sort = dialog(reserve, SortFlightDialog.class);
        ((MyNumberPicker) sort.getDialog().findViewById(R.id.npStatus)).setValue(SortFlightDialog.SortOption.PRICE.getValue());
        sort.getDialog().findViewById(R.id.btnConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        rows = rowsTexts(flights);
        assertTrue(rows.get(0).contains("آسمان"));
        assertTrue(rows.get(1).contains("ایران ایر"));
        assertTrue(rows.get(2).contains("ماهان"));

        // Scrolling first ensures a view holder exists for position 1, because
        // findViewHolderForAdapterPosition returns null for rows that are not laid out. After the
        // price sort this is the middle offer, IR452.
        flights.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idle();
        flights.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.card).performClick();
        waitFor(() -> fragmentOrNull(reserve, FlightInfoFragment.class) != null
                && fragmentOrNull(reserve, FlightInfoFragment.class).getView().findViewById(R.id.root).getVisibility() == View.VISIBLE);
        View info = fragment(reserve, FlightInfoFragment.class).getView();
        assertTrue(((TextView) info.findViewById(R.id.tvFlightNumber)).getText().toString().contains("IR452"));
        // One passenger, because searchFlights leaves the counters at a single adult.
        assertTrue(((TextView) info.findViewById(R.id.tvPassengerCount)).getText().toString().contains("1"));
    }

    @Test
    public void customerReservesForASavedPassengerAndPaysFromTheAccountThenSeesTheTicket() throws Exception {
        // flightInfo opens row 0 as first listed and presses select, so the passengers step is
        // next.
        ReserveFlightActivity reserve = flightInfo(searchFlights(flightTickets(), "تهران", "مشهد"), 0);
        // The balance is read before paying so that the later check can subtract exactly the
        // ticket total.
        long balance = server.state().findDeposit("0101234567001").get("balance").getAsLong();
        AddPassengerFragment passengers = choosePassengers(reserve, "علی احمدی");
        passengers.getView().findViewById(R.id.btnSelect).performClick();
        ReserveFlightFragment order = shown(reserve, ReserveFlightFragment.class);
        waitFor(() -> order.getView().findViewById(R.id.root).getVisibility() == View.VISIBLE);
        // With one adult selected, the total is that offer's single fare. The same 1850000 is
        // later taken off the deposit.
        assertEquals("1850000", ((TextView) order.getView().findViewById(R.id.tvTotalAmount)).getText().toString());

        contact(reserve, order, "ali@example.com");
        order.getView().findViewById(R.id.btnPurchase).performClick();
        // payByDeposit stores the transfer activity and both intents in fields. The results below
        // are then replayed in order: the password step's result goes to the transfer, and the
        // transfer's result goes to the reserve activity as the payment result.
        TransferPasswordActivity password = payByDeposit(reserve);
        ((EditText) password.findViewById(R.id.etPassword)).setText("112233");
        password.findViewById(R.id.btnAccept).performClick();
        // Each activity here is launched on its own, so its result code is read from its shadow
        // and handed on explicitly rather than arriving by itself.
        waitFor(password::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(password).getResultCode());
        shadowOf(transfer).receiveResult(passwordAsked, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, shadowOf(transfer).getResultCode());
        shadowOf(reserve).receiveResult(payment, Activity.RESULT_OK, null);

        // Success shows as the tickets fragment listing one issued ticket for the one passenger.
        waitFor(() -> fragmentOrNull(reserve, ShowTicketsFragment.class) != null
                && ((RecyclerView) fragmentOrNull(reserve, ShowTicketsFragment.class).getView().findViewById(R.id.list)).getChildCount() == 1);
        RecyclerView issued = fragment(reserve, ShowTicketsFragment.class).getView().findViewById(R.id.list);
        assertTrue(rowTexts(issued, 0).toString().contains("علی احمدی"));
        // The deposit must drop by exactly the total shown on the order, and the newest
        // reservation on the server must be COMPLETED and carry the entered e-mail.
        assertEquals(balance - 1850000, server.state().findDeposit("0101234567001").get("balance").getAsLong());
        JsonObject booking = lastReservation();
        assertEquals("COMPLETED", booking.get("reservationStatus").getAsString());
        assertEquals("ali@example.com", booking.get("email").getAsString());
    }

    @Test
    public void bookingHistoryListsTheCustomersTripsAndOpensItsTickets() throws Exception {
        FlightTicketActivity tickets = flightTickets();
        ((androidx.viewpager.widget.ViewPager) tickets.findViewById(R.id.pager)).setCurrentItem(0);
        FlightHistoryFragment history = shown(tickets, FlightHistoryFragment.class);
        RecyclerView bookings = history.getView().findViewById(R.id.list);
        waitFor(() -> bookings.getChildCount() == 1);
        assertTrue(rowTexts(bookings, 0).contains("ایران ایر"));

        bookings.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.card).performClick();
        // The history card starts ReserveFlightActivity with chosenFragment 2. The test checks
        // that extra before launching it, then waits for the tickets fragment to list one ticket.
        Intent opened = nextStarted(tickets);
        assertEquals(2, opened.getIntExtra("chosenFragment", -1));
        ReserveFlightActivity reserve = launch(ReserveFlightActivity.class, opened);
        waitFor(() -> fragmentOrNull(reserve, ShowTicketsFragment.class) != null
                && ((RecyclerView) fragmentOrNull(reserve, ShowTicketsFragment.class).getView().findViewById(R.id.list)).getChildCount() == 1);
        RecyclerView issued = fragment(reserve, ShowTicketsFragment.class).getView().findViewById(R.id.list);
        List<String> ticket = rowTexts(issued, 0);
        assertTrue(ticket.toString().contains("علی احمدی"));
        // IR453 is the seeded booking's flight, not one of the searched offers.
        assertTrue(ticket.toString().contains("IR453"));
    }

    @Test
    public void customerAddsANewPassenger() throws Exception {
        ReserveFlightActivity reserve = flightInfo(searchFlights(flightTickets(), "تهران", "مشهد"), 0);
        AddPassengerFragment passengers = shown(reserve, AddPassengerFragment.class);
        // The add card starts AddNewPassengerActivity, and the form is launched from that started
        // intent.
        passengers.getView().findViewById(R.id.cardAddPassenger).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AddNewPassengerActivity form = launch(AddNewPassengerActivity.class, nextStarted(reserve));
        ((EditText) form.findViewById(R.id.etFirstNameFa)).setText("سارا");
        ((EditText) form.findViewById(R.id.etLastNameFa)).setText("احمدی");
        ((EditText) form.findViewById(R.id.etFirstNameEn)).setText("Sara");
        ((EditText) form.findViewById(R.id.etLastNameEn)).setText("Ahmadi");
        ((RadioButton) form.findViewById(R.id.rbGenderFemale)).setChecked(true);
        form.findViewById(R.id.tvBirthDate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The birth-date picker is a DialogFragment tagged date in the form's support fragment
        // manager. firstPicker takes its first NumberPicker as the year column, moves it back
        // thirty years, and android.R.id.button1, the positive button, confirms the choice.
        DialogFragment birth = (DialogFragment) form.getSupportFragmentManager().findFragmentByTag("date");
        NumberPicker year = firstPicker(birth.getDialog().getWindow().getDecorView());
        year.setValue(year.getValue() - 30);
        birth.getDialog().findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) form.findViewById(R.id.etNationalCode)).setText("1234567890");
        form.findViewById(R.id.btnAdd).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The first national code is rejected with err_invalid_national_code and the form stays
        // open. The second differs only in its last digit, is accepted, and the form finishes.
        assertEquals(form.getString(R.string.err_invalid_national_code), shownMessage());
        ((EditText) form.findViewById(R.id.etNationalCode)).setText("1234567891");
        form.findViewById(R.id.btnAdd).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(form.isFinishing());

        // No result from the form is passed back to reserve here. The test only polls until the
        // passengers list shows the new full name.
        RecyclerView list = passengers.getView().findViewById(R.id.list);
        waitFor(() -> rowOf(list, "سارا احمدی") >= 0);
        assertTrue(rowOf(list, "سارا احمدی") >= 0);
    }

    @Test
    public void searchAsksForTheOriginAndADayWithoutFlightsShowsTheEmptyList() throws Exception {
        FlightTicketActivity tickets = flightTickets();
        SearchFlightFragment search = fragment(tickets, SearchFlightFragment.class);
        // Searching before any origin is chosen must show err_specify_origin as the message.
        search.getView().findViewById(R.id.btnFind).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(tickets.getString(R.string.err_specify_origin), shownMessage());

        // This route has no offers for the day, so the empty layout shows. The offers array keeps
        // only the seeded booking's entry, so its size minus one is zero.
        ReserveFlightActivity reserve = searchFlights(tickets, "تهران", "شیراز");
        View empty = fragment(reserve, AvailableFlightsFragment.class).getView().findViewById(R.id.layoutEmptyList);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(0, server.state().section("flights").getAsJsonObject().getAsJsonArray("offers").size() - 1);
    }

    @Test
    public void reserveNeedsAContactAndAWrongTransferPasswordLeavesTheTicketUnpaid() throws Exception {
        ReserveFlightActivity reserve = flightInfo(searchFlights(flightTickets(), "تهران", "مشهد"), 1);
        long balance = server.state().findDeposit("0101234567001").get("balance").getAsLong();
        choosePassengers(reserve, "علی احمدی").getView().findViewById(R.id.btnSelect).performClick();
        ReserveFlightFragment order = shown(reserve, ReserveFlightFragment.class);
        waitFor(() -> order.getView().findViewById(R.id.root).getVisibility() == View.VISIBLE);
        // Purchasing before any contact is entered must show err_enter_mobile_and_email.
        order.getView().findViewById(R.id.btnPurchase).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(reserve.getString(R.string.err_enter_mobile_and_email), shownMessage());

        // Only the mobile is filled and the e-mail is left empty, yet the purchase still reaches
        // the payment options.
        contact(reserve, order, "");
        order.getView().findViewById(R.id.btnPurchase).performClick();
        TransferPasswordActivity password = payByDeposit(reserve);
        ((EditText) password.findViewById(R.id.etPassword)).setText("999999");
        password.findViewById(R.id.btnAccept).performClick();
        waitFor(password::isFinishing);

        // A wrong password still finishes the password step, with the bank's invalid-password
        // message as the latest toast. No result is handed on, the newest reservation reads
        // PAYMENT_FAILED, and the balance is unchanged.
        assertEquals(BankState.MSG_INVALID_TRANSFER_PASSWORD, ShadowToast.getTextOfLatestToast());
        assertEquals("PAYMENT_FAILED", lastReservation().get("reservationStatus").getAsString());
        assertEquals(balance, server.state().findDeposit("0101234567001").get("balance").getAsLong());
    }

    @Test
    public void aChildTravellingWithAnAdultIsPricedAsAChild() throws Exception {
        // The child is added to this customer's saved passengers in the server state before the
        // app is opened. It is a deep copy of the first saved passenger with name, national code,
        // birth date and type overridden, so the first entry is left untouched.
        JsonArray saved = server.state().section("flights").getAsJsonObject().getAsJsonObject("savedPassengers").getAsJsonArray(MOBILE);
        JsonObject child = saved.get(0).getAsJsonObject().deepCopy();
        child.addProperty("name", "سارا");
        child.addProperty("nationalCode", "0012345687");
        child.addProperty("birthDate", 1577836800000L);
        child.addProperty("passengerType", "CHILD");
        saved.add(child);
        FlightTicketActivity tickets = flightTickets();
        // Raising the child counter on the search tab makes the search ask for one adult and one
        // child, so the child is priced at the child fare.
        fragment(tickets, SearchFlightFragment.class).getView().findViewById(R.id.childCounter).findViewById(R.id.increase).performClick();
        ReserveFlightActivity reserve = flightInfo(searchFlights(tickets, "تهران", "مشهد"), 0);
        choosePassengers(reserve, "علی احمدی", "سارا احمدی").getView().findViewById(R.id.btnSelect).performClick();
        ReserveFlightFragment order = shown(reserve, ReserveFlightFragment.class);
        waitFor(() -> order.getView().findViewById(R.id.root).getVisibility() == View.VISIBLE);
        // the adult's 1,850,000 and the child's 1,400,000
        assertEquals("3250000", ((TextView) order.getView().findViewById(R.id.tvTotalAmount)).getText().toString());
    }

    @Test
    public void aListedFlightKeepsItsAirlineThroughAParcel() throws Exception {
        ReserveFlightActivity reserve = searchFlights(flightTickets(), "تهران", "مشهد");
        RecyclerView flights = reserve.findViewById(R.id.list);
        waitFor(() -> flights.getAdapter() != null && flights.getAdapter().getItemCount() == 3);
        // The first flight is taken from the adapter's own list, the object that the app would
        // parcel.
        Flight flight = ((FlightAdapter) flights.getAdapter()).getFlights().get(0);

        // Writing and reading back through a Parcel checks Flight's Parcelable round trip.
        // setDataPosition(0) rewinds the parcel so the read starts at the written object.
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(flight, 0);
        parcel.setDataPosition(0);
        Flight copy = parcel.readParcelable(Flight.class.getClassLoader());
        // The title is asserted non-null first, since two null titles would otherwise pass the
        // equality check.
        assertNotNull(flight.getGoingRoutes().get(0).getAirline().getTitle());
        assertEquals(flight.getGoingRoutes().get(0).getAirline().getTitle(), copy.getGoingRoutes().get(0).getAirline().getTitle());
    }

    @Test
    public void theSortSheetStaysWhenThePhoneTurns() throws Exception {
        Intent search = searchFlights(flightTickets(), "تهران", "مشهد").getIntent();
        // The searched intent is relaunched through an ActivityController, so that recreate can
        // rebuild the activity as a configuration change would.
        ActivityController<ReserveFlightActivity> screen = Robolectric.buildActivity(ReserveFlightActivity.class, search).setup();
        RecyclerView flights = screen.get().findViewById(R.id.list);
        waitFor(() -> flights.getAdapter() != null && flights.getAdapter().getItemCount() == 3);
        fragment(screen.get(), AvailableFlightsFragment.class).getView().findViewById(R.id.fabSort).performClick();
        dialog(screen.get(), SortFlightDialog.class);

        // After recreate the dialog is searched for again in the new activity instance. Its picker
        // must read PRICE.
        screen.recreate();
        SortFlightDialog sort = dialog(screen.get(), SortFlightDialog.class);
        assertEquals(SortFlightDialog.SortOption.PRICE.getValue(), ((MyNumberPicker) sort.getDialog().findViewById(R.id.npStatus)).getValue());
    }

    @Test
    public void theContactTypedAfterThePhoneTurnsIsKept() throws Exception {
        Intent search = searchFlights(flightTickets(), "تهران", "مشهد").getIntent();
        ActivityController<ReserveFlightActivity> screen = Robolectric.buildActivity(ReserveFlightActivity.class, search).setup();
        // The flight info and passengers steps run on the activity instance that exists before
        // recreation.
        choosePassengers(flightInfo(screen.get(), 0), "علی احمدی").getView().findViewById(R.id.btnSelect).performClick();
        ReserveFlightFragment order = shown(screen.get(), ReserveFlightFragment.class);
        waitFor(() -> order.getView().findViewById(R.id.root).getVisibility() == View.VISIBLE);
        order.getView().findViewById(R.id.cardEmail).performClick();
        dialog(screen.get(), ReceiverEmailDialog.class);

        // The contact dialog is found and filled in the recreated activity. The e-mail must then
        // appear on the order fragment of that new activity, which is fetched afresh.
        screen.recreate();
        ReceiverEmailDialog contact = dialog(screen.get(), ReceiverEmailDialog.class);
        ((EditText) contact.getDialog().findViewById(R.id.etMyMobile)).setText(MOBILE);
        ((EditText) contact.getDialog().findViewById(R.id.etMyEmail)).setText("ali@example.com");
        contact.getDialog().findViewById(R.id.btnSubmit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View again = fragment(screen.get(), ReserveFlightFragment.class).getView();
        assertEquals("ali@example.com", ((TextView) again.findViewById(R.id.tvEmailAddress)).getText().toString());
    }

    // ---------------------------------------------------------------- the path

    /** A customer with accounts opens the first account and its flight-ticket tile. */
    private FlightTicketActivity flightTickets() throws InterruptedException {
        // withAccounts gives this customer accounts and returns the home screen, and the first row
        // of the deposits list is opened.
        MainActivity home = withAccounts(MOBILE, "ali.ahmadi", "Aa123456");
        RecyclerView accounts = depositsList(home);
        accounts.findViewHolderForAdapterPosition(0).itemView.performClick();
        AccountDetailsActivity account = launch(AccountDetailsActivity.class, nextStarted(home));
        RecyclerView tiles = account.findViewById(android.R.id.list);
        waitFor(() -> tiles.getChildCount() > 0);
        // A touch at 0.99 of the slider brings the airplane tile into the tiles list, and hasTile
        // polls until it is there.
        touch(account.findViewById(R.id.widget_slider), 0.99f);
        waitFor(() -> hasTile(tiles, account.getString(R.string.ticket_airplane)));
        tile(tiles, account.getString(R.string.ticket_airplane)).performClick();
        return launch(FlightTicketActivity.class, nextStarted(account));
    }

    /** On the search tab: origin and destination by city, tomorrow, one adult; then the search. */
    private ReserveFlightActivity searchFlights(FlightTicketActivity tickets, String from, String to) throws InterruptedException {
        SearchFlightFragment search = fragment(tickets, SearchFlightFragment.class);
        pickAirport(tickets, search.getView().findViewById(R.id.tvOrigin), from);
        pickAirport(tickets, search.getView().findViewById(R.id.tvDestination), to);
        search.getView().findViewById(R.id.etDepartingDate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The date dialog lives in the search fragment's child fragment manager under the tag
        // date. Its positive button accepts the preselected day unchanged.
        DialogFragment date = (DialogFragment) search.getChildFragmentManager().findFragmentByTag("date");
        date.getDialog().findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        search.getView().findViewById(R.id.btnFind).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Find starts ReserveFlightActivity from the tickets activity, and that intent is launched
        // as the result screen.
        return launch(ReserveFlightActivity.class, nextStarted(tickets));
    }

    /**
     * Clicking the field starts SelectAirportActivity. The query narrows the list to one airport,
     * and clicking that airport finishes the activity. Its result code and intent are then
     * delivered to tickets against the original request intent, so the field takes the chosen
     * airport.
     */
    private void pickAirport(FlightTicketActivity tickets, View field, String city) throws InterruptedException {
        field.performClick();
        Intent asked = nextStarted(tickets);
        SelectAirportActivity select = launch(SelectAirportActivity.class, asked);
        RecyclerView airports = select.findViewById(R.id.list);
        waitFor(() -> airports.getAdapter().getItemCount() > 0);
        ((SearchView) select.findViewById(R.id.search)).setQuery(city, false);
        // Waiting for one item and one laid-out child ensures getChildAt(0) is the filtered
        // airport and not a stale row.
        waitFor(() -> airports.getAdapter().getItemCount() == 1 && airports.getChildCount() == 1);
        airports.getChildAt(0).performClick();
        assertTrue(select.isFinishing());
        shadowOf(tickets).receiveResult(asked, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
    }

    /** The contact on the reserve step: the customer's mobile and this e-mail. */
    private static void contact(ReserveFlightActivity reserve, ReserveFlightFragment order, String email) throws InterruptedException {
        // The contact dialog is a child of a fragment, so dialog() searches child fragment
        // managers rather than the activity's own.
        order.getView().findViewById(R.id.cardEmail).performClick();
        ReceiverEmailDialog contact = dialog(reserve, ReceiverEmailDialog.class);
        ((EditText) contact.getDialog().findViewById(R.id.etMyMobile)).setText(MOBILE);
        ((EditText) contact.getDialog().findViewById(R.id.etMyEmail)).setText(email);
        contact.getDialog().findViewById(R.id.btnSubmit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Set by payByDeposit and read by the test that completes a payment. transfer is the transfer
     * activity, payment is the intent reserve started for it, and passwordAsked is the intent the
     * transfer started for its password step.
     */
    private DepositTransferActivity transfer;
    private Intent payment;
    private Intent passwordAsked;

    /** Pay by deposit: the deposit transfer in flight mode from the first account, to its password step. */
    private TransferPasswordActivity payByDeposit(ReserveFlightActivity reserve) throws InterruptedException {
        // The payment options sheet is a platform android.app dialog fragment, so paymentOptions
        // searches the platform fragment manager for it.
        paymentOptions(reserve).getDialog().findViewById(R.id.btnDeposit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        payment = nextStarted(reserve);
        // The transfer must be started in flight mode through the IsFlight extra.
        assertTrue(payment.getBooleanExtra("IsFlight", false));
        transfer = launch(DepositTransferActivity.class, payment);
        Spinner accounts = transfer.findViewById(R.id.spAccounts);
        waitFor(() -> accounts.getAdapter() != null && accounts.getAdapter().getCount() > 0);
        accounts.setSelection(0);
        transfer.findViewById(R.id.btnContinue).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        passwordAsked = nextStarted(transfer);
        return launch(TransferPasswordActivity.class, passwordAsked);
    }

    /**
     * Depth-first search that returns the first NumberPicker in child order, or null when there is
     * none. A picker's own children are never searched.
     */
    private static NumberPicker firstPicker(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                NumberPicker found = firstPicker(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens the flight at this row of the list (as first shown) and waits for its details. */
    private ReserveFlightActivity flightInfo(ReserveFlightActivity reserve, int row) throws InterruptedException {
        RecyclerView flights = reserve.findViewById(R.id.list);
        // The row must exist in the adapter and at least one child must be laid out before
        // scrolling to it. Scrolling then ensures the row has a view holder to click.
        waitFor(() -> flights.getAdapter() != null && flights.getAdapter().getItemCount() > row && flights.getChildCount() > 0);
        flights.scrollToPosition(row);
        shadowOf(Looper.getMainLooper()).idle();
        flights.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.card).performClick();
        waitFor(() -> fragmentOrNull(reserve, FlightInfoFragment.class) != null
                && fragmentOrNull(reserve, FlightInfoFragment.class).getView().findViewById(R.id.root).getVisibility() == View.VISIBLE);
        // Selecting the ticket moves the activity to the passengers step, which callers then wait
        // for with shown.
        fragment(reserve, FlightInfoFragment.class).getView().findViewById(R.id.btnSelectTicket).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return reserve;
    }

    /** Ticks the passengers with these names on the passengers step. */
    private AddPassengerFragment choosePassengers(ReserveFlightActivity reserve, String... names) throws InterruptedException {
        // Allows at most two attempts. Once every tick holds, or on the second attempt regardless,
        // each name must be ticked or an assertion fails. After a failed first attempt the flight
        // info is reopened through back and select.
        for (int attempt = 0; ; attempt++) {
            AddPassengerFragment passengers = shown(reserve, AddPassengerFragment.class);
            RecyclerView list = passengers.getView().findViewById(R.id.list);
            boolean all = true;
            for (String name : names) {
                // && short-circuits, so once a tick fails to hold, the remaining names are not
                // ticked in that attempt.
                all = all && tick(list, name);
            }
            if (all || attempt == 1) {
                for (String name : names) {
                    assertTrue(name + " is not ticked", ticked(list, name));
                }
                return passengers;
            }
            // a tick that the list took back as it was shown anew still counts on this step, which
            // then takes no more: go back to the flight and choose it again, as the user would
            reserve.onBackPressed();
            // Going back must show FlightInfoFragment again before select is pressed to rebuild
            // the passengers step.
            waitFor(() -> fragmentOrNull(reserve, FlightInfoFragment.class) != null
                    && fragmentOrNull(reserve, FlightInfoFragment.class).getView().findViewById(R.id.root).getVisibility() == View.VISIBLE);
            fragment(reserve, FlightInfoFragment.class).getView().findViewById(R.id.btnSelectTicket).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Ticks this passenger once the list has settled; false if the tick does not stay. */
    private static boolean tick(RecyclerView list, String name) throws InterruptedException {
        // A one-element array lets the lambda store the row it found for use after the wait.
        int[] row = {-1};
        waitFor(() -> (row[0] = rowOf(list, name)) >= 0);
        assertTrue("no passenger " + name, row[0] >= 0);
        // the list is shown anew as the database takes the saved passengers from the server (one
        // insert at a time, each change reaching the list through several looper hops): let it
        // settle, i.e. the same rows stay for two seconds while the main looper keeps running
        List<Object> shown = new ArrayList<>();
        // Ends when the adapter's passengers have stayed equal for 2000 ms, or after 20000 ms in
        // all. Every 50 ms it copies the list, restarts the stable mark on any change, and idles
        // the main looper so queued updates apply. For example, a change at 1.3 s restarts the two
        // seconds, so the earliest exit is at 3.3 s.
        for (long stable = System.currentTimeMillis(), end = stable + 20000;
             System.currentTimeMillis() - stable < 2000 && System.currentTimeMillis() < end; ) {
            List<Object> now = new ArrayList<Object>(
                    ((co.dalvevel.izmb.ui.ticket.flight.passengers.PassengerAdapter) list.getAdapter()).getPassengers());
            if (!now.equals(shown)) {
                shown = now;
                stable = System.currentTimeMillis();
            }
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The row is looked up again because settling may have moved it. The idle and the 200 ms
        // pause let the click's effect land before the checkbox is read.
        list.findViewHolderForAdapterPosition(rowOf(list, name)).itemView.findViewById(R.id.card).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(200);
        return ticked(list, name);
    }

    /**
     * False when the name has no row. Otherwise it reads the cbPassenger checkbox in that row's
     * holder, which must be laid out.
     */
    private static boolean ticked(RecyclerView list, String name) {
        int row = rowOf(list, name);
        return row >= 0 && ((android.widget.CompoundButton) list.findViewHolderForAdapterPosition(row).itemView
                .findViewById(R.id.cbPassenger)).isChecked();
    }

    /**
     * Linear scan that matches by substring of the row's joined texts, so a name inside a longer
     * text also matches. Returns -1 when no row matches.
     */
    private static int rowOf(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (rowTexts(list, i).toString().contains(text)) {
                return i;
            }
        }
        return -1;
    }

    private JsonObject lastReservation() {
        // The newest reservation is taken to be the last array entry, so at least one reservation
        // must exist.
        JsonArray reservations = server.state().section("flights").getAsJsonObject().getAsJsonArray("reservations");
        return reservations.get(reservations.size() - 1).getAsJsonObject();
    }

    private static android.app.DialogFragment paymentOptions(Activity activity) throws InterruptedException {
        android.app.DialogFragment[] found = new android.app.DialogFragment[1];
        waitFor(() -> {
            // The loop walks the platform fragment manager and counts a PaymentOptionDialog only
            // once its dialog exists.
            for (android.app.Fragment fragment : activity.getFragmentManager().getFragments()) {
                if (fragment instanceof PaymentOptionDialog && ((PaymentOptionDialog) fragment).getDialog() != null) {
                    found[0] = (android.app.DialogFragment) fragment;
                }
            }
            return found[0] != null;
        });
        assertNotNull("the payment options do not show", found[0]);
        return found[0];
    }

    /** Waits until the fragment of this type is shown with its view. */
    static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) throws InterruptedException {
        // Unlike fragment, this polls until a fragment of the type has a view, and only then
        // asserts.
        waitFor(() -> fragmentOrNull(activity, type) != null);
        return fragment(activity, type);
    }

    // ---------------------------------------------------------------- finding things

    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        T found = fragmentOrNull(activity, type);
        assertNotNull(type.getSimpleName() + " is not shown", found);
        return found;
    }

    static <T extends Fragment> T fragmentOrNull(FragmentActivity activity, Class<T> type) {
        // Only fragments that already have a view count, so one that has been added but not yet
        // created reads as absent. The first match in the manager's order wins.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /** The dialog of this type that a fragment of the activity shows. */
    static <T extends DialogFragment> T dialog(FragmentActivity activity, Class<T> type) throws InterruptedException {
        Object[] found = new Object[1];
        waitFor(() -> {
            // Dialogs are searched one level down, in each top fragment's child fragment manager.
            // When several match, the last one found is kept.
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(child) && ((DialogFragment) child).getDialog() != null) {
                        found[0] = child;
                    }
                }
            }
            return found[0] != null;
        });
        assertNotNull(type.getSimpleName() + " does not show", found[0]);
        return type.cast(found[0]);
    }

    private static boolean hasTile(RecyclerView tiles, String title) {
        // Catching the AssertionError from tile turns a missing tile into false, so waitFor can
        // keep polling instead of failing.
        try {
            return tile(tiles, title) != null;
        } catch (AssertionError notYet) {
            return false;
        }
    }
}
