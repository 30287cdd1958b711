package co.dalvevel.izmb.ui.modernservices.gateway;

import co.dalvevel.izmb.db.dao.UserDao;
import co.dalvevel.izmb.repository.AccountRepository;
import co.dalvevel.izmb.repository.ClubRepository;
import co.dalvevel.izmb.repository.WidgetRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GatewayViewModel_Factory implements Factory<GatewayViewModel> {
    private final Provider<WidgetRepository> widgetRepositoryProvider;
    private final Provider<ClubRepository> tokenRepositoryProvider;
    private final Provider<AccountRepository> customerRepositoryProvider;
    private final Provider<UserDao> userRepositoryProvider;

    public GatewayViewModel_Factory(Provider<WidgetRepository> widgetRepositoryProvider, Provider<ClubRepository> tokenRepositoryProvider, Provider<AccountRepository> customerRepositoryProvider, Provider<UserDao> userRepositoryProvider) {
        this.widgetRepositoryProvider = widgetRepositoryProvider;
        this.tokenRepositoryProvider = tokenRepositoryProvider;
        this.customerRepositoryProvider = customerRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public GatewayViewModel get() {
        return newInstance(widgetRepositoryProvider, tokenRepositoryProvider, customerRepositoryProvider, userRepositoryProvider);
    }

    public static GatewayViewModel_Factory create(Provider<WidgetRepository> widgetRepositoryProvider, Provider<ClubRepository> tokenRepositoryProvider, Provider<AccountRepository> customerRepositoryProvider, Provider<UserDao> userRepositoryProvider) {
        return new GatewayViewModel_Factory(widgetRepositoryProvider, tokenRepositoryProvider, customerRepositoryProvider, userRepositoryProvider);
    }

    public static GatewayViewModel newInstance(Provider<WidgetRepository> widgetRepositoryProvider, Provider<ClubRepository> tokenRepositoryProvider, Provider<AccountRepository> customerRepositoryProvider, Provider<UserDao> userRepositoryProvider) {
        return new GatewayViewModel(widgetRepositoryProvider.get(), tokenRepositoryProvider.get(), customerRepositoryProvider.get(), userRepositoryProvider.get());
    }
}
