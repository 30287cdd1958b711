package co.dalvevel.izmb.di;

import static dagger.internal.Preconditions.checkNotNull;

import co.dalvevel.izmb.service2.DynamicWidgetService;
import dagger.internal.Factory;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Supplies DynamicWidgetService by passing the Retrofit instance to
 * module.provideDynamicWidgetService. It holds no instance between calls.
 */
public final class DynamicWidgetServiceFactory implements Factory<DynamicWidgetService> {
  private final ServiceModule module;

  private final Provider<Retrofit> sessionProvider;

  public DynamicWidgetServiceFactory(ServiceModule module,
      Provider<Retrofit> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  public static DynamicWidgetServiceFactory create(ServiceModule module,
      Provider<Retrofit> sessionProvider) {
    return new DynamicWidgetServiceFactory(module, sessionProvider);
  }

  public static DynamicWidgetService provideInstance(ServiceModule module,
      Provider<Retrofit> sessionProvider) {
    // The Retrofit provider is resolved on each call. A null service throws NullPointerException
    // with this message.
    return checkNotNull(module.provideDynamicWidgetService(sessionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DynamicWidgetService provideChecked(ServiceModule module,
      Retrofit session) {
    return checkNotNull(module.provideDynamicWidgetService(session), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DynamicWidgetService get() {
    return provideInstance(module, sessionProvider);
  }
}
