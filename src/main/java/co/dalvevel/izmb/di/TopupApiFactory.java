/*
 * Produces the TopupApi binding: a Retrofit from the provider goes to
 * NetworkModule.provideTopupApi, and a null from the module becomes an exception instead of an
 * injected value.
 */
package co.dalvevel.izmb.di;

import co.dalvevel.izmb.service2.TopupApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Factory for TopupApi with no caching. Every get() asks retrofitProvider for a Retrofit, then
 * calls the module.
 */
public final class TopupApiFactory implements Factory<TopupApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public TopupApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Static counterpart of the constructor; both only store the module and provider without
   * resolving anything.
   */
  public static TopupApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new TopupApiFactory(module, retrofitProvider);
  }

  /**
   * Delegates to the proxy method once the provider has supplied a Retrofit.
   */
  public static TopupApi provideTopupApi(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return proxyProvideTopupApi(module, retrofitProvider.get());
  }

  /**
   * Usable with an already resolved Retrofit; a null module result throws NullPointerException
   * with this message.
   */
  public static TopupApi proxyProvideTopupApi(NetworkModule module, Retrofit retrofit) {
    return Preconditions.checkNotNull(module.provideTopupApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TopupApi get() {
    return provideTopupApi(module, retrofitProvider);
  }
}
