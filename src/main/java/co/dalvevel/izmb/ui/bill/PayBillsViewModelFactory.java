package co.dalvevel.izmb.ui.bill;

import co.dalvevel.izmb.repository.AccountRepository;
import co.dalvevel.izmb.repository.BillPaymentRepository;
import co.dalvevel.izmb.repository.CardRepository2;
import co.dalvevel.izmb.repository.PreferenceStore;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new PayBillsViewModel, so no view model instance is shared between calls
 * through this class.
 */
public final class PayBillsViewModelFactory implements Factory<PayBillsViewModel> {
  private final Provider<AccountRepository> apiProvider;

  private final Provider<CardRepository2> repositoryProvider;

  private final Provider<BillPaymentRepository> preferencesProvider;

  private final Provider<PreferenceStore> resourcesProvider;

  public PayBillsViewModelFactory(Provider<AccountRepository> apiProvider,
      Provider<CardRepository2> repositoryProvider, Provider<BillPaymentRepository> preferencesProvider,
      Provider<PreferenceStore> resourcesProvider) {
    this.apiProvider = apiProvider;
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public PayBillsViewModel get() {
    return createViewModel(apiProvider, repositoryProvider, preferencesProvider, resourcesProvider);
  }

  public static PayBillsViewModelFactory create(Provider<AccountRepository> apiProvider,
      Provider<CardRepository2> repositoryProvider, Provider<BillPaymentRepository> preferencesProvider,
      Provider<PreferenceStore> resourcesProvider) {
    return new PayBillsViewModelFactory(apiProvider, repositoryProvider, preferencesProvider, resourcesProvider);
  }

  /**
   * Pass arguments in the order the PayBillsViewModel constructor takes: AccountRepository,
   * CardRepository2, BillPaymentRepository, PreferenceStore. Tell the four apart by their type
   * parameters, not their parameter names.
   */
  public static PayBillsViewModel createViewModel(Provider<AccountRepository> apiProvider,
      Provider<CardRepository2> repositoryProvider, Provider<BillPaymentRepository> preferencesProvider,
      Provider<PreferenceStore> resourcesProvider) {
    return new PayBillsViewModel(apiProvider.get(), repositoryProvider.get(), preferencesProvider.get(),
        resourcesProvider.get());
  }
}
