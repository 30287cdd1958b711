/*
 * Passes calendar reads and writes straight through to CalendarDao. Each method forwards its
 * arguments unchanged and returns what the DAO returns: reads come back as LiveData lists of
 * Calendar entries, and writes take either varargs or a single entry.
 */
package co.dalvevel.izmb.repository;

import androidx.lifecycle.LiveData;

import co.dalvevel.izmb.db.dao.CalendarDao;
import co.dalvevel.izmb.db.entity.Calendar;

import java.util.List;

public class CalendarRepository {

    private final CalendarDao dao;

    public CalendarRepository(CalendarDao dao) {
        this.dao = dao;
    }

    /**
     * The varargs array is handed to the DAO as is; nothing here switches threads, so the caller
     * picks the thread for the write.
     */
    public void insertAll(Calendar... calendar) {
        dao.insert(calendar);
    }

    public void deleteAll(Calendar... calendar) {
        dao.delete(calendar);
    }

    public LiveData<List<Calendar>> getAll() {
        return dao.getAllEvents();
    }

    /**
     * Matches the year, month and day stored on each entry. Loan entries written by LoanRepository
     * hold Persian calendar values.
     */
    public LiveData<List<Calendar>> getByDate(int year, int month, int day) {
        return dao.getEventsByDate(year, month, day);
    }

    /**
     * Filters by year and month only, with the same stored calendar values that getByDate matches.
     */
    public LiveData<List<Calendar>> getByMonth(int year, int month) {
        return dao.getEventsByMonth(year, month);
    }

    public void updateCalendar(Calendar calendar) {
        dao.update(calendar);
    }
}
