/*
 * Builds a GatewayViewModel from four providers for the dependency graph. get calls newInstance,
 * which takes one instance from each provider at that moment and passes them to the view model's
 * constructor. create is the static way to build this factory itself.
 */
package co.dalvevel.izmb.ui.modernservices.gateway;

import co.dalvevel.izmb.db.dao.UserDao;
import co.dalvevel.izmb.repository.AccountRepository;
import co.dalvevel.izmb.repository.ClubRepository;
import co.dalvevel.izmb.repository.WidgetRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GatewayViewModel_Factory implements Factory<GatewayViewModel> {
    private final Provider<WidgetRepository> widgetRepositoryProvider;
    private final Provider<ClubRepository> clubRepositoryProvider;
    private final Provider<AccountRepository> accountRepositoryProvider;
    private final Provider<UserDao> userDaoProvider;

    public GatewayViewModel_Factory(Provider<WidgetRepository> widgetRepositoryProvider, Provider<ClubRepository> clubRepositoryProvider, Provider<AccountRepository> accountRepositoryProvider, Provider<UserDao> userDaoProvider) {
        this.widgetRepositoryProvider = widgetRepositoryProvider;
        this.clubRepositoryProvider = clubRepositoryProvider;
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.userDaoProvider = userDaoProvider;
    }

    @Override
    public GatewayViewModel get() {
        // Each get asks the providers again, so whether instances are shared between view models
        // depends on how the providers are scoped.
        return newInstance(widgetRepositoryProvider, clubRepositoryProvider, accountRepositoryProvider, userDaoProvider);
    }

    public static GatewayViewModel_Factory create(Provider<WidgetRepository> widgetRepositoryProvider, Provider<ClubRepository> clubRepositoryProvider, Provider<AccountRepository> accountRepositoryProvider, Provider<UserDao> userDaoProvider) {
        return new GatewayViewModel_Factory(widgetRepositoryProvider, clubRepositoryProvider, accountRepositoryProvider, userDaoProvider);
    }

    public static GatewayViewModel newInstance(Provider<WidgetRepository> widgetRepositoryProvider, Provider<ClubRepository> clubRepositoryProvider, Provider<AccountRepository> accountRepositoryProvider, Provider<UserDao> userDaoProvider) {
        // The argument order must match GatewayViewModel's constructor: widget repository, club
        // repository, account repository, then UserDao.
        return new GatewayViewModel(widgetRepositoryProvider.get(), clubRepositoryProvider.get(), accountRepositoryProvider.get(), userDaoProvider.get());
    }
}
