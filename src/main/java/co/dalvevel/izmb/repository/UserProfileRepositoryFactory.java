/*
 * Supplies UserProfileRepository instances to the injection graph from nine javax.inject
 * Providers. The constructor and create() only store the providers; nothing is resolved until
 * get(), which hands them to the static provide(). provide() asks each provider once and passes
 * the nine results straight to the repository constructor. Whether a DAO, API or mapper is shared
 * between repositories is decided by its provider, not here. provide() can also be called
 * directly, without a factory instance.
 */
package co.dalvevel.izmb.repository;

import co.dalvevel.izmb.db.dao.BankAccountDao;
import co.dalvevel.izmb.db.dao.BankCardDao;
import co.dalvevel.izmb.db.dao.BankCustomerDao;
import co.dalvevel.izmb.db.dao.UserDao;
import co.dalvevel.izmb.service2.ClubService;
import co.dalvevel.izmb.service2.ProfileApi;
import co.dalvevel.izmb.service2.error.ErrorMapper;
import co.dalvevel.izmb.util.DeviceInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new UserProfileRepository on every get(). Order follows its constructor: user DAO,
 * customer DAO, account DAO, card DAO, profile API, club API, secure storage, device info, error
 * mapper.
 */
public final class UserProfileRepositoryFactory implements Factory<UserProfileRepository> {
  /**
   * Each provider is held unresolved and is asked again on every get(), so the factory itself
   * caches no dependency.
   */
  private final Provider<UserDao> userDaoProvider;

  private final Provider<BankCustomerDao> customerDaoProvider;

  private final Provider<BankAccountDao> accountDaoProvider;

  private final Provider<BankCardDao> cardDaoProvider;

  private final Provider<ProfileApi> profileApiProvider;

  private final Provider<ClubService> clubApiProvider;

  private final Provider<SecureStorage> secureStorageProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<ErrorMapper> errorMapperProvider;

  /**
   * Only stores the providers, so building the factory creates no dependency. A null provider is
   * not noticed here; it surfaces as a NullPointerException at the first get().
   */
  public UserProfileRepositoryFactory(
      Provider<UserDao> userDaoProvider,
      Provider<BankCustomerDao> customerDaoProvider,
      Provider<BankAccountDao> accountDaoProvider,
      Provider<BankCardDao> cardDaoProvider,
      Provider<ProfileApi> profileApiProvider,
      Provider<ClubService> clubApiProvider,
      Provider<SecureStorage> secureStorageProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<ErrorMapper> errorMapperProvider) {
    this.userDaoProvider = userDaoProvider;
    this.customerDaoProvider = customerDaoProvider;
    this.accountDaoProvider = accountDaoProvider;
    this.cardDaoProvider = cardDaoProvider;
    this.profileApiProvider = profileApiProvider;
    this.clubApiProvider = clubApiProvider;
    this.secureStorageProvider = secureStorageProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.errorMapperProvider = errorMapperProvider;
  }

  /**
   * Static counterpart of the constructor. All nine parameters have distinct Provider types, so a
   * mis-ordered call fails to compile instead of wiring the wrong dependency.
   */
  public static UserProfileRepositoryFactory create(
      Provider<UserDao> userDaoProvider,
      Provider<BankCustomerDao> customerDaoProvider,
      Provider<BankAccountDao> accountDaoProvider,
      Provider<BankCardDao> cardDaoProvider,
      Provider<ProfileApi> profileApiProvider,
      Provider<ClubService> clubApiProvider,
      Provider<SecureStorage> secureStorageProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<ErrorMapper> errorMapperProvider) {
    return new UserProfileRepositoryFactory(userDaoProvider, customerDaoProvider, accountDaoProvider,
        cardDaoProvider, profileApiProvider, clubApiProvider, secureStorageProvider, deviceInfoProvider,
        errorMapperProvider);
  }

  /**
   * Java evaluates the arguments left to right, so the providers are asked in order from user DAO
   * to error mapper. If one throws, the later ones are never asked and no repository is built.
   */
  public static UserProfileRepository provide(
      Provider<UserDao> userDaoProvider,
      Provider<BankCustomerDao> customerDaoProvider,
      Provider<BankAccountDao> accountDaoProvider,
      Provider<BankCardDao> cardDaoProvider,
      Provider<ProfileApi> profileApiProvider,
      Provider<ClubService> clubApiProvider,
      Provider<SecureStorage> secureStorageProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<ErrorMapper> errorMapperProvider) {
    return new UserProfileRepository(
        userDaoProvider.get(),
        customerDaoProvider.get(),
        accountDaoProvider.get(),
        cardDaoProvider.get(),
        profileApiProvider.get(),
        clubApiProvider.get(),
        secureStorageProvider.get(),
        deviceInfoProvider.get(),
        errorMapperProvider.get());
  }

  @Override
  public UserProfileRepository get() {
    // Goes through the same static path as a direct provide() call, so both ways build the
    // repository identically.
    return provide(userDaoProvider, customerDaoProvider, accountDaoProvider, cardDaoProvider,
        profileApiProvider, clubApiProvider, secureStorageProvider, deviceInfoProvider,
        errorMapperProvider);
  }
}
