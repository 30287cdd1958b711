package co.dalvevel.izmb.ui.more.calendar;

import android.app.Application;

import co.dalvevel.izmb.repository.CalendarRepository;

import i.b.c;

import k.a.a;

/**
 * Builds CalendarViewModel from two providers. Each get reads both again, so this factory caches
 * no instance.
 */
public final class CalendarViewModel_Factory implements c<CalendarViewModel> {
    private final a<Application> appProvider;

    private final a<CalendarRepository> repositoryProvider;

    public CalendarViewModel_Factory(a<Application> appProvider, a<CalendarRepository> repositoryProvider) {
        this.appProvider = appProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public CalendarViewModel get() {
        return newInstance(this.appProvider, this.repositoryProvider);
    }

    public static CalendarViewModel_Factory create(a<Application> appProvider, a<CalendarRepository> repositoryProvider) {
        return new CalendarViewModel_Factory(appProvider, repositoryProvider);
    }

    /**
     * Providers are read at call time, not when the factory is made.
     */
    public static CalendarViewModel newInstance(a<Application> app, a<CalendarRepository> repository) {
        return new CalendarViewModel(app.get(), repository.get());
    }
}
