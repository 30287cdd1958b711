/*
 * Builds KycViewModel instances for Dagger. The constructor or create stores six providers. Each
 * get call delegates to newInstance, which calls every provider once and passes the results to the
 * KycViewModel constructor. Every get therefore yields a new view model; whether its dependencies
 * are shared depends on how each provider is bound.
 */
package co.dalvevel.izmb.ui.kyc;

import android.content.Context;

import co.dalvevel.izmb.repository.ClubRepository;
import co.dalvevel.izmb.repository.PreferenceStore;
import co.dalvevel.izmb.repository.KycRepository;
import co.dalvevel.izmb.repository.UserStore;
import co.dalvevel.izmb.util.DeviceInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KycViewModelFactory implements Factory<KycViewModel> {
    /**
     * Providers are kept instead of resolved values, so dependencies are fetched on every get call
     * rather than at factory creation.
     */
    private final Provider<Context> contextProvider;
    private final Provider<KycRepository> kycRepositoryProvider;
    private final Provider<UserStore> userStoreProvider;
    private final Provider<ClubRepository> clubRepositoryProvider;
    private final Provider<PreferenceStore> preferenceStoreProvider;
    private final Provider<DeviceInfo> deviceInfoProvider;

    public KycViewModelFactory(Provider<Context> contextProvider,
                               Provider<KycRepository> kycRepositoryProvider, Provider<UserStore> userStoreProvider,
                               Provider<ClubRepository> clubRepositoryProvider,
                               Provider<PreferenceStore> preferenceStoreProvider, Provider<DeviceInfo> deviceInfoProvider) {
        this.contextProvider = contextProvider;
        this.kycRepositoryProvider = kycRepositoryProvider;
        this.userStoreProvider = userStoreProvider;
        this.clubRepositoryProvider = clubRepositoryProvider;
        this.preferenceStoreProvider = preferenceStoreProvider;
        this.deviceInfoProvider = deviceInfoProvider;
    }

    /**
     * Static entry point equivalent to the constructor, taking the providers in the same order.
     */
    public static KycViewModelFactory create(Provider<Context> contextProvider,
                                             Provider<KycRepository> kycRepositoryProvider,
                                             Provider<UserStore> userStoreProvider,
                                             Provider<ClubRepository> clubRepositoryProvider,
                                             Provider<PreferenceStore> preferenceStoreProvider,
                                             Provider<DeviceInfo> deviceInfoProvider) {

        return new KycViewModelFactory(contextProvider,
                kycRepositoryProvider, userStoreProvider,
                clubRepositoryProvider, preferenceStoreProvider,
                deviceInfoProvider);
    }

    /**
     * Provider results are passed in the constructor's order: context, KYC repository, user store,
     * club repository, preferences, device info. Reordering the arguments would not compile, since
     * the types differ.
     */
    public static KycViewModel newInstance(Provider<Context> contextProvider,
                                           Provider<KycRepository> kycRepositoryProvider,
                                           Provider<UserStore> userStoreProvider,
                                           Provider<ClubRepository> clubRepositoryProvider,
                                           Provider<PreferenceStore> preferenceStoreProvider,
                                           Provider<DeviceInfo> deviceInfoProvider) {
        return new KycViewModel(contextProvider.get(),
                kycRepositoryProvider.get(), userStoreProvider.get(),
                clubRepositoryProvider.get(), preferenceStoreProvider.get(),
                deviceInfoProvider.get());
    }

    @Override
    public KycViewModel get() {
        // No caching: each call constructs a fresh view model.
        return newInstance(contextProvider,
                kycRepositoryProvider, userStoreProvider,
                clubRepositoryProvider, preferenceStoreProvider,
                deviceInfoProvider);
    }
}
