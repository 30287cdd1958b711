package co.dalvevel.izmb.ui.cheque.transfered;

import co.dalvevel.izmb.repository.ChequeService;

import i.b.c;

import k.a.a;

/**
 * Each get() builds a new view model, taking a ChequeService from the provider at that moment.
 */
public final class TransferredChequesViewModelFactory implements c<TransferredChequesViewModel> {
    private final a<ChequeService> provider;

    public TransferredChequesViewModelFactory(a<ChequeService> provider) {
        this.provider = provider;
    }

    public static TransferredChequesViewModelFactory create(a<ChequeService> provider) {
        return new TransferredChequesViewModelFactory(provider);
    }

    /**
     * Takes the provider rather than the service, so the lookup happens once per instance built.
     */
    public static TransferredChequesViewModel newInstance(a<ChequeService> provider) {
        return new TransferredChequesViewModel(provider.get());
    }

    @Override
    public TransferredChequesViewModel get() {
        return newInstance(provider);
    }
}
