/*
 * Dagger factory that builds a CalendarViewModel from an Application provider and a
 * CalendarRepository provider. It holds the providers, not the values, and each get call builds a
 * new view model.
 */
package co.dalvevel.izmb.ui.more.calendar;

import android.app.Application;

import co.dalvevel.izmb.repository.CalendarRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CalendarViewModel_Factory implements Factory<CalendarViewModel> {
    private final Provider<Application> appProvider;

    private final Provider<CalendarRepository> repositoryProvider;

    public CalendarViewModel_Factory(Provider<Application> appProvider, Provider<CalendarRepository> repositoryProvider) {
        this.appProvider = appProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public CalendarViewModel get() {
        // A new instance on every call. Nothing is cached here.
        return newInstance(this.appProvider, this.repositoryProvider);
    }

    public static CalendarViewModel_Factory create(Provider<Application> appProvider, Provider<CalendarRepository> repositoryProvider) {
        return new CalendarViewModel_Factory(appProvider, repositoryProvider);
    }

    public static CalendarViewModel newInstance(Provider<Application> app, Provider<CalendarRepository> repository) {
        // Both providers are asked for their values only now, at build time.
        return new CalendarViewModel(app.get(), repository.get());
    }
}
