/*
 * Dagger factory for NotificationRepository. It holds providers for the notification service, the
 * URL service and the error mapper. get() delegates to newInstance, which resolves each provider
 * once per call and builds a new repository, so nothing is cached in this class.
 */
package co.dalvevel.izmb.repository;

import co.dalvevel.izmb.service2.NotificationService;
import co.dalvevel.izmb.service2.UrlApi;
import co.dalvevel.izmb.service2.error.ErrorMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationRepositoryFactory implements Factory<NotificationRepository> {
  private final Provider<NotificationService> notificationApiProvider;

  private final Provider<UrlApi> urlApiProvider;

  private final Provider<ErrorMapper> errorMapperProvider;

  /**
   * Only stores the providers, and resolving them is deferred until get().
   */
  public NotificationRepositoryFactory(Provider<NotificationService> notificationApiProvider,
      Provider<UrlApi> urlApiProvider, Provider<ErrorMapper> errorMapperProvider) {
    this.notificationApiProvider = notificationApiProvider;
    this.urlApiProvider = urlApiProvider;
    this.errorMapperProvider = errorMapperProvider;
  }

  public static NotificationRepositoryFactory create(Provider<NotificationService> notificationApiProvider,
      Provider<UrlApi> urlApiProvider, Provider<ErrorMapper> errorMapperProvider) {
    return new NotificationRepositoryFactory(notificationApiProvider, urlApiProvider, errorMapperProvider);
  }

  public static NotificationRepository newInstance(Provider<NotificationService> notificationApiProvider,
      Provider<UrlApi> urlApiProvider, Provider<ErrorMapper> errorMapperProvider) {
    // The URL service provider supplies the repository's detail service, so the argument order
    // must stay notification service, URL service, error mapper.
    return new NotificationRepository(notificationApiProvider.get(), urlApiProvider.get(), errorMapperProvider.get());
  }

  @Override
  public NotificationRepository get() {
    return newInstance(notificationApiProvider, urlApiProvider, errorMapperProvider);
  }
}
