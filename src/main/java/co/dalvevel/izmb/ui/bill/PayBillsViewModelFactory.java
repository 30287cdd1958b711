/*
 * Supplies PayBillsViewModel for injection from four Providers. The constructor and create() only
 * store them. get() routes them through the static createViewModel, which resolves each provider
 * once and passes the results straight to the view model constructor. createViewModel can also be
 * called without a factory instance.
 */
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
public final class PayBillsViewModelFactory implements Factory<PayBillsViewModel> {
  /**
   * Held unresolved; each is asked again on every get().
   */
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<BankCardRepository> cardRepositoryProvider;

  private final Provider<BillPaymentRepository> billPaymentRepositoryProvider;

  private final Provider<PreferenceStore> preferenceStoreProvider;

  /**
   * Stores the providers without calling them, so a null provider fails only at the first get().
   */
  public PayBillsViewModelFactory(Provider<AccountRepository> accountRepositoryProvider,
      Provider<BankCardRepository> cardRepositoryProvider, Provider<BillPaymentRepository> billPaymentRepositoryProvider,
      Provider<PreferenceStore> preferenceStoreProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.cardRepositoryProvider = cardRepositoryProvider;
    this.billPaymentRepositoryProvider = billPaymentRepositoryProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  @Override
  public PayBillsViewModel get() {
    // Uses the static path, so an instance call and a direct createViewModel call build the view
    // model the same way.
    return createViewModel(accountRepositoryProvider, cardRepositoryProvider, billPaymentRepositoryProvider, preferenceStoreProvider);
  }

  public static PayBillsViewModelFactory create(Provider<AccountRepository> accountRepositoryProvider,
      Provider<BankCardRepository> cardRepositoryProvider, Provider<BillPaymentRepository> billPaymentRepositoryProvider,
      Provider<PreferenceStore> preferenceStoreProvider) {
    return new PayBillsViewModelFactory(accountRepositoryProvider, cardRepositoryProvider, billPaymentRepositoryProvider, preferenceStoreProvider);
  }

  /**
   * Pass arguments in the order the PayBillsViewModel constructor takes: AccountRepository,
   * BankCardRepository, BillPaymentRepository, PreferenceStore.
   */
  public static PayBillsViewModel createViewModel(Provider<AccountRepository> accountRepositoryProvider,
      Provider<BankCardRepository> cardRepositoryProvider, Provider<BillPaymentRepository> billPaymentRepositoryProvider,
      Provider<PreferenceStore> preferenceStoreProvider) {
    // Arguments are evaluated left to right. If a provider throws, the later ones are not asked
    // and no view model is created.
    return new PayBillsViewModel(accountRepositoryProvider.get(), cardRepositoryProvider.get(), billPaymentRepositoryProvider.get(),
        preferenceStoreProvider.get());
  }
}
