/*
 * Dagger factory that builds a TransferLimitsViewModel from a TransferRepository provider. get()
 * and newInstance resolve the provider at call time, so every get() constructs a new view model;
 * create is a static equivalent of the constructor.
 */
package co.dalvevel.izmb.ui.transfer.limits;

import co.dalvevel.izmb.repository.TransferRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransferLimitsViewModelFactory implements Factory<TransferLimitsViewModel> {
  private final Provider<TransferRepository> transferRepositoryProvider;

  public TransferLimitsViewModelFactory(Provider<TransferRepository> transferRepositoryProvider) {
    this.transferRepositoryProvider = transferRepositoryProvider;
  }

  @Override
  public TransferLimitsViewModel get() {
    return newInstance(transferRepositoryProvider);
  }

  public static TransferLimitsViewModelFactory create(
      Provider<TransferRepository> transferRepositoryProvider) {
    return new TransferLimitsViewModelFactory(transferRepositoryProvider);
  }

  public static TransferLimitsViewModel newInstance(
      Provider<TransferRepository> transferRepositoryProvider) {
    return new TransferLimitsViewModel(transferRepositoryProvider.get());
  }
}
