/*
 * Builds DynamicWidgetsViewModel instances for Dagger from six providers. create wraps the
 * providers in a factory, get calls newInstance, and newInstance takes one value from each
 * provider and passes them to the view model constructor. A new view model is built on every get
 * call; whether a provider hands back a new or a shared object is up to that provider.
 */
package co.dalvevel.izmb.ui.common;

import android.app.Application;

import co.dalvevel.izmb.db.dao.UserDao;
import co.dalvevel.izmb.repository.AccountRepository;
import co.dalvevel.izmb.repository.ClubRepository;
import co.dalvevel.izmb.repository.UserStore;
import co.dalvevel.izmb.repository.WidgetRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DynamicWidgetsViewModelFactory implements Factory<DynamicWidgetsViewModel> {
    private final Provider<Application> applicationProvider;
    private final Provider<WidgetRepository> widgetRepositoryProvider;
    private final Provider<AccountRepository> accountRepositoryProvider;
    private final Provider<UserStore> userStoreProvider;
    private final Provider<UserDao> userDaoProvider;
    private final Provider<ClubRepository> clubRepositoryProvider;

    /**
     * The fields are declared with the DAO before the club repository. The constructor and
     * newInstance take the providers in the view model's own order: application, widget, account,
     * user store, club, DAO.
     */
    public DynamicWidgetsViewModelFactory(Provider<Application> applicationProvider, Provider<WidgetRepository> widgetRepositoryProvider, Provider<AccountRepository> accountRepositoryProvider, Provider<UserStore> userStoreProvider, Provider<ClubRepository> clubRepositoryProvider, Provider<UserDao> userDaoProvider) {
        this.applicationProvider = applicationProvider;
        this.widgetRepositoryProvider = widgetRepositoryProvider;
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.userStoreProvider = userStoreProvider;
        this.clubRepositoryProvider = clubRepositoryProvider;
        this.userDaoProvider = userDaoProvider;
    }

    public static DynamicWidgetsViewModelFactory create(Provider<Application> applicationProvider, Provider<WidgetRepository> widgetRepositoryProvider, Provider<AccountRepository> accountRepositoryProvider, Provider<UserStore> userStoreProvider, Provider<ClubRepository> clubRepositoryProvider, Provider<UserDao> userDaoProvider) {
        return new DynamicWidgetsViewModelFactory(applicationProvider, widgetRepositoryProvider, accountRepositoryProvider, userStoreProvider, clubRepositoryProvider, userDaoProvider);
    }

    /**
     * Calls get on each provider once per view model, in argument order.
     */
    public static DynamicWidgetsViewModel newInstance(Provider<Application> applicationProvider, Provider<WidgetRepository> widgetRepositoryProvider, Provider<AccountRepository> accountRepositoryProvider, Provider<UserStore> userStoreProvider, Provider<ClubRepository> clubRepositoryProvider, Provider<UserDao> userDaoProvider) {
        return new DynamicWidgetsViewModel(applicationProvider.get(), widgetRepositoryProvider.get(), accountRepositoryProvider.get(), userStoreProvider.get(), clubRepositoryProvider.get(), userDaoProvider.get());
    }

    @Override
    public DynamicWidgetsViewModel get() {
        return newInstance(applicationProvider, widgetRepositoryProvider, accountRepositoryProvider, userStoreProvider, clubRepositoryProvider, userDaoProvider);
    }
}
