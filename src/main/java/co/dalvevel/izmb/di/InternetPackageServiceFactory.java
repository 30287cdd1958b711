/*
 * Builds InternetPackageService for Dagger by pulling a Retrofit from its provider and passing it
 * to ServiceModule.provideInternetPackageService. A null return becomes a NullPointerException
 * with the fixed message, and no result is kept, so each get() repeats the provider lookup and the
 * module call.
 */
package co.dalvevel.izmb.di;

import static dagger.internal.Preconditions.checkNotNull;

import co.dalvevel.izmb.service2.InternetPackageService;
import dagger.internal.Factory;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class InternetPackageServiceFactory implements Factory<InternetPackageService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public InternetPackageServiceFactory(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static InternetPackageServiceFactory create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new InternetPackageServiceFactory(module, retrofitProvider);
  }

  /**
   * Provider form: the Retrofit is resolved here on every call, before the module runs, and the
   * result is null-checked.
   */
  public static InternetPackageService provideInstance(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return checkNotNull(module.provideInternetPackageService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Value form for callers that already resolved a Retrofit; no provider is consulted.
   */
  public static InternetPackageService provideChecked(ServiceModule module,
      Retrofit retrofit) {
    return checkNotNull(module.provideInternetPackageService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public InternetPackageService get() {
    return provideInstance(module, retrofitProvider);
  }
}
