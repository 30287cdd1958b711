/*
 * Gives Dagger a way to build AutoTransferViewModel from a TransferRepository and a
 * BookletRepository. The providers are stored at construction and only asked for their values
 * inside newInstance, so each get reads both repositories at that moment.
 */
package co.dalvevel.izmb.ui.transfer.auto;

import co.dalvevel.izmb.repository.BookletRepository;
import co.dalvevel.izmb.repository.TransferRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new AutoTransferViewModel on every get(). No instance is cached.
 */
public final class AutoTransferViewModel_Factory implements Factory<AutoTransferViewModel> {
  /**
   * Supplies the TransferRepository that is passed first to the view model's constructor.
   */
  private final Provider<TransferRepository> repositoryProvider;
  private final Provider<BookletRepository> bookletRepositoryProvider;

  public AutoTransferViewModel_Factory(Provider<TransferRepository> repositoryProvider,
      Provider<BookletRepository> bookletRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.bookletRepositoryProvider = bookletRepositoryProvider;
  }

  @Override
  public AutoTransferViewModel get() {
    return newInstance(repositoryProvider, bookletRepositoryProvider);
  }

  /**
   * Static builder with the same effect as calling the constructor with both providers.
   */
  public static AutoTransferViewModel_Factory create(
      Provider<TransferRepository> repositoryProvider,
      Provider<BookletRepository> bookletRepositoryProvider) {
    return new AutoTransferViewModel_Factory(repositoryProvider, bookletRepositoryProvider);
  }

  public static AutoTransferViewModel newInstance(
      Provider<TransferRepository> repositoryProvider,
      Provider<BookletRepository> bookletRepositoryProvider) {
    // Both providers are queried here, once per view model built.
    return new AutoTransferViewModel(repositoryProvider.get(), bookletRepositoryProvider.get());
  }
}
