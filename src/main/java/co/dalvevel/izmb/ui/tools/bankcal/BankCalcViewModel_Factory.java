package co.dalvevel.izmb.ui.tools.bankcal;

import co.dalvevel.izmb.repository.IbanRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankCalcViewModel_Factory implements Factory<BankCalcViewModel> {
  private final Provider<IbanRepository> providerProvider;

  public BankCalcViewModel_Factory(Provider<IbanRepository> providerProvider) {
    this.providerProvider = providerProvider;
  }

  public static BankCalcViewModel_Factory create(Provider<IbanRepository> providerProvider) {
    return new BankCalcViewModel_Factory(providerProvider);
  }

  @Override
  public BankCalcViewModel get() {
    return provideInstance(providerProvider);
  }

  /**
   * Calls providerProvider.get() on every call, so each view model receives whatever repository
   * the provider hands out at that moment.
   */
  public static BankCalcViewModel provideInstance(Provider<IbanRepository> providerProvider) {
    return new BankCalcViewModel(providerProvider.get());
  }
}
