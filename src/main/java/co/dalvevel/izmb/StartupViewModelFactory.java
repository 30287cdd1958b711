/*
 * Builds a StartupViewModel as a Dagger Factory from fourteen providers, one per constructor
 * argument. The constructor and the static create only store the providers, and nothing is
 * resolved until get is called. get hands the stored providers to provideStartupViewModel, which
 * calls get on each one and passes the results straight to the StartupViewModel constructor. Every
 * call to get therefore makes a new view model; whether the dependencies are shared between calls
 * depends on the providers, not on this class.
 */
package co.dalvevel.izmb;

import android.app.Application;

import co.dalvevel.izmb.repository.AccountRepository;
import co.dalvevel.izmb.repository.BankRepository;
import co.dalvevel.izmb.repository.BankCardRepository;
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

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements dagger.internal.Factory rather than ViewModelProvider.Factory: it yields a
 * StartupViewModel from get but takes no part in ViewModelProvider lookups itself.
 */
public final class StartupViewModelFactory implements Factory<StartupViewModel> {
    /**
     * Each field is final and set once in the constructor; the factory holds providers, never
     * resolved dependencies.
     */
    private final Provider<Application> applicationProvider;
    private final Provider<BankRepository> bankRepositoryProvider;
    private final Provider<UserStore> userStoreProvider;
    private final Provider<WidgetRepository> widgetRepositoryProvider;
    private final Provider<AccountRepository> accountRepositoryProvider;
    private final Provider<SecureStorage> secureStorageProvider;
    private final Provider<VersionRepository> versionRepositoryProvider;
    private final Provider<UserProfileRepository> userProfileRepositoryProvider;
    private final Provider<PushRepository> pushRepositoryProvider;
    private final Provider<PreferenceStore> preferenceStoreProvider;
    private final Provider<ClubRepository> clubRepositoryProvider;
    private final Provider<DeviceInfo> deviceInfoProvider;
    private final Provider<BankCardRepository> cardRepositoryProvider;
    private final Provider<DestinationRepository> destinationRepositoryProvider;

    /**
     * No argument is checked for null here; a null provider shows up only when get is called and
     * provideStartupViewModel dereferences it.
     */
    public StartupViewModelFactory(Provider<Application> applicationProvider,
                         Provider<BankRepository> bankRepositoryProvider,
                         Provider<UserStore> userStoreProvider,
                         Provider<WidgetRepository> widgetRepositoryProvider,
                         Provider<AccountRepository> accountRepositoryProvider,
                         Provider<SecureStorage> secureStorageProvider,
                         Provider<VersionRepository> versionRepositoryProvider,
                         Provider<UserProfileRepository> userProfileRepositoryProvider,
                         Provider<PushRepository> pushRepositoryProvider,
                         Provider<PreferenceStore> preferenceStoreProvider,
                         Provider<ClubRepository> clubRepositoryProvider,
                         Provider<DeviceInfo> deviceInfoProvider,
                         Provider<BankCardRepository> cardRepositoryProvider,
                         Provider<DestinationRepository> destinationRepositoryProvider) {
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

    @Override
    public StartupViewModel get() {
        return provideStartupViewModel(applicationProvider, bankRepositoryProvider, userStoreProvider, widgetRepositoryProvider, accountRepositoryProvider, secureStorageProvider, versionRepositoryProvider, userProfileRepositoryProvider, pushRepositoryProvider, preferenceStoreProvider, clubRepositoryProvider, deviceInfoProvider, cardRepositoryProvider, destinationRepositoryProvider);
    }

    /**
     * Equivalent to calling the constructor, with the same argument order, as a static entry
     * point.
     */
    public static StartupViewModelFactory create(Provider<Application> applicationProvider,
                                              Provider<BankRepository> bankRepositoryProvider,
                                              Provider<UserStore> userStoreProvider,
                                              Provider<WidgetRepository> widgetRepositoryProvider,
                                              Provider<AccountRepository> accountRepositoryProvider,
                                              Provider<SecureStorage> secureStorageProvider,
                                              Provider<VersionRepository> versionRepositoryProvider,
                                              Provider<UserProfileRepository> userProfileRepositoryProvider,
                                              Provider<PushRepository> pushRepositoryProvider,
                                              Provider<PreferenceStore> preferenceStoreProvider,
                                              Provider<ClubRepository> clubRepositoryProvider,
                                              Provider<DeviceInfo> deviceInfoProvider,
                                              Provider<BankCardRepository> cardRepositoryProvider,
                                              Provider<DestinationRepository> destinationRepositoryProvider) {
        return new StartupViewModelFactory(applicationProvider, bankRepositoryProvider, userStoreProvider, widgetRepositoryProvider, accountRepositoryProvider, secureStorageProvider, versionRepositoryProvider, userProfileRepositoryProvider, pushRepositoryProvider, preferenceStoreProvider, clubRepositoryProvider, deviceInfoProvider, cardRepositoryProvider, destinationRepositoryProvider);
    }

    /**
     * Arguments are positional, and the order must match across the constructor, create and this
     * method. Because all fourteen provider types differ, a mismatched order within this file
     * fails to compile instead of wiring the wrong dependency.
     */
    public static StartupViewModel provideStartupViewModel(Provider<Application> applicationProvider,
                                                        Provider<BankRepository> bankRepositoryProvider,
                                                        Provider<UserStore> userStoreProvider,
                                                        Provider<WidgetRepository> widgetRepositoryProvider,
                                                        Provider<AccountRepository> accountRepositoryProvider,
                                                        Provider<SecureStorage> secureStorageProvider,
                                                        Provider<VersionRepository> versionRepositoryProvider,
                                                        Provider<UserProfileRepository> userProfileRepositoryProvider,
                                                        Provider<PushRepository> pushRepositoryProvider,
                                                        Provider<PreferenceStore> preferenceStoreProvider,
                                                        Provider<ClubRepository> clubRepositoryProvider,
                                                        Provider<DeviceInfo> deviceInfoProvider,
                                                        Provider<BankCardRepository> cardRepositoryProvider,
                                                        Provider<DestinationRepository> destinationRepositoryProvider) {
        // Java evaluates arguments left to right, so providers are resolved in this order; an
        // exception from one stops construction before any later provider is resolved.
        return new StartupViewModel(applicationProvider.get(), bankRepositoryProvider.get(), userStoreProvider.get(), widgetRepositoryProvider.get(), accountRepositoryProvider.get(), secureStorageProvider.get(), versionRepositoryProvider.get(), userProfileRepositoryProvider.get(), pushRepositoryProvider.get(), preferenceStoreProvider.get(), clubRepositoryProvider.get(), deviceInfoProvider.get(), cardRepositoryProvider.get(), destinationRepositoryProvider.get());
    }
}
