package co.dalvevel.izmb.ui.transfer.card;

import co.dalvevel.izmb.repository.BankCardRepository;
import co.dalvevel.izmb.repository.TransferRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds CardTransferViewModel from providers. Each get() asks both providers again and makes a
 * new view model, so reuse depends on ViewModelProvider.
 */
public final class CardTransferViewModel_Factory implements Factory<CardTransferViewModel> {
  private final Provider<TransferRepository> repositoryProvider;

  private final Provider<BankCardRepository> otpRepositoryProvider;

  public CardTransferViewModel_Factory(Provider<TransferRepository> repositoryProvider,
      Provider<BankCardRepository> otpRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.otpRepositoryProvider = otpRepositoryProvider;
  }

  @Override
  public CardTransferViewModel get() {
    return provideInstance(repositoryProvider, otpRepositoryProvider);
  }

  public static CardTransferViewModel_Factory create(Provider<TransferRepository> repositoryProvider,
      Provider<BankCardRepository> otpRepositoryProvider) {
    return new CardTransferViewModel_Factory(repositoryProvider, otpRepositoryProvider);
  }

  /**
   * Static, so a view model can be built from providers without a factory instance.
   */
  public static CardTransferViewModel provideInstance(Provider<TransferRepository> repositoryProvider,
      Provider<BankCardRepository> otpRepositoryProvider) {
    return new CardTransferViewModel(repositoryProvider.get(), otpRepositoryProvider.get());
  }
}
