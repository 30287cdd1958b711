/*
 * Builds DynamicWidgetService for Dagger by pulling a Retrofit from its provider and passing it to
 * ServiceModule.provideDynamicWidgetService. A null return becomes a NullPointerException carrying
 * the fixed message, and nothing is kept, so each get() repeats both the provider lookup and the
 * module call.
 */
package co.dalvevel.izmb.di;

import static dagger.internal.Preconditions.checkNotNull;

import co.dalvevel.izmb.service2.DynamicWidgetService;
import dagger.internal.Factory;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class DynamicWidgetServiceFactory implements Factory<DynamicWidgetService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DynamicWidgetServiceFactory(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static DynamicWidgetServiceFactory create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new DynamicWidgetServiceFactory(module, retrofitProvider);
  }

  /**
   * Provider form: the Retrofit is fetched here, once per call, before the module runs.
   */
  public static DynamicWidgetService provideInstance(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return checkNotNull(module.provideDynamicWidgetService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Value form for callers that already resolved a Retrofit; same null check.
   */
  public static DynamicWidgetService provideChecked(ServiceModule module,
      Retrofit retrofit) {
    return checkNotNull(module.provideDynamicWidgetService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DynamicWidgetService get() {
    return provideInstance(module, retrofitProvider);
  }
}
