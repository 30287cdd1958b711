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

/**
 * Holds the selected Persian date, the title text and the events for that date.
 */
public class CalendarViewModel extends AndroidViewModel {
    private CalendarRepository repository;

    private final MutableLiveData<PersianDate> selectedDate = new MutableLiveData<>();

    private final MutableLiveData<String> title = new MutableLiveData<String>();

    private LiveData<List<Calendar>> events;

    public CalendarViewModel(Application application, CalendarRepository repository) {
        super(application);
        // Each new selected date runs queryEvents. This is wired before setDateToToday so the
        // first date already feeds it.
        this.events = Transformations.a(this.selectedDate, persianCalendar -> queryEvents(persianCalendar));
        this.repository = repository;
        setDateToToday();
    }

    private void setDateToToday() {
        PersianDate today = PersianCalendarHandler.r(f().getBaseContext()).z();
        this.selectedDate.m(today);
        this.title.k(String.format("%s %s", CalendarUtils.getMonthName(f().getBaseContext(), selectedDate.d().d()), String.valueOf(selectedDate.d().e())));
    }

    private LiveData queryEvents(PersianDate date) {
        return this.repository.getByDate(date.e(), date.d(), date.c());
    }

    /**
     * With no arguments an empty array reaches the repository.
     */
    public void saveEvents(Calendar... events) {
        this.repository.insertAll(events);
    }

    public void updateEvent(Calendar persianCalendar) {
        this.repository.deleteAll(persianCalendar);
    }

    public LiveData<List<Calendar>> getAllEvents() {
        return this.repository.getAll();
    }

    public LiveData<List<Calendar>> getEvents() {
        return this.events;
    }

    public MutableLiveData<String> getTitle() {
        return this.title;
    }

    public PersianDate getSelectedDate() {
        return this.selectedDate.d();
    }

    public void setTitle(String title) {
        this.title.k(title);
    }

    public void setSelectedDate(PersianDate date) {
        // Replaces events before the date changes; callers holding an earlier getEvents result
        // keep watching that one.
        this.events = loadEvents(date);
        this.selectedDate.m(date);
    }

    public void deleteEvent(Calendar calendar) {
        this.repository.addCalendar(calendar);
    }

    /**
     * Compares against the date still selected, so setSelectedDate must call this before setting
     * the new date.
     */
    public LiveData<List<Calendar>> loadEvents(PersianDate date) {
        // No new query while the month stays the same
        if (this.selectedDate.d() != null && date.d() == this.selectedDate.d().d())
            return new MutableLiveData<>();
        return this.repository.getByMonth(date.e(), date.d());
    }
}
