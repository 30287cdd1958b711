/*
 * Dagger factory that builds an AutoTransferDetailViewModel from a TransferRepository provider.
 * get creates a new view model on every call and asks the provider for a repository each time.
 * create and newInstance let injection code build the factory or a view model without calling
 * constructors.
 */
package co.dalvevel.izmb.ui.transfer.auto;

import co.dalvevel.izmb.repository.TransferRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutoTransferDetailViewModel_Factory
    implements Factory<AutoTransferDetailViewModel> {
  private final Provider<TransferRepository> repositoryProvider;

  public AutoTransferDetailViewModel_Factory(Provider<TransferRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AutoTransferDetailViewModel get() {
    return newInstance(repositoryProvider);
  }

  public static AutoTransferDetailViewModel_Factory create(
      Provider<TransferRepository> repositoryProvider) {
    return new AutoTransferDetailViewModel_Factory(repositoryProvider);
  }

  public static AutoTransferDetailViewModel newInstance(
      Provider<TransferRepository> repositoryProvider) {
    return new AutoTransferDetailViewModel(repositoryProvider.get());
  }
}
