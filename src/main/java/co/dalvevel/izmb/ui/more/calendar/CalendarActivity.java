/*
 * Shows a Persian month calendar with the selected day's fixed events and the user's own events,
 * and lets the user add, edit and delete their own. onCreate binds the views, sets up the calendar
 * and the event list, then observes the view model: title changes update the header, event changes
 * refill the day sections, and the full event list is drawn onto the calendar once. Month changes
 * and day clicks go into the view model, which supplies the title, the selected date and the
 * events. Add, edit and delete go through dialogs whose callbacks call the view model and then
 * build a MessageDialog.
 */
package co.dalvevel.izmb.ui.more.calendar;

import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.db.entity.Calendar;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.util.date.CalendarUtils;
import co.dalvevel.izmb.widget.MessageDialog;

import ir.mirrajabi.persiancalendar.PersianCalendarView;
import ir.mirrajabi.persiancalendar.core.models.PersianDate;

import java.util.ArrayList;
import java.util.List;

public class CalendarActivity extends BaseActivity implements dagger.android.support.HasSupportFragmentInjector, View.OnClickListener, CalendarEventAdapter.OnEventClickListener {
    @BindView(R.id.tvYearMonth)
    TextView yearMonth;
    @BindView(R.id.calendar)
    PersianCalendarView calendarView;
    @BindView(R.id.tvSelectedDay)
    AppCompatTextView selectedDayTextView;
    @BindView(R.id.tvEventOfDay)
    AppCompatTextView eventOfDayTextView;
    @BindView(android.R.id.list)
    RecyclerView eventRecyclerView;
    @BindView(R.id.cvCustomEventTypeSection)
    CardView customEventSectionCardView;
    @BindView(R.id.cvNormalEventTypeSection)
    CardView normalEventSectionCardView;

    /**
     * Holds the selected date, the title and the event streams. It is not assigned in this class,
     * yet onCreate uses it straight away, so it must be set before onCreate runs.
     */
    CalendarViewModel viewModel;

    /**
     * Created in setupCalendar; updateCustomEvents calls setEvents on it, so setupCalendar must
     * run before the events are observed.
     */
    CalendarEventAdapter eventAdapter;

    @Override
    public dagger.android.AndroidInjector<Fragment> supportFragmentInjector() {
        return null;
    }

    /**
     * Runs through the delayed post in updateEvents, putting the selected state back on after that
     * method cleared it.
     */
    private void selectEventOfDay() {
        eventOfDayTextView.setSelected(true);
    }

    /**
     * getEvent() must not be null because its text is trimmed before saving; the dialog's
     * dismiss() runs only after the save and the message.
     */
    private void saveCustomEvent(CustomEventDialog customEventDialog, Calendar calendarEvent) {
        calendarEvent.setEvent(calendarEvent.getEvent().trim());
        viewModel.saveEvents(calendarEvent);
        new MessageDialog(this, getString(R.string.new_event_added));
        customEventDialog.dismiss();
    }

    /**
     * Unlike saving, here dismiss() on the dialog runs before the update.
     */
    private void editEvent(CustomEventDialog dialog, Calendar event) {
        dialog.dismiss();
        viewModel.updateEvent(event);
        new MessageDialog(this, getString(R.string.event_edited));
    }

    /**
     * Deletion happens only when the confirm callback fires, and the edit dialog is passed along
     * so deleteEvent can call dismiss() on it.
     */
    private void confirmDelete(CustomEventDialog dialog, Calendar event) {
        CustomEventDeleteDialog.newInstance(view -> deleteEvent(event, dialog, view)).show(
                getSupportFragmentManager(),
                "CustomEventDialog"
        );
    }

    private void deleteEvent(Calendar event, CustomEventDialog dialog, View view) {
        viewModel.deleteEvent(event);
        new MessageDialog(this, getString(R.string.event_removed));
        dialog.dismiss();
    }

    /**
     * Walks every event for the selected day: Custom and Loan events are collected for the list
     * card, and a Normal event fills the day text views. With a null list, or no match, the card
     * is hidden, and the day text views keep whatever they showed before.
     */
    private void updateEvents(List<Calendar> calendars) {
        List<Calendar> customEventList = new ArrayList<>();

        if (calendars != null)
            for (Calendar event : calendars) {
                // Only the day number is compared with the selected date's getDayOfMonth(); the
                // year and month are not checked here.
                if (event.getDay() == viewModel.getSelectedDate().getDayOfMonth()) {
                    // A type other than these three is skipped for this day.
                    switch (event.getEventType()) {
                        case Custom:
                        case Loan:
                            customEventList.add(event);

                            break;
                        case Normal:
                            String eventsString = event.eventsToString();
                            selectedDayTextView.setText(event.dateToString());
                            eventOfDayTextView.setText(eventsString);

                            if (eventsString.isEmpty()) {
                                eventOfDayTextView.setVisibility(View.GONE);
                            } else {
                                eventOfDayTextView.setVisibility(View.VISIBLE);
                                // Black is the default, and a holiday switches it to light red;
                                // for example, a day whose text is non-empty and whose event is a
                                // holiday shows in red.
                                int colorId = android.R.color.black;
                                eventOfDayTextView.setSelected(false);

                                if (event.isHoliday()) {
                                    colorId = android.R.color.holo_red_light;
                                }

                                eventOfDayTextView.setTextColor(getResources().getColor(colorId));
                            }

                            // The Handler is created on the main thread here, so selectEventOfDay
                            // runs on it 1500 ms later. Each matching Normal event posts its own
                            // callback.
                            Handler handler = new Handler();

                            handler.postDelayed(CalendarActivity.this::selectEventOfDay, 1500);

                            break;
                    }
                }
            }

        // Runs even when nothing matched, so a day without custom events hides the card.
        updateCustomEvents(customEventList);
    }

    private void updateCustomEvents(List<Calendar> customEventList) {
        // An empty list hides the custom-event card, while the adapter still receives the list,
        // empty or not.
        customEventSectionCardView.setVisibility(customEventList.isEmpty() ? View.GONE : View.VISIBLE);

        eventAdapter.setEvents(customEventList);
    }

    /**
     * The title is the month name, a space, then getYear() as plain text. For example, month name
     * "M" with 1401 gives "M 1401".
     */
    private void onMonthChanged(PersianDate persianDate) {
        viewModel.setTitle(String.format(
                "%s %s",
                CalendarUtils.getMonthName(this, persianDate.getMonth()),
                String.valueOf(persianDate.getYear())
        ));
    }

    /**
     * Saves the clicked day in the view model, where updateEvents and the add-event menu item read
     * it back through getSelectedDate().
     */
    private void onDayClicked(PersianDate persianDate) {
        viewModel.setSelectedDate(persianDate);

        // The normal-event card is visible only when getYear() equals 1400; any other value hides
        // it.
        normalEventSectionCardView.setVisibility(persianDate.getYear() == 1400 ? View.VISIBLE : View.GONE);
    }

    private void showYearMonth(String title) {
        yearMonth.setText(title);
    }

    /**
     * The adapter must exist, with this activity as its click listener, before the list and the
     * calendar callbacks are wired.
     */
    private void setupCalendar() {
        eventAdapter = new CalendarEventAdapter();
        eventAdapter.setOnEventClickListener(this);

        eventRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // vertical divider between event rows
        eventRecyclerView.addItemDecoration(
                new DividerItemDecoration(this, 1)
        );

        eventRecyclerView.setAdapter(eventAdapter);

        // The calendar's typeface is set to the app's bundled font before any month is drawn.
        calendarView.getCalendar().setTypeface(ResourcesCompat.getFont(this, R.font.iransansmobile));
        calendarView.setOnMonthChangedListener(this::onMonthChanged);
        calendarView.setOnDayClickedListener(this::onDayClicked);
    }

    /**
     * Opens the edit dialog for a tapped custom event, wiring its edit callback to editEvent and
     * its delete callback to confirmDelete.
     */
    @Override
    public void onEventClick(Calendar event) {
        CustomEventDialog customEventDialog = CustomEventDialog.newInstanceWithListeners(
                event,
                (dialog, editedEvent) -> editEvent(dialog, editedEvent),
                (dialog, deletedEvent) -> confirmDelete(dialog, deletedEvent)
        );

        customEventDialog.show(getSupportFragmentManager(), "CustomEventDeleteDialog");
    }

    @OnClick
    @Override
    public void onClick(View v) {
        // Only the next and previous month buttons are handled; other ids fall through with no
        // effect.
        switch (v.getId()) {
            case R.id.btnNextMonth:
                calendarView.goToNextMonth();
                break;
            case R.id.btnPreviousMonth:
                calendarView.goToPreviousMonth();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_calendar);

        ButterKnife.bind(this);

        setupCalendar();

        // Both observers are tied to this activity's lifecycle and keep running for as long as it
        // lives.
        viewModel.getTitle().observe(this, this::showYearMonth);
        viewModel.getEvents().observe(this, this::updateEvents);

        LiveData<List<Calendar>> allEventsLiveData = viewModel.getAllEvents();

        // An anonymous class is used rather than a lambda so that the observer can pass itself to
        // removeObserver.
        allEventsLiveData.observe(this, new androidx.lifecycle.Observer<List<Calendar>>() {
            @Override
            public void onChanged(List<Calendar> calendars) {
                // A null or empty emission leaves the observer attached and waits for the next
                // one; only the first non-empty list is drawn.
                if (calendars != null && !calendars.isEmpty()) {
                    for (Calendar calendar : calendars) {
                        if (calendar.getEventType() == Calendar.EventType.Normal) {
                            // days from the 30th on are marked on the 29th
                            int day = calendar.getDay() >= 30 ? 29 : calendar.getDay();
                            calendarView.getCalendar().addLocalEvent(new ir.mirrajabi.persiancalendar.core.models.CalendarEvent(
                                    new PersianDate(
                                            calendar.getYear(),
                                            calendar.getMonth(),
                                            day
                                    ),
                                    calendar.eventsToString(),
                                    calendar.getIsHoliday() == 1
                            ));
                        }
                    }

                    // One update() after all the events have been added redraws the calendar a
                    // single time.
                    calendarView.update();

                    // Once the events are drawn, later changes to the full list no longer reach
                    // the calendar marks.
                    allEventsLiveData.removeObserver(this);
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_calendar_menu, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_add_event:
                // The new event takes its date from the selection: getYear() becomes the year,
                // getMonth() the month and getDayOfMonth() the day.
                PersianDate date = viewModel.getSelectedDate();
                // The day comes from getDayOfMonth(), the same value updateEvents compares with
                // each event's day.
                Calendar customEvent = Calendar.createCalendarEventTypeCustom();

                customEvent.setYear(date.getYear());
                customEvent.setMonth(date.getMonth());
                customEvent.setDay(date.getDayOfMonth());

                CustomEventDialog alertDialog = CustomEventDialog.newInstance(
                        customEvent,
                        (dialog, event) -> saveCustomEvent(dialog, event)
                );

                alertDialog.show(getSupportFragmentManager(), "CalendarEventTypeCustomDialogFragment");

                break;
        }

        // The superclass result is returned even after the add item has been handled here.
        return super.onOptionsItemSelected(item);
    }
}
