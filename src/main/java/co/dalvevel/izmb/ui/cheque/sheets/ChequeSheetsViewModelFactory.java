/*
 * Dagger factory that builds a ChequeSheetsViewModel from a ChequeRepository provider.
 */
package co.dalvevel.izmb.ui.cheque.sheets;

import co.dalvevel.izmb.repository.ChequeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChequeSheetsViewModelFactory implements Factory<ChequeSheetsViewModel> {
  private final Provider<ChequeRepository> repositoryProvider;

  public ChequeSheetsViewModelFactory(Provider<ChequeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChequeSheetsViewModel get() {
    return newInstance(repositoryProvider);
  }

  public static ChequeSheetsViewModelFactory create(Provider<ChequeRepository> repositoryProvider) {
    return new ChequeSheetsViewModelFactory(repositoryProvider);
  }

  /**
   * Static form that works without a factory instance.
   */
  public static ChequeSheetsViewModel newInstance(Provider<ChequeRepository> repositoryProvider) {
    return new ChequeSheetsViewModel(repositoryProvider.get());
  }
}
