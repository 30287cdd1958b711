package co.dalvevel.izmb.repository;

import co.dalvevel.izmb.db.dao.BankCustomerDao;
import co.dalvevel.izmb.db.dao.BankDao;
import co.dalvevel.izmb.db.dao.UserDao;
import co.dalvevel.izmb.service2.PinService;
import co.dalvevel.izmb.service2.error.ErrorMapper;
import co.dalvevel.izmb.util.AnalyticsLogger;

import i.b.c;

import k.a.a;

/**
 * Field, parameter and argument order match PinPurchaseRepository's constructor: bank DAO, user
 * DAO, customer DAO, service, error mapper, analytics logger.
 */
public final class PinPurchaseRepositoryFactory implements c<PinPurchaseRepository> {
  private final a<BankDao> bankDaoProvider;

  private final a<UserDao> userDaoProvider;

  private final a<BankCustomerDao> customerRepoProvider;

  private final a<PinService> pinApiProvider;

  private final a<ErrorMapper> errorMapperProvider;

  private final a<AnalyticsLogger> eventLoggerProvider;

  public PinPurchaseRepositoryFactory(
          a<BankDao> bankDaoProvider,
          a<UserDao> userDaoProvider,
          a<BankCustomerDao> customerRepoProvider,
          a<PinService> pinApiProvider,
          a<ErrorMapper> errorMapperProvider,
          a<AnalyticsLogger> eventLoggerProvider) {
    this.bankDaoProvider = bankDaoProvider;
    this.userDaoProvider = userDaoProvider;
    this.customerRepoProvider = customerRepoProvider;
    this.pinApiProvider = pinApiProvider;
    this.errorMapperProvider = errorMapperProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  public static PinPurchaseRepositoryFactory create(
          a<BankDao> bankDaoProvider,
          a<UserDao> userDaoProvider,
          a<BankCustomerDao> customerRepoProvider,
          a<PinService> pinApiProvider,
          a<ErrorMapper> errorMapperProvider,
          a<AnalyticsLogger> eventLoggerProvider) {
    return new PinPurchaseRepositoryFactory(bankDaoProvider, userDaoProvider, customerRepoProvider, pinApiProvider, errorMapperProvider, eventLoggerProvider);
  }

  /**
   * Reads each provider once per call. Every dependency type differs, so reordering these
   * arguments fails to compile rather than swapping values silently.
   */
  public static PinPurchaseRepository provide(
          a<BankDao> bankDaoProvider,
          a<UserDao> userDaoProvider,
          a<BankCustomerDao> customerRepoProvider,
          a<PinService> pinApiProvider,
          a<ErrorMapper> errorMapperProvider,
          a<AnalyticsLogger> eventLoggerProvider) {
    return new PinPurchaseRepository(
            bankDaoProvider.get(), userDaoProvider.get(), customerRepoProvider.get(), pinApiProvider.get(), errorMapperProvider.get(), eventLoggerProvider.get());
  }

  /**
   * Each call constructs a new repository; this factory keeps no instance.
   */
  @Override
  public PinPurchaseRepository get() {
    return provide(
            bankDaoProvider,
            userDaoProvider,
            customerRepoProvider,
            pinApiProvider,
            errorMapperProvider,
            eventLoggerProvider);
  }
}
