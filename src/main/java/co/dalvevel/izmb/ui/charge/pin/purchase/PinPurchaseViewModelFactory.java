/*
 * Dagger Factory that builds a PinPurchaseViewModel from two injected providers. get() delegates
 * to newInstance, which pulls a repository and a UserStore from the providers at that moment, so
 * every get() call constructs a new view model.
 */
package co.dalvevel.izmb.ui.charge.pin.purchase;

import co.dalvevel.izmb.repository.PinPurchaseRepository;
import co.dalvevel.izmb.repository.UserStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PinPurchaseViewModelFactory implements Factory<PinPurchaseViewModel> {

    private final Provider<PinPurchaseRepository> repositoryProvider;
    private final Provider<UserStore> userStoreProvider;

    public PinPurchaseViewModelFactory(Provider<PinPurchaseRepository> repositoryProvider,
                                       Provider<UserStore> userStoreProvider) {
        this.repositoryProvider = repositoryProvider;
        this.userStoreProvider = userStoreProvider;
    }

    public static PinPurchaseViewModelFactory create(Provider<PinPurchaseRepository> repositoryProvider,
                                                     Provider<UserStore> userStoreProvider) {
        return new PinPurchaseViewModelFactory(repositoryProvider, userStoreProvider);
    }

    /**
     * Calls get() on both providers in argument order, so the providers' own scoping decides
     * whether repository and store instances are shared between view models.
     */
    public static PinPurchaseViewModel newInstance(Provider<PinPurchaseRepository> repositoryProvider,
                                                   Provider<UserStore> userStoreProvider) {
        return new PinPurchaseViewModel(
                repositoryProvider.get(),
                userStoreProvider.get()
        );
    }

    @Override
    public PinPurchaseViewModel get() {
        return newInstance(repositoryProvider, userStoreProvider);
    }
}
