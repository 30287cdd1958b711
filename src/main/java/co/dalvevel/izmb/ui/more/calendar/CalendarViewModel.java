/*
 * Holds the calendar screen's state: a selected Persian date, a title string and the event list
 * for that date. The event list follows the selected date through a switchMap, so each new date
 * starts a new repository query for that day. The constructor selects today and sets the title to
 * that month's name and year. Saving, updating, deleting and month loads go straight to the
 * repository.
 */
package co.dalvevel.izmb.ui.more.calendar;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import co.dalvevel.izmb.db.entity.Calendar;
import co.dalvevel.izmb.repository.CalendarRepository;
import co.dalvevel.izmb.util.date.CalendarUtils;

import ir.mirrajabi.persiancalendar.core.PersianCalendarHandler;
import ir.mirrajabi.persiancalendar.core.models.PersianDate;

import java.util.List;

public class CalendarViewModel extends AndroidViewModel {
    private CalendarRepository repository;

    private final MutableLiveData<PersianDate> selectedDate = new MutableLiveData<>();

    private final MutableLiveData<String> title = new MutableLiveData<String>();

    private LiveData<List<Calendar>> events;

    public CalendarViewModel(Application application, CalendarRepository repository) {
        super(application);
        // The lambda reads repository only when the result is observed, which is after the
        // constructor below has assigned it.
        this.events = Transformations.switchMap(this.selectedDate, date -> queryEvents(date));
        this.repository = repository;
        setDateToToday();
    }

    private void setDateToToday() {
        PersianDate today = PersianCalendarHandler.getInstance(getApplication().getBaseContext()).getToday();
        // setValue is synchronous and needs the main thread, so the date below is already
        // readable.
        this.selectedDate.setValue(today);
        // The title is posted, so it arrives later. It holds the month name, a space, then the
        // year.
        this.title.postValue(String.format("%s %s", CalendarUtils.getMonthName(getApplication().getBaseContext(), selectedDate.getValue().getMonth()), String.valueOf(selectedDate.getValue().getYear())));
    }

    private LiveData queryEvents(PersianDate date) {
        return this.repository.getByDate(date.getYear(), date.getMonth(), date.getDayOfMonth());
    }

    public void saveEvents(Calendar... events) {
        // All given entries go to the repository in one call.
        this.repository.insertAll(events);
    }

    public void updateEvent(Calendar event) {
        this.repository.updateCalendar(event);
    }

    public LiveData<List<Calendar>> getAllEvents() {
        // Unlike getEvents, this does not follow the selected date.
        return this.repository.getAll();
    }

    public LiveData<List<Calendar>> getEvents() {
        return this.events;
    }

    public MutableLiveData<String> getTitle() {
        return this.title;
    }

    public PersianDate getSelectedDate() {
        return this.selectedDate.getValue();
    }

    public void setTitle(String title) {
        this.title.postValue(title);
    }

    /**
     * Must be called on the main thread, because setValue is used.
     */
    public void setSelectedDate(PersianDate date) {
        // getEvents follows the new date through its switchMap, for every caller.
        this.selectedDate.setValue(date);
    }

    public void deleteEvent(Calendar calendar) {
        this.repository.deleteAll(calendar);
    }

    /**
     * Compares against the date still selected.
     */
    public LiveData<List<Calendar>> loadEvents(PersianDate date) {
        // No new query while the month stays the same
        if (this.selectedDate.getValue() != null && date.getMonth() == this.selectedDate.getValue().getMonth())
            return new MutableLiveData<>();
        // Reached when nothing is selected yet or the month differs. It loads every entry of that
        // year and month.
        return this.repository.getByMonth(date.getYear(), date.getMonth());
    }
}
