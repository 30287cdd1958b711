package co.dalvevel.izmb.ui.bill;

import co.dalvevel.izmb.repository.AccountRepository;
import co.dalvevel.izmb.repository.BillPaymentRepository;
import co.dalvevel.izmb.repository.CardRepository2;
import co.dalvevel.izmb.repository.PreferenceStore;

import i.b.c;

import k.a.a;

/**
 * Each get() builds a new PayBillsViewModel, so no view model instance is shared between calls
 * through this class.
 */
public final class BillViewModelFactory implements c<PayBillsViewModel> {
  private final a<AccountRepository> apiProvider;

  private final a<CardRepository2> repositoryProvider;

  private final a<BillPaymentRepository> preferencesProvider;

  private final a<PreferenceStore> resourcesProvider;

  public BillViewModelFactory(a<AccountRepository> apiProvider,
      a<CardRepository2> repositoryProvider, a<BillPaymentRepository> preferencesProvider,
      a<PreferenceStore> resourcesProvider) {
    this.apiProvider = apiProvider;
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public PayBillsViewModel get() {
    return createViewModel(apiProvider, repositoryProvider, preferencesProvider, resourcesProvider);
  }

  public static BillViewModelFactory create(a<AccountRepository> apiProvider,
      a<CardRepository2> repositoryProvider, a<BillPaymentRepository> preferencesProvider,
      a<PreferenceStore> resourcesProvider) {
    return new BillViewModelFactory(apiProvider, repositoryProvider, preferencesProvider, resourcesProvider);
  }

  /**
   * Pass arguments in the order the PayBillsViewModel constructor takes: AccountRepository,
   * CardRepository2, BillPaymentRepository, PreferenceStore. Tell the four apart by their type
   * parameters, not their parameter names.
   */
  public static PayBillsViewModel createViewModel(a<AccountRepository> apiProvider,
      a<CardRepository2> repositoryProvider, a<BillPaymentRepository> preferencesProvider,
      a<PreferenceStore> resourcesProvider) {
    return new PayBillsViewModel(apiProvider.get(), repositoryProvider.get(), preferencesProvider.get(),
        resourcesProvider.get());
  }
}
