/*
 * Makes DeviceSessionViewModel objects from a provider of UserProfileRepository. get and
 * newInstance both read the provider at call time and build a new view model, so each call gives a
 * fresh instance holding whatever repository the provider returns then. create wraps a provider in
 * a new factory.
 */
package co.dalvevel.izmb.ui.more.sessions;

import co.dalvevel.izmb.repository.UserProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceSessionViewModelFactory implements Factory<DeviceSessionViewModel> {
  private final Provider<UserProfileRepository> repositoryProvider;

  public DeviceSessionViewModelFactory(Provider<UserProfileRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeviceSessionViewModel get() {
    return newInstance(repositoryProvider);
  }

  public static DeviceSessionViewModelFactory create(Provider<UserProfileRepository> repositoryProvider) {
    return new DeviceSessionViewModelFactory(repositoryProvider);
  }

  public static DeviceSessionViewModel newInstance(Provider<UserProfileRepository> repositoryProvider) {
    return new DeviceSessionViewModel(repositoryProvider.get());
  }
}
