package co.dalvevel.izmb.repository;

import co.dalvevel.izmb.db.dao.BankCustomerDao;
import co.dalvevel.izmb.db.dao.BankDao;
import co.dalvevel.izmb.db.dao.UserDao;
import co.dalvevel.izmb.service2.BillsApi;
import co.dalvevel.izmb.service2.error.ErrorMapper;

import i.b.c;

import k.a.a;

/**
 * Builds a BillPaymentRepository despite its name. Field names do not match their types:
 * ticketDaoProvider holds BankDao and appSettingsProvider holds BillsApi.
 */
public final class TicketRepositoryFactory implements c<BillPaymentRepository> {
  private final a<BankDao> ticketDaoProvider;

  private final a<UserDao> userStoreProvider;

  private final a<BankCustomerDao> tokenStoreProvider;

  private final a<BillsApi> appSettingsProvider;

  private final a<ErrorMapper> errorMapperProvider;

  public TicketRepositoryFactory(
      a<BankDao> ticketDaoProvider,
      a<UserDao> userStoreProvider,
      a<BankCustomerDao> tokenStoreProvider,
      a<BillsApi> appSettingsProvider,
      a<ErrorMapper> errorMapperProvider) {
    this.ticketDaoProvider = ticketDaoProvider;
    this.userStoreProvider = userStoreProvider;
    this.tokenStoreProvider = tokenStoreProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.errorMapperProvider = errorMapperProvider;
  }

  public static TicketRepositoryFactory create(
      a<BankDao> ticketDaoProvider,
      a<UserDao> userStoreProvider,
      a<BankCustomerDao> tokenStoreProvider,
      a<BillsApi> appSettingsProvider,
      a<ErrorMapper> errorMapperProvider) {
    return new TicketRepositoryFactory(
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
      a<BankDao> ticketDaoProvider,
      a<UserDao> userStoreProvider,
      a<BankCustomerDao> tokenStoreProvider,
      a<BillsApi> appSettingsProvider,
      a<ErrorMapper> errorMapperProvider) {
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
