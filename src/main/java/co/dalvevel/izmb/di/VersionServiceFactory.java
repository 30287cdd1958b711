/*
 * Produces the VersionService binding by passing the Retrofit from retrofitProvider to
 * NetworkModule.provideVersionService; a null from the module is turned into an exception instead
 * of being injected.
 */
package co.dalvevel.izmb.di;

import co.dalvevel.izmb.service2.VersionService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Unscoped factory for VersionService. Each get() pulls a Retrofit from retrofitProvider and
 * calls provideVersionService anew.
 */
public final class VersionServiceFactory implements Factory<VersionService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public VersionServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Static counterpart of the constructor; both only keep the module and provider, resolving
   * nothing until a lookup occurs.
   */
  public static VersionServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new VersionServiceFactory(module, retrofitProvider);
  }

  /**
   * Asks the provider for a Retrofit first, then hands it to the proxy method.
   */
  public static VersionService provideVersionService(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return proxyProvideVersionService(module, retrofitProvider.get());
  }

  /**
   * Usable with an already resolved Retrofit so callers can bypass the provider; a null result
   * throws NullPointerException carrying this message.
   */
  public static VersionService proxyProvideVersionService(NetworkModule module, Retrofit retrofit) {
    return Preconditions.checkNotNull(module.provideVersionService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public VersionService get() {
    return provideVersionService(module, retrofitProvider);
  }
}
