/*
 * Creates InterbankStatementViewModel instances for Dagger, pulling a TransferRepository from the
 * held Provider each time get is called.
 */
package co.dalvevel.izmb.ui.transfer.interbank;

import co.dalvevel.izmb.repository.TransferRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InterbankStatementViewModel_Factory implements Factory<InterbankStatementViewModel> {
    private final Provider<TransferRepository> provider;

    public InterbankStatementViewModel_Factory(Provider<TransferRepository> provider) {
        this.provider = provider;
    }

    @Override
    public InterbankStatementViewModel get() {
        return newInstance(this.provider);
    }

    public static InterbankStatementViewModel_Factory create(Provider<TransferRepository> provider) {
        return new InterbankStatementViewModel_Factory(provider);
    }

    /**
     * provider.get() is called for each instance, so each new ViewModel gets whatever repository
     * the provider returns at that moment.
     */
    public static InterbankStatementViewModel newInstance(Provider<TransferRepository> provider) {
        return new InterbankStatementViewModel(provider.get());
    }
}
