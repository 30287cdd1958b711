package co.dalvevel.izmb.repository;

import co.dalvevel.izmb.db.dao.BankCustomerDao;
import co.dalvevel.izmb.db.dao.BankDao;
import co.dalvevel.izmb.db.dao.UserDao;
import co.dalvevel.izmb.service2.CharityService;
import co.dalvevel.izmb.service2.common.ErrorMapper;
import co.dalvevel.izmb.util.AnalyticsLogger;

import i.b.c;

import k.a.a;

/**
 * Builds CharityRepository instances from six held arguments, one for each constructor parameter.
 */
public final class CharityRepositoryFactory implements c<CharityRepository> {
  private final a<BankDao> bankDaoProvider;

  private final a<UserDao> appDaoProvider;

  private final a<BankCustomerDao> customerDaoProvider;

  private final a<CharityService> charityApiProvider;

  private final a<ErrorMapper> errorMapperProvider;

  private final a<AnalyticsLogger> analyticsProvider;

  public CharityRepositoryFactory(a<BankDao> bankDaoProvider, a<UserDao> appDaoProvider,
      a<BankCustomerDao> customerDaoProvider, a<CharityService> charityApiProvider,
      a<ErrorMapper> errorMapperProvider, a<AnalyticsLogger> analyticsProvider) {
    this.bankDaoProvider = bankDaoProvider;
    this.appDaoProvider = appDaoProvider;
    this.customerDaoProvider = customerDaoProvider;
    this.charityApiProvider = charityApiProvider;
    this.errorMapperProvider = errorMapperProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static CharityRepositoryFactory create(a<BankDao> bankDaoProvider,
      a<UserDao> appDaoProvider, a<BankCustomerDao> customerDaoProvider,
      a<CharityService> charityApiProvider, a<ErrorMapper> errorMapperProvider,
      a<AnalyticsLogger> analyticsProvider) {
    return new CharityRepositoryFactory(bankDaoProvider, appDaoProvider, customerDaoProvider,
        charityApiProvider, errorMapperProvider, analyticsProvider);
  }

  /**
   * Calls get() on every argument when it builds the instance. charityApi is passed before
   * errorMapper to match the CharityRepository constructor, even though the repository declares
   * its fields the other way round.
   */
  public static CharityRepository newInstance(a<BankDao> bankDaoProvider, a<UserDao> appDaoProvider,
      a<BankCustomerDao> customerDaoProvider, a<CharityService> charityApiProvider,
      a<ErrorMapper> errorMapperProvider, a<AnalyticsLogger> analyticsProvider) {
    return new CharityRepository(bankDaoProvider.get(), appDaoProvider.get(),
        customerDaoProvider.get(), charityApiProvider.get(), errorMapperProvider.get(),
        analyticsProvider.get());
  }

  /**
   * Each call returns a new CharityRepository, and nothing is cached between calls.
   */
  @Override
  public CharityRepository get() {
    return newInstance(bankDaoProvider, appDaoProvider, customerDaoProvider, charityApiProvider, errorMapperProvider, analyticsProvider);
  }
}
