/*
 * Declares Calendar event storage: writes take one entity, several, or a List and return nothing,
 * while reads return LiveData lists that are unfiltered, filtered by year and month, or filtered
 * by year, month and day.
 */
package co.dalvevel.izmb.db.dao;

import androidx.lifecycle.LiveData;

import co.dalvevel.izmb.db.entity.Calendar;

import java.util.List;

public interface CalendarDao {
    void insert(Calendar... calendar);

    LiveData<List<Calendar>> getAllEvents();

    void update(Calendar calendar);

    void delete(Calendar... calendars);

    LiveData<List<Calendar>> getEventsByMonth(int year,int month);

    void insertList(List<Calendar> calendars);

    LiveData<List<Calendar>> getEventsByDate(int year,int month,int day);
}
