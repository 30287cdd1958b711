package co.dalvevel.izmb.repository;

import co.dalvevel.izmb.db.dao.CalendarDao;

import i.b.c;

import k.a.a;

/**
 * Each get() resolves the CalendarDao and wraps it in a new CalendarRepository. No instance is
 * shared between calls.
 */
public final class CalendarRepositoryFactory implements c<CalendarRepository> {
    private final a<CalendarDao> calendarDaoProvider;

    public CalendarRepositoryFactory(a<CalendarDao> calendarDaoProvider) {
        this.calendarDaoProvider = calendarDaoProvider;
    }

    public static CalendarRepositoryFactory create(a<CalendarDao> calendarDaoProvider) {
        return new CalendarRepositoryFactory(calendarDaoProvider);
    }

    public static CalendarRepository newInstance(a<CalendarDao> calendarDaoProvider) {
        return new CalendarRepository(calendarDaoProvider.get());
    }

    @Override
    public CalendarRepository get() {
        return newInstance(calendarDaoProvider);
    }
}
