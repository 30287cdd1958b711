package co.dalvevel.izmb.ui.bank.deposits.user;

import co.dalvevel.izmb.repository.UserProfileRepository;

import i.b.c;

/**
 * Every get() call builds a new UserViewModel with the repository taken from the provider, so this
 * factory never keeps an instance.
 */
public final class UserViewModelFactory implements c<UserViewModel> {
  private final k.a.a<UserProfileRepository> provider;

  public UserViewModelFactory(k.a.a<UserProfileRepository> provider) {
    this.provider = provider;
  }

  public static UserViewModelFactory create(k.a.a<UserProfileRepository> provider) {
    return new UserViewModelFactory(provider);
  }

  public static UserViewModel newInstance(k.a.a<UserProfileRepository> provider) {
    return new UserViewModel(provider.get());
  }

  @Override
  public UserViewModel get() {
    return newInstance(provider);
  }
}
