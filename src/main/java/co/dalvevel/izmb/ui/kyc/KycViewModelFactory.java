package co.dalvevel.izmb.ui.kyc;

import android.content.Context;

import co.dalvevel.izmb.repository.ClubRepository;
import co.dalvevel.izmb.repository.PreferenceStore;
import co.dalvevel.izmb.repository.KycService;
import co.dalvevel.izmb.repository.UserStore;
import co.dalvevel.izmb.util.DeviceInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each call to get() builds a new KycViewModel. Nothing is cached here.
 */
public final class KycViewModelFactory implements Factory<KycViewModel> {
    private final Provider<Context> contextProvider;
    private final Provider<KycService> kycRepositoryProvider;
    private final Provider<UserStore> userRepositoryProvider;
    private final Provider<ClubRepository> clubRepositoryProvider;
    private final Provider<PreferenceStore> preferencesProvider;
    private final Provider<DeviceInfo> sessionProvider;

    public KycViewModelFactory(Provider<Context> contextProvider,
                               Provider<KycService> kycRepositoryProvider, Provider<UserStore> userRepositoryProvider,
                               Provider<ClubRepository> clubRepositoryProvider,
                               Provider<PreferenceStore> preferencesProvider, Provider<DeviceInfo> sessionProvider) {
        this.contextProvider = contextProvider;
        this.kycRepositoryProvider = kycRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.clubRepositoryProvider = clubRepositoryProvider;
        this.preferencesProvider = preferencesProvider;
        this.sessionProvider = sessionProvider;
    }

    /**
     * Only stores the six holders. No dependency is read until get() is called.
     */
    public static KycViewModelFactory create(Provider<Context> contextProvider,
                                             Provider<KycService> kycRepositoryProvider,
                                             Provider<UserStore> userRepositoryProvider,
                                             Provider<ClubRepository> clubRepositoryProvider,
                                             Provider<PreferenceStore> preferencesProvider,
                                             Provider<DeviceInfo> sessionProvider) {

        return new KycViewModelFactory(contextProvider,
                kycRepositoryProvider, userRepositoryProvider,
                clubRepositoryProvider, preferencesProvider,
                sessionProvider);
    }

    /**
     * Argument order follows the KycViewModel constructor: user store, then club repository, then
     * preferences, then device info. The types all differ, so a swapped argument fails to compile.
     */
    public static KycViewModel newInstance(Provider<Context> contextProvider,
                                           Provider<KycService> kycRepositoryProvider,
                                           Provider<UserStore> userRepositoryProvider,
                                           Provider<ClubRepository> clubRepositoryProvider,
                                           Provider<PreferenceStore> preferencesProvider,
                                           Provider<DeviceInfo> sessionProvider) {
        return new KycViewModel(contextProvider.get(),
                kycRepositoryProvider.get(), userRepositoryProvider.get(),
                clubRepositoryProvider.get(), preferencesProvider.get(),
                sessionProvider.get());
    }

    @Override
    public KycViewModel get() {
        return newInstance(contextProvider,
                kycRepositoryProvider, userRepositoryProvider,
                clubRepositoryProvider, preferencesProvider,
                sessionProvider);
    }
}
