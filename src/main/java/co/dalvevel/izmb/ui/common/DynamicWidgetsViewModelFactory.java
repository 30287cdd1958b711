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
    private final Provider<WidgetRepository> dynamicWidgetsRepositoryProvider;
    private final Provider<AccountRepository> bankCustomerRepositoryProvider;
    private final Provider<UserStore> userRepositoryProvider;
    private final Provider<UserDao> userDaoProvider;
    private final Provider<ClubRepository> widgetTokenRepositoryProvider;

    public DynamicWidgetsViewModelFactory(Provider<Application> applicationProvider, Provider<WidgetRepository> dynamicWidgetsRepositoryProvider, Provider<AccountRepository> bankCustomerRepositoryProvider, Provider<UserStore> userRepositoryProvider, Provider<ClubRepository> widgetTokenRepositoryProvider, Provider<UserDao> userDaoProvider) {
        this.applicationProvider = applicationProvider;
        this.dynamicWidgetsRepositoryProvider = dynamicWidgetsRepositoryProvider;
        this.bankCustomerRepositoryProvider = bankCustomerRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.widgetTokenRepositoryProvider = widgetTokenRepositoryProvider;
        this.userDaoProvider = userDaoProvider;
    }

    public static DynamicWidgetsViewModelFactory create(Provider<Application> applicationProvider, Provider<WidgetRepository> dynamicWidgetsRepositoryProvider, Provider<AccountRepository> bankCustomerRepositoryProvider, Provider<UserStore> userRepositoryProvider, Provider<ClubRepository> widgetTokenRepositoryProvider, Provider<UserDao> userDaoProvider) {
        return new DynamicWidgetsViewModelFactory(applicationProvider, dynamicWidgetsRepositoryProvider, bankCustomerRepositoryProvider, userRepositoryProvider, widgetTokenRepositoryProvider, userDaoProvider);
    }

    public static DynamicWidgetsViewModel newInstance(Provider<Application> applicationProvider, Provider<WidgetRepository> dynamicWidgetsRepositoryProvider, Provider<AccountRepository> bankCustomerRepositoryProvider, Provider<UserStore> userRepositoryProvider, Provider<ClubRepository> widgetTokenRepositoryProvider, Provider<UserDao> userDaoProvider) {
        return new DynamicWidgetsViewModel(applicationProvider.get(), dynamicWidgetsRepositoryProvider.get(), bankCustomerRepositoryProvider.get(), userRepositoryProvider.get(), widgetTokenRepositoryProvider.get(), userDaoProvider.get());
    }

    @Override
    public DynamicWidgetsViewModel get() {
        return newInstance(applicationProvider, dynamicWidgetsRepositoryProvider, bankCustomerRepositoryProvider, userRepositoryProvider, widgetTokenRepositoryProvider, userDaoProvider);
    }
}
