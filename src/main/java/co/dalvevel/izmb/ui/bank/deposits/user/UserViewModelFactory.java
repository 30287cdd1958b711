/*
 * Dagger Factory that builds a UserViewModel from a Provider of UserProfileRepository. get
 * delegates to newInstance, which calls provider.get() each time, so every get returns a new
 * UserViewModel.
 */
package co.dalvevel.izmb.ui.bank.deposits.user;

import co.dalvevel.izmb.repository.UserProfileRepository;

import dagger.internal.Factory;

public final class UserViewModelFactory implements Factory<UserViewModel> {
  private final javax.inject.Provider<UserProfileRepository> provider;

  public UserViewModelFactory(javax.inject.Provider<UserProfileRepository> provider) {
    this.provider = provider;
  }

  public static UserViewModelFactory create(javax.inject.Provider<UserProfileRepository> provider) {
    return new UserViewModelFactory(provider);
  }

  public static UserViewModel newInstance(javax.inject.Provider<UserProfileRepository> provider) {
    return new UserViewModel(provider.get());
  }

  @Override
  public UserViewModel get() {
    return newInstance(provider);
  }
}
