package co.dalvevel.izmb.ui.bill;

import co.dalvevel.izmb.repository.AccountRepository;
import co.dalvevel.izmb.repository.BillPaymentRepository;
import co.dalvevel.izmb.repository.BankCardRepository;
import co.dalvevel.izmb.repository.PreferenceStore;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new PayBillsViewModel, so no view model instance is shared between calls
 * through this class.
 */
public final class BillViewModelFactory implements Factory<PayBillsViewModel> {
  private final Provider<AccountRepository> apiProvider;

  private final Provider<BankCardRepository> repositoryProvider;

  private final Provider<BillPaymentRepository> preferencesProvider;

  private final Provider<PreferenceStore> resourcesProvider;

  public BillViewModelFactory(Provider<AccountRepository> apiProvider,
      Provider<BankCardRepository> repositoryProvider, Provider<BillPaymentRepository> preferencesProvider,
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

  public static BillViewModelFactory create(Provider<AccountRepository> apiProvider,
      Provider<BankCardRepository> repositoryProvider, Provider<BillPaymentRepository> preferencesProvider,
      Provider<PreferenceStore> resourcesProvider) {
    return new BillViewModelFactory(apiProvider, repositoryProvider, preferencesProvider, resourcesProvider);
  }

  /**
   * Pass arguments in the order the PayBillsViewModel constructor takes: AccountRepository,
   * BankCardRepository, BillPaymentRepository, PreferenceStore. Tell the four apart by their type
   * parameters, not their parameter names.
   */
  public static PayBillsViewModel createViewModel(Provider<AccountRepository> apiProvider,
      Provider<BankCardRepository> repositoryProvider, Provider<BillPaymentRepository> preferencesProvider,
      Provider<PreferenceStore> resourcesProvider) {
    return new PayBillsViewModel(apiProvider.get(), repositoryProvider.get(), preferencesProvider.get(),
        resourcesProvider.get());
  }
}
