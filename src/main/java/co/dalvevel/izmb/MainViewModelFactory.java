package co.dalvevel.izmb;

import android.app.Application;

import co.dalvevel.izmb.repository.AccountRepository;
import co.dalvevel.izmb.repository.BankRepository;
import co.dalvevel.izmb.repository.CardRepository2;
import co.dalvevel.izmb.repository.ClubRepository;
import co.dalvevel.izmb.repository.DestinationRepository;
import co.dalvevel.izmb.repository.PreferenceStore;
import co.dalvevel.izmb.repository.PushRepository;
import co.dalvevel.izmb.repository.SecureStorage;
import co.dalvevel.izmb.repository.UserProfileRepository;
import co.dalvevel.izmb.repository.UserStore;
import co.dalvevel.izmb.repository.VersionRepository;
import co.dalvevel.izmb.repository.WidgetRepository;
import co.dalvevel.izmb.util.DeviceInfo;

import i.b.c;

import k.a.a;

/**
 * Builds a StartupViewModel from fourteen providers, one for each constructor dependency. The
 * class holds only providers, never a built view model or a resolved dependency. Whether two view
 * models share a repository depends on how each provider was bound, not on anything here.
 */
public final class MainViewModelFactory implements c<StartupViewModel> {
    private final a<Application> applicationProvider;
    private final a<BankRepository> bankRepositoryProvider;
    private final a<UserStore> userStoreProvider;
    private final a<WidgetRepository> widgetRepositoryProvider;
    private final a<AccountRepository> accountRepositoryProvider;
    private final a<SecureStorage> secureStorageProvider;
    private final a<VersionRepository> versionRepositoryProvider;
    private final a<UserProfileRepository> userProfileRepositoryProvider;
    private final a<PushRepository> pushRepositoryProvider;
    private final a<PreferenceStore> preferenceStoreProvider;
    private final a<ClubRepository> clubRepositoryProvider;
    private final a<DeviceInfo> deviceInfoProvider;
    private final a<CardRepository2> cardRepositoryProvider;
    private final a<DestinationRepository> destinationRepositoryProvider;

    /**
     * Only stores the providers. Nothing is resolved until get is called, so creating the factory
     * does not build any repository, store or device helper.
     */
    public MainViewModelFactory(a<Application> applicationProvider,
                         a<BankRepository> bankRepositoryProvider,
                         a<UserStore> userStoreProvider,
                         a<WidgetRepository> widgetRepositoryProvider,
                         a<AccountRepository> accountRepositoryProvider,
                         a<SecureStorage> secureStorageProvider,
                         a<VersionRepository> versionRepositoryProvider,
                         a<UserProfileRepository> userProfileRepositoryProvider,
                         a<PushRepository> pushRepositoryProvider,
                         a<PreferenceStore> preferenceStoreProvider,
                         a<ClubRepository> clubRepositoryProvider,
                         a<DeviceInfo> deviceInfoProvider,
                         a<CardRepository2> cardRepositoryProvider,
                         a<DestinationRepository> destinationRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.bankRepositoryProvider = bankRepositoryProvider;
        this.userStoreProvider = userStoreProvider;
        this.widgetRepositoryProvider = widgetRepositoryProvider;
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.secureStorageProvider = secureStorageProvider;
        this.versionRepositoryProvider = versionRepositoryProvider;
        this.userProfileRepositoryProvider = userProfileRepositoryProvider;
        this.pushRepositoryProvider = pushRepositoryProvider;
        this.preferenceStoreProvider = preferenceStoreProvider;
        this.clubRepositoryProvider = clubRepositoryProvider;
        this.deviceInfoProvider = deviceInfoProvider;
        this.cardRepositoryProvider = cardRepositoryProvider;
        this.destinationRepositoryProvider = destinationRepositoryProvider;
    }

    /**
     * Returns a new StartupViewModel on every call. Every provider is asked for its value again
     * each time, and no instance is cached here.
     */
    @Override
    public StartupViewModel get() {
        return provideMainViewModel(applicationProvider, bankRepositoryProvider, userStoreProvider, widgetRepositoryProvider, accountRepositoryProvider, secureStorageProvider, versionRepositoryProvider, userProfileRepositoryProvider, pushRepositoryProvider, preferenceStoreProvider, clubRepositoryProvider, deviceInfoProvider, cardRepositoryProvider, destinationRepositoryProvider);
    }

    /**
     * Static shortcut that returns a new factory, identical to calling the constructor with the
     * same fourteen providers in the same order.
     */
    public static MainViewModelFactory create(a<Application> applicationProvider,
                                              a<BankRepository> bankRepositoryProvider,
                                              a<UserStore> userStoreProvider,
                                              a<WidgetRepository> widgetRepositoryProvider,
                                              a<AccountRepository> accountRepositoryProvider,
                                              a<SecureStorage> secureStorageProvider,
                                              a<VersionRepository> versionRepositoryProvider,
                                              a<UserProfileRepository> userProfileRepositoryProvider,
                                              a<PushRepository> pushRepositoryProvider,
                                              a<PreferenceStore> preferenceStoreProvider,
                                              a<ClubRepository> clubRepositoryProvider,
                                              a<DeviceInfo> deviceInfoProvider,
                                              a<CardRepository2> cardRepositoryProvider,
                                              a<DestinationRepository> destinationRepositoryProvider) {
        return new MainViewModelFactory(applicationProvider, bankRepositoryProvider, userStoreProvider, widgetRepositoryProvider, accountRepositoryProvider, secureStorageProvider, versionRepositoryProvider, userProfileRepositoryProvider, pushRepositoryProvider, preferenceStoreProvider, clubRepositoryProvider, deviceInfoProvider, cardRepositoryProvider, destinationRepositoryProvider);
    }

    /**
     * Resolves every provider and passes the results straight to the StartupViewModel constructor.
     * Java evaluates the arguments left to right, so providers are queried in the listed order.
     * Any provider that does work when asked runs in that order too. If one provider throws, the
     * providers after it are not queried and no view model is returned.
     */
    public static StartupViewModel provideMainViewModel(a<Application> applicationProvider,
                                                        a<BankRepository> bankRepositoryProvider,
                                                        a<UserStore> userStoreProvider,
                                                        a<WidgetRepository> widgetRepositoryProvider,
                                                        a<AccountRepository> accountRepositoryProvider,
                                                        a<SecureStorage> secureStorageProvider,
                                                        a<VersionRepository> versionRepositoryProvider,
                                                        a<UserProfileRepository> userProfileRepositoryProvider,
                                                        a<PushRepository> pushRepositoryProvider,
                                                        a<PreferenceStore> preferenceStoreProvider,
                                                        a<ClubRepository> clubRepositoryProvider,
                                                        a<DeviceInfo> deviceInfoProvider,
                                                        a<CardRepository2> cardRepositoryProvider,
                                                        a<DestinationRepository> destinationRepositoryProvider) {
        return new StartupViewModel(applicationProvider.get(), bankRepositoryProvider.get(), userStoreProvider.get(), widgetRepositoryProvider.get(), accountRepositoryProvider.get(), secureStorageProvider.get(), versionRepositoryProvider.get(), userProfileRepositoryProvider.get(), pushRepositoryProvider.get(), preferenceStoreProvider.get(), clubRepositoryProvider.get(), deviceInfoProvider.get(), cardRepositoryProvider.get(), destinationRepositoryProvider.get());
    }
}
