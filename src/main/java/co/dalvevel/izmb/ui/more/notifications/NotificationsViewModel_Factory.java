/*
 * Creates NotificationsViewModel instances for Dagger. Each get() asks the repository provider for
 * a repository and passes it to a new view model, so whether repositories are shared depends on
 * that provider.
 */
package co.dalvevel.izmb.ui.more.notifications;

import co.dalvevel.izmb.repository.NotificationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsViewModel_Factory implements Factory<NotificationsViewModel> {
  private final Provider<NotificationRepository> repositoryProvider;

  public NotificationsViewModel_Factory(Provider<NotificationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NotificationsViewModel get() {
    return newInstance(repositoryProvider);
  }

  public static NotificationsViewModel_Factory create(Provider<NotificationRepository> repositoryProvider) {
    return new NotificationsViewModel_Factory(repositoryProvider);
  }

  /**
   * Static form of get(), usable without creating a factory.
   */
  public static NotificationsViewModel newInstance(Provider<NotificationRepository> repositoryProvider) {
    return new NotificationsViewModel(repositoryProvider.get());
  }
}
