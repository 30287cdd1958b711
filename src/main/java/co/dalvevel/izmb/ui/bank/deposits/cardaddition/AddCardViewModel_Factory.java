/*
 * Builds AddCardViewModel instances for Dagger from two repository providers. get delegates to
 * newInstance, which pulls one repository from each provider on every call, so each get yields a
 * new view model.
 */
package co.dalvevel.izmb.ui.bank.deposits.cardaddition;

import co.dalvevel.izmb.repository.BankRepository;
import co.dalvevel.izmb.repository.BankCardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddCardViewModel_Factory implements Factory<AddCardViewModel> {
    private final Provider<BankRepository> bankRepositoryProvider;
    private final Provider<BankCardRepository> cardRepositoryProvider;

    public AddCardViewModel_Factory(Provider<BankRepository> bankRepositoryProvider, Provider<BankCardRepository> cardRepositoryProvider) {
        this.bankRepositoryProvider = bankRepositoryProvider;
        this.cardRepositoryProvider = cardRepositoryProvider;
    }

    /**
     * Only stores the providers. No repository is fetched until get or newInstance runs.
     */
    public static AddCardViewModel_Factory create(Provider<BankRepository> bankRepositoryProvider, Provider<BankCardRepository> cardRepositoryProvider) {
        return new AddCardViewModel_Factory(bankRepositoryProvider, cardRepositoryProvider);
    }

    public static AddCardViewModel newInstance(Provider<BankRepository> bankRepositoryProvider, Provider<BankCardRepository> cardRepositoryProvider) {
        return new AddCardViewModel(bankRepositoryProvider.get(), cardRepositoryProvider.get());
    }

    @Override
    public AddCardViewModel get() {
        return newInstance(bankRepositoryProvider, cardRepositoryProvider);
    }
}
