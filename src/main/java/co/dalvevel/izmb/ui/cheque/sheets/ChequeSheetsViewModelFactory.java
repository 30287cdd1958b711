package co.dalvevel.izmb.ui.cheque.sheets;

import co.dalvevel.izmb.repository.ChequeService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChequeSheetsViewModelFactory implements Factory<ChequeSheetsViewModel> {
  private final Provider<ChequeService> repositoryProvider;

  public ChequeSheetsViewModelFactory(Provider<ChequeService> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChequeSheetsViewModel get() {
    return newInstance(repositoryProvider);
  }

  public static ChequeSheetsViewModelFactory create(Provider<ChequeService> repositoryProvider) {
    return new ChequeSheetsViewModelFactory(repositoryProvider);
  }

  public static ChequeSheetsViewModel newInstance(Provider<ChequeService> repositoryProvider) {
    return new ChequeSheetsViewModel(repositoryProvider.get());
  }
}
