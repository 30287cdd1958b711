/*
 * Lets Dagger build BankCalcViewModel: get() asks the stored provider for an IbanRepository and
 * passes it to a new view model, so every call returns a fresh instance.
 */
package co.dalvevel.izmb.ui.tools.bankcal;

import co.dalvevel.izmb.repository.IbanRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankCalcViewModel_Factory implements Factory<BankCalcViewModel> {
  private final Provider<IbanRepository> ibanRepositoryProvider;

  public BankCalcViewModel_Factory(Provider<IbanRepository> ibanRepositoryProvider) {
    this.ibanRepositoryProvider = ibanRepositoryProvider;
  }

  /**
   * Wraps the provider in a new factory without calling it yet.
   */
  public static BankCalcViewModel_Factory create(Provider<IbanRepository> ibanRepositoryProvider) {
    return new BankCalcViewModel_Factory(ibanRepositoryProvider);
  }

  @Override
  public BankCalcViewModel get() {
    return provideInstance(ibanRepositoryProvider);
  }

  /**
   * Calls ibanRepositoryProvider.get() on every call, so each view model receives whatever repository
   * the provider hands out at that moment.
   */
  public static BankCalcViewModel provideInstance(Provider<IbanRepository> ibanRepositoryProvider) {
    return new BankCalcViewModel(ibanRepositoryProvider.get());
  }
}
