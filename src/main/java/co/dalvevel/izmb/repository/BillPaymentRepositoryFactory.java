package co.dalvevel.izmb.repository;

import co.dalvevel.izmb.db.dao.BankCustomerDao;
import co.dalvevel.izmb.db.dao.BankDao;
import co.dalvevel.izmb.db.dao.UserDao;
import co.dalvevel.izmb.service2.BillsApi;
import co.dalvevel.izmb.service2.error.ErrorMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a BillPaymentRepository. Field names do not match their types:
 * ticketDaoProvider holds BankDao and appSettingsProvider holds BillsApi.
 */
public final class BillPaymentRepositoryFactory implements Factory<BillPaymentRepository> {
  private final Provider<BankDao> ticketDaoProvider;

  private final Provider<UserDao> userStoreProvider;

  private final Provider<BankCustomerDao> tokenStoreProvider;

  private final Provider<BillsApi> appSettingsProvider;

  private final Provider<ErrorMapper> errorMapperProvider;

  public BillPaymentRepositoryFactory(
      Provider<BankDao> ticketDaoProvider,
      Provider<UserDao> userStoreProvider,
      Provider<BankCustomerDao> tokenStoreProvider,
      Provider<BillsApi> appSettingsProvider,
      Provider<ErrorMapper> errorMapperProvider) {
    this.ticketDaoProvider = ticketDaoProvider;
    this.userStoreProvider = userStoreProvider;
    this.tokenStoreProvider = tokenStoreProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.errorMapperProvider = errorMapperProvider;
  }

  public static BillPaymentRepositoryFactory create(
      Provider<BankDao> ticketDaoProvider,
      Provider<UserDao> userStoreProvider,
      Provider<BankCustomerDao> tokenStoreProvider,
      Provider<BillsApi> appSettingsProvider,
      Provider<ErrorMapper> errorMapperProvider) {
    return new BillPaymentRepositoryFactory(
        ticketDaoProvider,
        userStoreProvider,
        tokenStoreProvider,
        appSettingsProvider,
        errorMapperProvider);
  }

  /**
   * Calls get() once on each of the five held values. Arguments go to BillPaymentRepository in
   * this positional order, so reordering them reorders constructor arguments.
   */
  public static BillPaymentRepository newInstance(
      Provider<BankDao> ticketDaoProvider,
      Provider<UserDao> userStoreProvider,
      Provider<BankCustomerDao> tokenStoreProvider,
      Provider<BillsApi> appSettingsProvider,
      Provider<ErrorMapper> errorMapperProvider) {
    return new BillPaymentRepository(
        ticketDaoProvider.get(),
        userStoreProvider.get(),
        tokenStoreProvider.get(),
        appSettingsProvider.get(),
        errorMapperProvider.get());
  }

  @Override
  public BillPaymentRepository get() {
    return newInstance(
        ticketDaoProvider,
        userStoreProvider,
        tokenStoreProvider,
        appSettingsProvider,
        errorMapperProvider);
  }
}
