/*
 * Builds AccountRepository objects for Dagger by holding one javax.inject.Provider per dependency
 * and resolving them only at build time. Callers get the factory through create or the
 * constructor. Each get() forwards the stored providers to newInstance, which calls get() on all
 * six and hands the results to the AccountRepository constructor.
 */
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
  /**
   * The providers are read on every get(), so whether the DAOs, CustomerService and ErrorMapper
   * are shared between repositories depends on those providers, not on this class.
   */
  private final Provider<BankCustomerDao> bankCustomerDaoProvider;

  private final Provider<BankDao> bankDaoProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<NonPaymentActionHistoryDao> nonPaymentActionHistoryDaoProvider;

  private final Provider<CustomerService> customerServiceProvider;

  private final Provider<ErrorMapper> errorMapperProvider;

  public AccountRepositoryFactory(Provider<BankCustomerDao> bankCustomerDaoProvider, Provider<BankDao> bankDaoProvider,
      Provider<UserDao> userDaoProvider, Provider<NonPaymentActionHistoryDao> nonPaymentActionHistoryDaoProvider,
      Provider<CustomerService> customerServiceProvider, Provider<ErrorMapper> errorMapperProvider) {
    this.bankCustomerDaoProvider = bankCustomerDaoProvider;
    this.bankDaoProvider = bankDaoProvider;
    this.userDaoProvider = userDaoProvider;
    this.nonPaymentActionHistoryDaoProvider = nonPaymentActionHistoryDaoProvider;
    this.customerServiceProvider = customerServiceProvider;
    this.errorMapperProvider = errorMapperProvider;
  }

  /**
   * Static twin of the constructor. It stores the providers without checks, so a null provider is
   * only noticed when get() dereferences it.
   */
  public static AccountRepositoryFactory create(Provider<BankCustomerDao> bankCustomerDaoProvider,
      Provider<BankDao> bankDaoProvider, Provider<UserDao> userDaoProvider,
      Provider<NonPaymentActionHistoryDao> nonPaymentActionHistoryDaoProvider, Provider<CustomerService> customerServiceProvider,
      Provider<ErrorMapper> errorMapperProvider) {
    return new AccountRepositoryFactory(bankCustomerDaoProvider, bankDaoProvider, userDaoProvider, nonPaymentActionHistoryDaoProvider, customerServiceProvider, errorMapperProvider);
  }

  /**
   * The results reach AccountRepository by position in this order: bank customer DAO, bank DAO,
   * user DAO, non-payment history DAO, customer service, error mapper. Java evaluates the
   * arguments left to right, so a provider that throws stops the build before the later ones are
   * touched.
   */
  public static AccountRepository newInstance(Provider<BankCustomerDao> bankCustomerDaoProvider,
      Provider<BankDao> bankDaoProvider, Provider<UserDao> userDaoProvider,
      Provider<NonPaymentActionHistoryDao> nonPaymentActionHistoryDaoProvider, Provider<CustomerService> customerServiceProvider,
      Provider<ErrorMapper> errorMapperProvider) {
    return new AccountRepository(bankCustomerDaoProvider.get(), bankDaoProvider.get(), userDaoProvider.get(), nonPaymentActionHistoryDaoProvider.get(), customerServiceProvider.get(), errorMapperProvider.get());
  }

  @Override
  public AccountRepository get() {
    return newInstance(bankCustomerDaoProvider, bankDaoProvider, userDaoProvider, nonPaymentActionHistoryDaoProvider, customerServiceProvider, errorMapperProvider);
  }
}
