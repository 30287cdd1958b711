/*
 * Builds a new CalendarRepository on each get(), taking the CalendarDao from the injected provider
 * at that moment.
 */
package co.dalvevel.izmb.repository;

import co.dalvevel.izmb.db.dao.CalendarDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CalendarRepositoryFactory implements Factory<CalendarRepository> {
    private final Provider<CalendarDao> calendarDaoProvider;

    public CalendarRepositoryFactory(Provider<CalendarDao> calendarDaoProvider) {
        this.calendarDaoProvider = calendarDaoProvider;
    }

    public static CalendarRepositoryFactory create(Provider<CalendarDao> calendarDaoProvider) {
        return new CalendarRepositoryFactory(calendarDaoProvider);
    }

    /**
     * Calls provider.get() every time, so whether repositories share one DAO depends on the
     * provider's scope.
     */
    public static CalendarRepository newInstance(Provider<CalendarDao> calendarDaoProvider) {
        return new CalendarRepository(calendarDaoProvider.get());
    }

    @Override
    public CalendarRepository get() {
        return newInstance(calendarDaoProvider);
    }
}
