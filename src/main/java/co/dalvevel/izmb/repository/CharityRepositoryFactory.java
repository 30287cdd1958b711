/*
 * Dagger factory that builds a CharityRepository from six providers. get() delegates to
 * newInstance, which calls get() on every provider and passes the results to the repository
 * constructor. Nothing is cached in this class, so each get() call yields a new repository, and
 * whether its dependencies are shared depends on how the providers are scoped.
 */
package co.dalvevel.izmb.repository;

import co.dalvevel.izmb.db.dao.BankCustomerDao;
import co.dalvevel.izmb.db.dao.BankDao;
import co.dalvevel.izmb.db.dao.UserDao;
import co.dalvevel.izmb.service2.CharityService;
import co.dalvevel.izmb.service2.error.ErrorMapper;
import co.dalvevel.izmb.util.AnalyticsLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CharityRepositoryFactory implements Factory<CharityRepository> {
  private final Provider<BankDao> bankDaoProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<BankCustomerDao> customerDaoProvider;

  private final Provider<CharityService> charityApiProvider;

  private final Provider<ErrorMapper> errorMapperProvider;

  private final Provider<AnalyticsLogger> analyticsProvider;

  /**
   * Stores the providers without resolving them, so no dependency is created until get() is
   * called.
   */
  public CharityRepositoryFactory(Provider<BankDao> bankDaoProvider, Provider<UserDao> userDaoProvider,
      Provider<BankCustomerDao> customerDaoProvider, Provider<CharityService> charityApiProvider,
      Provider<ErrorMapper> errorMapperProvider, Provider<AnalyticsLogger> analyticsProvider) {
    this.bankDaoProvider = bankDaoProvider;
    this.userDaoProvider = userDaoProvider;
    this.customerDaoProvider = customerDaoProvider;
    this.charityApiProvider = charityApiProvider;
    this.errorMapperProvider = errorMapperProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Static entry point that only wraps the constructor, so callers never need to use new directly.
   */
  public static CharityRepositoryFactory create(Provider<BankDao> bankDaoProvider,
      Provider<UserDao> userDaoProvider, Provider<BankCustomerDao> customerDaoProvider,
      Provider<CharityService> charityApiProvider, Provider<ErrorMapper> errorMapperProvider,
      Provider<AnalyticsLogger> analyticsProvider) {
    return new CharityRepositoryFactory(bankDaoProvider, userDaoProvider, customerDaoProvider,
        charityApiProvider, errorMapperProvider, analyticsProvider);
  }

  /**
   * Resolves all six providers at the moment of the call. The argument order must match the
   * repository constructor, where the charity service comes before the error mapper.
   */
  public static CharityRepository newInstance(Provider<BankDao> bankDaoProvider, Provider<UserDao> userDaoProvider,
      Provider<BankCustomerDao> customerDaoProvider, Provider<CharityService> charityApiProvider,
      Provider<ErrorMapper> errorMapperProvider, Provider<AnalyticsLogger> analyticsProvider) {
    return new CharityRepository(bankDaoProvider.get(), userDaoProvider.get(),
        customerDaoProvider.get(), charityApiProvider.get(), errorMapperProvider.get(),
        analyticsProvider.get());
  }

  @Override
  public CharityRepository get() {
    // Each call runs newInstance again, so a new repository is built every time rather than a
    // stored one being reused.
    return newInstance(bankDaoProvider, userDaoProvider, customerDaoProvider, charityApiProvider, errorMapperProvider, analyticsProvider);
  }
}
