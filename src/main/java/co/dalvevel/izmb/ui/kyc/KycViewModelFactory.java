package co.dalvevel.izmb.ui.kyc;

import android.content.Context;

import co.dalvevel.izmb.repository.ClubRepository;
import co.dalvevel.izmb.repository.PreferenceStore;
import co.dalvevel.izmb.repository.KycService;
import co.dalvevel.izmb.repository.UserStore;
import co.dalvevel.izmb.util.DeviceInfo;

import i.b.c;

import k.a.a;

/**
 * Each call to get() builds a new KycViewModel. Nothing is cached here.
 */
public final class KycViewModelFactory implements c<KycViewModel> {
    private final a<Context> contextProvider;
    private final a<KycService> kycRepositoryProvider;
    private final a<UserStore> userRepositoryProvider;
    private final a<ClubRepository> clubRepositoryProvider;
    private final a<PreferenceStore> preferencesProvider;
    private final a<DeviceInfo> sessionProvider;

    public KycViewModelFactory(a<Context> contextProvider,
                               a<KycService> kycRepositoryProvider, a<UserStore> userRepositoryProvider,
                               a<ClubRepository> clubRepositoryProvider,
                               a<PreferenceStore> preferencesProvider, a<DeviceInfo> sessionProvider) {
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
    public static KycViewModelFactory create(a<Context> contextProvider,
                                             a<KycService> kycRepositoryProvider,
                                             a<UserStore> userRepositoryProvider,
                                             a<ClubRepository> clubRepositoryProvider,
                                             a<PreferenceStore> preferencesProvider,
                                             a<DeviceInfo> sessionProvider) {

        return new KycViewModelFactory(contextProvider,
                kycRepositoryProvider, userRepositoryProvider,
                clubRepositoryProvider, preferencesProvider,
                sessionProvider);
    }

    /**
     * Argument order follows the KycViewModel constructor: user store, then club repository, then
     * preferences, then device info. The types all differ, so a swapped argument fails to compile.
     */
    public static KycViewModel newInstance(a<Context> contextProvider,
                                           a<KycService> kycRepositoryProvider,
                                           a<UserStore> userRepositoryProvider,
                                           a<ClubRepository> clubRepositoryProvider,
                                           a<PreferenceStore> preferencesProvider,
                                           a<DeviceInfo> sessionProvider) {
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
