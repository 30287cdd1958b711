/*
 * Builds TransferredChequesViewModel instances for Dagger's Factory interface: create wraps a
 * ChequeRepository Provider, and get and newInstance pull a repository from it.
 */
package co.dalvevel.izmb.ui.cheque.transfered;

import co.dalvevel.izmb.repository.ChequeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new view model, taking a ChequeRepository from the provider at that moment.
 */
public final class TransferredChequesViewModelFactory implements Factory<TransferredChequesViewModel> {
    private final Provider<ChequeRepository> provider;

    public TransferredChequesViewModelFactory(Provider<ChequeRepository> provider) {
        this.provider = provider;
    }

    public static TransferredChequesViewModelFactory create(Provider<ChequeRepository> provider) {
        return new TransferredChequesViewModelFactory(provider);
    }

    /**
     * provider.get() is called on every construction, so whether view models share one repository
     * depends on the provider's scope.
     */
    public static TransferredChequesViewModel newInstance(Provider<ChequeRepository> provider) {
        return new TransferredChequesViewModel(provider.get());
    }

    @Override
    public TransferredChequesViewModel get() {
        return newInstance(provider);
    }
}
