/*
 * Dagger factory for AutoTransferStatementsViewModel: get returns a new view model on every call
 * and pulls a TransferRepository from the provider each time. The static create and newInstance
 * give injection code the same construction without calling constructors directly. Whether the
 * repository is shared depends on the provider's scoping.
 */
package co.dalvevel.izmb.ui.transfer.auto;

import co.dalvevel.izmb.repository.TransferRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutoTransferStatementsViewModel_Factory
    implements Factory<AutoTransferStatementsViewModel> {
  private final Provider<TransferRepository> repositoryProvider;

  public AutoTransferStatementsViewModel_Factory(
      Provider<TransferRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AutoTransferStatementsViewModel get() {
    return newInstance(repositoryProvider);
  }

  public static AutoTransferStatementsViewModel_Factory create(
      Provider<TransferRepository> repositoryProvider) {
    return new AutoTransferStatementsViewModel_Factory(repositoryProvider);
  }

  public static AutoTransferStatementsViewModel newInstance(
      Provider<TransferRepository> repositoryProvider) {
    return new AutoTransferStatementsViewModel(repositoryProvider.get());
  }
}
