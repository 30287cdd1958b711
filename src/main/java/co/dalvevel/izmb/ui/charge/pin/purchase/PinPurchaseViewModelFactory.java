package co.dalvevel.izmb.ui.charge.pin.purchase;

import co.dalvevel.izmb.repository.PinPurchaseRepository;
import co.dalvevel.izmb.repository.UserStore;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds PinPurchaseViewModel for Dagger from a repository provider and a UserStore provider.
 */
public final class PinPurchaseViewModelFactory implements Factory<PinPurchaseViewModel> {

    private final Provider<PinPurchaseRepository> repositoryProvider;
    private final Provider<UserStore> sessionProvider;

    public PinPurchaseViewModelFactory(Provider<PinPurchaseRepository> repositoryProvider,
                                       Provider<UserStore> sessionProvider) {
        this.repositoryProvider = repositoryProvider;
        this.sessionProvider = sessionProvider;
    }

    public static PinPurchaseViewModelFactory create(Provider<PinPurchaseRepository> repositoryProvider,
                                                     Provider<UserStore> sessionProvider) {
        return new PinPurchaseViewModelFactory(repositoryProvider, sessionProvider);
    }

    /**
     * Reads both providers at call time, so each call may get fresh dependencies.
     */
    public static PinPurchaseViewModel newInstance(Provider<PinPurchaseRepository> repositoryProvider,
                                                   Provider<UserStore> sessionProvider) {
        return new PinPurchaseViewModel(
                repositoryProvider.get(),
                sessionProvider.get()
        );
    }

    @Override
    public PinPurchaseViewModel get() {
        // Every get returns a new view model, since nothing is cached here.
        return newInstance(repositoryProvider, sessionProvider);
    }
}
