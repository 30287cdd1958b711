package co.dalvevel.izmb.repository;

import co.dalvevel.izmb.db.dao.BankCustomerDao;
import co.dalvevel.izmb.db.dao.BankDao;
import co.dalvevel.izmb.db.dao.NonPaymentActionHistoryDao;
import co.dalvevel.izmb.db.dao.UserDao;
import co.dalvevel.izmb.service2.CustomerService;
import co.dalvevel.izmb.service2.error.ErrorMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies AccountRepository instances. Each get() builds a fresh one, so
 * nothing is cached or shared by this factory.
 */
public final class AccountRepositoryFactory implements Factory<AccountRepository> {
  private final Provider<BankCustomerDao> firstProvider;

  private final Provider<BankDao> secondProvider;

  private final Provider<UserDao> thirdProvider;

  private final Provider<NonPaymentActionHistoryDao> fourthProvider;

  private final Provider<CustomerService> fifthProvider;

  private final Provider<ErrorMapper> sixthProvider;

  public AccountRepositoryFactory(Provider<BankCustomerDao> firstProvider, Provider<BankDao> secondProvider,
      Provider<UserDao> thirdProvider, Provider<NonPaymentActionHistoryDao> fourthProvider,
      Provider<CustomerService> fifthProvider, Provider<ErrorMapper> sixthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
    this.sixthProvider = sixthProvider;
  }

  public static AccountRepositoryFactory create(Provider<BankCustomerDao> firstProvider,
      Provider<BankDao> secondProvider, Provider<UserDao> thirdProvider,
      Provider<NonPaymentActionHistoryDao> fourthProvider, Provider<CustomerService> fifthProvider,
      Provider<ErrorMapper> sixthProvider) {
    return new AccountRepositoryFactory(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider, sixthProvider);
  }

  public static AccountRepository newInstance(Provider<BankCustomerDao> firstProvider,
      Provider<BankDao> secondProvider, Provider<UserDao> thirdProvider,
      Provider<NonPaymentActionHistoryDao> fourthProvider, Provider<CustomerService> fifthProvider,
      Provider<ErrorMapper> sixthProvider) {
    // Argument order must match the AccountRepository constructor parameter for parameter. Every
    // provider is resolved at this moment, on each call.
    return new AccountRepository(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get(), sixthProvider.get());
  }

  /**
   * Delegates to newInstance so the injected path and the static path construct the repository the
   * same way.
   */
  @Override
  public AccountRepository get() {
    return newInstance(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider, sixthProvider);
  }
}
