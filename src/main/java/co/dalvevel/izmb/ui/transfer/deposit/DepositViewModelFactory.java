/*
 * Builds DepositViewModel instances for Dagger from four repository providers held as fields.
 * get() delegates to newInstance, which resolves each provider at that moment and passes the
 * results to the view model constructor in the order transfer, booklet, flight, bank. Each get()
 * constructs a fresh view model, so reuse across a screen depends on the ViewModel store that
 * requests it.
 */
package co.dalvevel.izmb.ui.transfer.deposit;

import co.dalvevel.izmb.repository.BankRepository;
import co.dalvevel.izmb.repository.FlightRepository;
import co.dalvevel.izmb.repository.BookletRepository;
import co.dalvevel.izmb.repository.TransferRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DepositViewModelFactory implements Factory<DepositViewModel> {
  private final Provider<TransferRepository> transferRepositoryProvider;

  private final Provider<BookletRepository> bookletRepositoryProvider;

  private final Provider<FlightRepository> flightRepositoryProvider;

  private final Provider<BankRepository> bankRepositoryProvider;

  public DepositViewModelFactory(Provider<TransferRepository> transferRepositoryProvider,
      Provider<BookletRepository> bookletRepositoryProvider, Provider<FlightRepository> flightRepositoryProvider,
      Provider<BankRepository> bankRepositoryProvider) {
    this.transferRepositoryProvider = transferRepositoryProvider;
    this.bookletRepositoryProvider = bookletRepositoryProvider;
    this.flightRepositoryProvider = flightRepositoryProvider;
    this.bankRepositoryProvider = bankRepositoryProvider;
  }

  @Override
  public DepositViewModel get() {
    // Providers are resolved per call rather than in the constructor, so repositories are obtained
    // only when a view model is actually built.
    return newInstance(transferRepositoryProvider, bookletRepositoryProvider, flightRepositoryProvider, bankRepositoryProvider);
  }

  public static DepositViewModelFactory create(Provider<TransferRepository> transferRepositoryProvider,
      Provider<BookletRepository> bookletRepositoryProvider, Provider<FlightRepository> flightRepositoryProvider,
      Provider<BankRepository> bankRepositoryProvider) {
    // Static creator equivalent to the constructor.
    return new DepositViewModelFactory(transferRepositoryProvider, bookletRepositoryProvider, flightRepositoryProvider, bankRepositoryProvider);
  }

  public static DepositViewModel newInstance(Provider<TransferRepository> transferRepositoryProvider,
      Provider<BookletRepository> bookletRepositoryProvider, Provider<FlightRepository> flightRepositoryProvider,
      Provider<BankRepository> bankRepositoryProvider) {
    // Calls get() on each provider in turn; whether that yields a shared or new repository is
    // decided by the provider's binding.
    return new DepositViewModel(transferRepositoryProvider.get(), bookletRepositoryProvider.get(), flightRepositoryProvider.get(), bankRepositoryProvider.get());
  }
}
