/*
 * Builds CardTransferViewModel instances for Dagger from two repository providers. get() calls
 * provideInstance, which asks each provider for its repository and constructs a new view model.
 * Each get() call therefore yields a new instance, and the providers' scope decides whether the
 * repositories are shared.
 */
package co.dalvevel.izmb.ui.transfer.card;

import co.dalvevel.izmb.repository.BankCardRepository;
import co.dalvevel.izmb.repository.TransferRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardTransferViewModel_Factory implements Factory<CardTransferViewModel> {
  private final Provider<TransferRepository> transferRepositoryProvider;

  private final Provider<BankCardRepository> cardRepositoryProvider;

  public CardTransferViewModel_Factory(Provider<TransferRepository> transferRepositoryProvider,
      Provider<BankCardRepository> cardRepositoryProvider) {
    this.transferRepositoryProvider = transferRepositoryProvider;
    this.cardRepositoryProvider = cardRepositoryProvider;
  }

  @Override
  public CardTransferViewModel get() {
    return provideInstance(transferRepositoryProvider, cardRepositoryProvider);
  }

  /**
   * Only wraps the providers; no repository is requested until get() runs.
   */
  public static CardTransferViewModel_Factory create(Provider<TransferRepository> transferRepositoryProvider,
      Provider<BankCardRepository> cardRepositoryProvider) {
    return new CardTransferViewModel_Factory(transferRepositoryProvider, cardRepositoryProvider);
  }

  public static CardTransferViewModel provideInstance(Provider<TransferRepository> transferRepositoryProvider,
      Provider<BankCardRepository> cardRepositoryProvider) {
    // Provider order matters: the transfer repository fills the first constructor argument and the
    // card repository the second.
    return new CardTransferViewModel(transferRepositoryProvider.get(), cardRepositoryProvider.get());
  }
}
