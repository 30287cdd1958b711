/*
 * Builds LogoutViewModel instances for injection: create() wraps a repository provider, and each
 * get() goes through newInstance, which asks that provider for a repository at that moment and
 * hands it to the view model's constructor.
 */
package co.dalvevel.izmb.ui.more;

import co.dalvevel.izmb.repository.UserProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoutViewModel_Factory implements Factory<LogoutViewModel> {
  private final Provider<UserProfileRepository> repoProvider;

  public LogoutViewModel_Factory(Provider<UserProfileRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  public static LogoutViewModel_Factory create(Provider<UserProfileRepository> repoProvider) {
    return new LogoutViewModel_Factory(repoProvider);
  }

  @Override
  public LogoutViewModel get() {
    return newInstance(repoProvider);
  }

  /**
   * The provider is asked once per call, so each view model gets whatever repository the provider
   * returns on that call.
   */
  public static LogoutViewModel newInstance(Provider<UserProfileRepository> repoProvider) {
    return new LogoutViewModel(repoProvider.get());
  }
}
