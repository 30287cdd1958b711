package co.dalvevel.izmb.repository;

import co.dalvevel.izmb.service2.NotificationService;
import co.dalvevel.izmb.service2.UrlApi;
import co.dalvevel.izmb.service2.common.ErrorMapper;

import i.b.c;

import k.a.a;

/**
 * Builds NotificationRepository instances from three held arguments.
 */
public final class NotificationRepositoryFactory implements c<NotificationRepository> {
  private final a<NotificationService> notificationApiProvider;

  private final a<UrlApi> detailApiProvider;

  private final a<ErrorMapper> errorMapperProvider;

  public NotificationRepositoryFactory(a<NotificationService> notificationApiProvider,
      a<UrlApi> detailApiProvider, a<ErrorMapper> errorMapperProvider) {
    this.notificationApiProvider = notificationApiProvider;
    this.detailApiProvider = detailApiProvider;
    this.errorMapperProvider = errorMapperProvider;
  }

  public static NotificationRepositoryFactory create(a<NotificationService> notificationApiProvider,
      a<UrlApi> detailApiProvider, a<ErrorMapper> errorMapperProvider) {
    return new NotificationRepositoryFactory(notificationApiProvider, detailApiProvider, errorMapperProvider);
  }

  /**
   * Calls get() on each argument in constructor order: notification service, URL API, error
   * mapper.
   */
  public static NotificationRepository newInstance(a<NotificationService> notificationApiProvider,
      a<UrlApi> detailApiProvider, a<ErrorMapper> errorMapperProvider) {
    return new NotificationRepository(notificationApiProvider.get(), detailApiProvider.get(), errorMapperProvider.get());
  }

  /**
   * Each call returns a new NotificationRepository, and nothing is cached between calls.
   */
  @Override
  public NotificationRepository get() {
    return newInstance(notificationApiProvider, detailApiProvider, errorMapperProvider);
  }
}
