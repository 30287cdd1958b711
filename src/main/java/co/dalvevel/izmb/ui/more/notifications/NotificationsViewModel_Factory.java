package co.dalvevel.izmb.ui.more.notifications;

import co.dalvevel.izmb.repository.NotificationRepository;

import i.b.c;

import k.a.a;

public final class NotificationsViewModel_Factory implements c<NotificationsViewModel> {
  private final a<NotificationRepository> repositoryProvider;

  public NotificationsViewModel_Factory(a<NotificationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NotificationsViewModel get() {
    // Each call builds a new view model.
    return newInstance(repositoryProvider);
  }

  public static NotificationsViewModel_Factory create(a<NotificationRepository> repositoryProvider) {
    return new NotificationsViewModel_Factory(repositoryProvider);
  }

  public static NotificationsViewModel newInstance(a<NotificationRepository> repositoryProvider) {
    // The repository is taken from the provider at creation time, not when the factory is
    // constructed.
    return new NotificationsViewModel(repositoryProvider.get());
  }
}
