/*
 * Supplies BillPaymentRepository objects to a Dagger graph through the Factory interface. The
 * constructor or create stores the five dependency providers as final fields. get() hands those
 * providers to newInstance, which resolves each one and passes the results to the repository
 * constructor. The factory keeps no other state and caches nothing, so every get() builds a new
 * repository. Whether the dependencies are shared between repositories depends on the providers.
 */
package co.dalvevel.izmb.repository;

import co.dalvevel.izmb.db.dao.BankCustomerDao;
import co.dalvevel.izmb.db.dao.BankDao;
import co.dalvevel.izmb.db.dao.UserDao;
import co.dalvevel.izmb.service2.BillsApi;
import co.dalvevel.izmb.service2.error.ErrorMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a BillPaymentRepository.
 */
public final class BillPaymentRepositoryFactory implements Factory<BillPaymentRepository> {
  /**
   * Held unresolved; get() is called on it only when a repository is built.
   */
  private final Provider<BankDao> bankDaoProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<BankCustomerDao> bankCustomerDaoProvider;

  private final Provider<BillsApi> billsApiProvider;

  private final Provider<ErrorMapper> errorMapperProvider;

  public BillPaymentRepositoryFactory(
      Provider<BankDao> bankDaoProvider,
      Provider<UserDao> userDaoProvider,
      Provider<BankCustomerDao> bankCustomerDaoProvider,
      Provider<BillsApi> billsApiProvider,
      Provider<ErrorMapper> errorMapperProvider) {
    this.bankDaoProvider = bankDaoProvider;
    this.userDaoProvider = userDaoProvider;
    this.bankCustomerDaoProvider = bankCustomerDaoProvider;
    this.billsApiProvider = billsApiProvider;
    this.errorMapperProvider = errorMapperProvider;
  }

  /**
   * Does the same as the constructor and checks nothing, so a null provider fails with a
   * NullPointerException only once get() runs.
   */
  public static BillPaymentRepositoryFactory create(
      Provider<BankDao> bankDaoProvider,
      Provider<UserDao> userDaoProvider,
      Provider<BankCustomerDao> bankCustomerDaoProvider,
      Provider<BillsApi> billsApiProvider,
      Provider<ErrorMapper> errorMapperProvider) {
    return new BillPaymentRepositoryFactory(
        bankDaoProvider,
        userDaoProvider,
        bankCustomerDaoProvider,
        billsApiProvider,
        errorMapperProvider);
  }

  /**
   * Calls get() once on each of the five held values. Arguments go to BillPaymentRepository in
   * this positional order, so reordering them reorders constructor arguments.
   */
  public static BillPaymentRepository newInstance(
      Provider<BankDao> bankDaoProvider,
      Provider<UserDao> userDaoProvider,
      Provider<BankCustomerDao> bankCustomerDaoProvider,
      Provider<BillsApi> billsApiProvider,
      Provider<ErrorMapper> errorMapperProvider) {
    return new BillPaymentRepository(
        bankDaoProvider.get(),
        userDaoProvider.get(),
        bankCustomerDaoProvider.get(),
        billsApiProvider.get(),
        errorMapperProvider.get());
  }

  @Override
  public BillPaymentRepository get() {
    // If any provider's get() throws, the exception leaves this call and no repository is
    // returned.
    return newInstance(
        bankDaoProvider,
        userDaoProvider,
        bankCustomerDaoProvider,
        billsApiProvider,
        errorMapperProvider);
  }
}
