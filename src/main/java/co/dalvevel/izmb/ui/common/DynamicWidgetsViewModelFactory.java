package co.dalvevel.izmb.ui.common;

import android.app.Application;

import co.dalvevel.izmb.db.dao.UserDao;
import co.dalvevel.izmb.repository.AccountRepository;
import co.dalvevel.izmb.repository.ClubRepository;
import co.dalvevel.izmb.repository.UserStore;
import co.dalvevel.izmb.repository.WidgetRepository;

import i.b.c;

import k.a.a;

public final class DynamicWidgetsViewModelFactory implements c<DynamicWidgetsViewModel> {
    private final a<Application> applicationProvider;
    private final a<WidgetRepository> dynamicWidgetsRepositoryProvider;
    private final a<AccountRepository> bankCustomerRepositoryProvider;
    private final a<UserStore> userRepositoryProvider;
    private final a<UserDao> userDaoProvider;
    private final a<ClubRepository> widgetTokenRepositoryProvider;

    public DynamicWidgetsViewModelFactory(a<Application> applicationProvider, a<WidgetRepository> dynamicWidgetsRepositoryProvider, a<AccountRepository> bankCustomerRepositoryProvider, a<UserStore> userRepositoryProvider, a<ClubRepository> widgetTokenRepositoryProvider, a<UserDao> userDaoProvider) {
        this.applicationProvider = applicationProvider;
        this.dynamicWidgetsRepositoryProvider = dynamicWidgetsRepositoryProvider;
        this.bankCustomerRepositoryProvider = bankCustomerRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.widgetTokenRepositoryProvider = widgetTokenRepositoryProvider;
        this.userDaoProvider = userDaoProvider;
    }

    public static DynamicWidgetsViewModelFactory create(a<Application> applicationProvider, a<WidgetRepository> dynamicWidgetsRepositoryProvider, a<AccountRepository> bankCustomerRepositoryProvider, a<UserStore> userRepositoryProvider, a<ClubRepository> widgetTokenRepositoryProvider, a<UserDao> userDaoProvider) {
        return new DynamicWidgetsViewModelFactory(applicationProvider, dynamicWidgetsRepositoryProvider, bankCustomerRepositoryProvider, userRepositoryProvider, widgetTokenRepositoryProvider, userDaoProvider);
    }

    public static DynamicWidgetsViewModel newInstance(a<Application> applicationProvider, a<WidgetRepository> dynamicWidgetsRepositoryProvider, a<AccountRepository> bankCustomerRepositoryProvider, a<UserStore> userRepositoryProvider, a<ClubRepository> widgetTokenRepositoryProvider, a<UserDao> userDaoProvider) {
        return new DynamicWidgetsViewModel(applicationProvider.get(), dynamicWidgetsRepositoryProvider.get(), bankCustomerRepositoryProvider.get(), userRepositoryProvider.get(), widgetTokenRepositoryProvider.get(), userDaoProvider.get());
    }

    @Override
    public DynamicWidgetsViewModel get() {
        return newInstance(applicationProvider, dynamicWidgetsRepositoryProvider, bankCustomerRepositoryProvider, userRepositoryProvider, widgetTokenRepositoryProvider, userDaoProvider);
    }
}
