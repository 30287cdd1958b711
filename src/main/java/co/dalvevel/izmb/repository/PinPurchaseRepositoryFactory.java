/*
 * Creates a PinPurchaseRepository each time get() is called: get() forwards the six stored
 * providers to the static provide(). provide() resolves the bank DAO, user DAO, customer DAO, PIN
 * service, error mapper and analytics logger and passes them to the repository constructor in that
 * order. create() is a static way to build the factory. No repository instance is kept, so each
 * get() returns a new one.
 */
package co.dalvevel.izmb.repository;

import co.dalvevel.izmb.db.dao.BankCustomerDao;
import co.dalvevel.izmb.db.dao.BankDao;
import co.dalvevel.izmb.db.dao.UserDao;
import co.dalvevel.izmb.service2.PinService;
import co.dalvevel.izmb.service2.error.ErrorMapper;
import co.dalvevel.izmb.util.AnalyticsLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PinPurchaseRepositoryFactory implements Factory<PinPurchaseRepository> {
  /**
   * Providers are held rather than resolved values, so each dependency is fetched only when a
   * repository is built.
   */
  private final Provider<BankDao> bankDaoProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<BankCustomerDao> bankCustomerDaoProvider;

  private final Provider<PinService> pinApiProvider;

  private final Provider<ErrorMapper> errorMapperProvider;

  private final Provider<AnalyticsLogger> eventLoggerProvider;

  public PinPurchaseRepositoryFactory(
          Provider<BankDao> bankDaoProvider,
          Provider<UserDao> userDaoProvider,
          Provider<BankCustomerDao> bankCustomerDaoProvider,
          Provider<PinService> pinApiProvider,
          Provider<ErrorMapper> errorMapperProvider,
          Provider<AnalyticsLogger> eventLoggerProvider) {
    this.bankDaoProvider = bankDaoProvider;
    this.userDaoProvider = userDaoProvider;
    this.bankCustomerDaoProvider = bankCustomerDaoProvider;
    this.pinApiProvider = pinApiProvider;
    this.errorMapperProvider = errorMapperProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  public static PinPurchaseRepositoryFactory create(
          Provider<BankDao> bankDaoProvider,
          Provider<UserDao> userDaoProvider,
          Provider<BankCustomerDao> bankCustomerDaoProvider,
          Provider<PinService> pinApiProvider,
          Provider<ErrorMapper> errorMapperProvider,
          Provider<AnalyticsLogger> eventLoggerProvider) {
    return new PinPurchaseRepositoryFactory(bankDaoProvider, userDaoProvider, bankCustomerDaoProvider, pinApiProvider, errorMapperProvider, eventLoggerProvider);
  }

  /**
   * Static, so callers holding providers can build a repository without a factory. Each provider's
   * get() runs once per call, and the argument order must match the PinPurchaseRepository
   * constructor.
   */
  public static PinPurchaseRepository provide(
          Provider<BankDao> bankDaoProvider,
          Provider<UserDao> userDaoProvider,
          Provider<BankCustomerDao> bankCustomerDaoProvider,
          Provider<PinService> pinApiProvider,
          Provider<ErrorMapper> errorMapperProvider,
          Provider<AnalyticsLogger> eventLoggerProvider) {
    return new PinPurchaseRepository(
            bankDaoProvider.get(), userDaoProvider.get(), bankCustomerDaoProvider.get(), pinApiProvider.get(), errorMapperProvider.get(), eventLoggerProvider.get());
  }

  @Override
  public PinPurchaseRepository get() {
    // Same result as calling provide() with this factory's providers.
    return provide(
            bankDaoProvider,
            userDaoProvider,
            bankCustomerDaoProvider,
            pinApiProvider,
            errorMapperProvider,
            eventLoggerProvider);
  }
}
