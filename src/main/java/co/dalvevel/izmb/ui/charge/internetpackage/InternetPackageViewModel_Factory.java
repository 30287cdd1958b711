/*
 * Supplies InternetPackageViewModel instances for dependency injection through Dagger's Factory
 * interface. It keeps the two repository providers given at creation. It builds a fresh view model
 * on every get, asking each provider for its repository at that moment.
 */
package co.dalvevel.izmb.ui.charge.internetpackage;

import co.dalvevel.izmb.repository.BankCardRepository;
import co.dalvevel.izmb.repository.InternetPackageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InternetPackageViewModel_Factory implements Factory<InternetPackageViewModel> {
  private final Provider<InternetPackageRepository> repositoryProvider;

  private final Provider<BankCardRepository> cardRepositoryProvider;

  public InternetPackageViewModel_Factory(
      Provider<InternetPackageRepository> repositoryProvider,
      Provider<BankCardRepository> cardRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.cardRepositoryProvider = cardRepositoryProvider;
  }

  @Override
  public InternetPackageViewModel get() {
    return newInstance(repositoryProvider, cardRepositoryProvider);
  }

  public static InternetPackageViewModel_Factory create(
      Provider<InternetPackageRepository> repositoryProvider,
      Provider<BankCardRepository> cardRepositoryProvider) {
    return new InternetPackageViewModel_Factory(repositoryProvider, cardRepositoryProvider);
  }

  /**
   * Usable without a factory instance. It calls get on both providers, so whether each call
   * receives new or shared repositories depends on how those providers are scoped.
   */
  public static InternetPackageViewModel newInstance(
      Provider<InternetPackageRepository> repositoryProvider,
      Provider<BankCardRepository> cardRepositoryProvider) {
    return new InternetPackageViewModel(repositoryProvider.get(), cardRepositoryProvider.get());
  }
}
