package co.dalvevel.izmb.ui.transfer.deposit;

import co.dalvevel.izmb.repository.BankRepository;
import co.dalvevel.izmb.repository.FlightRepository;
import co.dalvevel.izmb.repository.BookletRepository;
import co.dalvevel.izmb.repository.TransferRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Every get() builds a new DepositViewModel, with its repositories taken from the
 * providers at that moment.
 */
public final class DepositViewModelFactory implements Factory<DepositViewModel> {
  private final Provider<TransferRepository> transferApiProvider;

  private final Provider<BookletRepository> depositApiProvider;

  private final Provider<FlightRepository> ticketApiProvider;

  private final Provider<BankRepository> bankRepositoryProvider;

  public DepositViewModelFactory(Provider<TransferRepository> transferApiProvider,
      Provider<BookletRepository> depositApiProvider, Provider<FlightRepository> ticketApiProvider,
      Provider<BankRepository> bankRepositoryProvider) {
    this.transferApiProvider = transferApiProvider;
    this.depositApiProvider = depositApiProvider;
    this.ticketApiProvider = ticketApiProvider;
    this.bankRepositoryProvider = bankRepositoryProvider;
  }

  @Override
  public DepositViewModel get() {
    // Each call resolves all four providers again. The providers decide whether the same
    // repository instance comes back each time.
    return newInstance(transferApiProvider, depositApiProvider, ticketApiProvider, bankRepositoryProvider);
  }

  public static DepositViewModelFactory create(Provider<TransferRepository> transferApiProvider,
      Provider<BookletRepository> depositApiProvider, Provider<FlightRepository> ticketApiProvider,
      Provider<BankRepository> bankRepositoryProvider) {
    return new DepositViewModelFactory(transferApiProvider, depositApiProvider, ticketApiProvider, bankRepositoryProvider);
  }

  /**
   * The providers are passed in constructor order: transfer, booklet, flight, bank.
   */
  public static DepositViewModel newInstance(Provider<TransferRepository> transferApiProvider,
      Provider<BookletRepository> depositApiProvider, Provider<FlightRepository> ticketApiProvider,
      Provider<BankRepository> bankRepositoryProvider) {
    return new DepositViewModel(transferApiProvider.get(), depositApiProvider.get(), ticketApiProvider.get(), bankRepositoryProvider.get());
  }
}
