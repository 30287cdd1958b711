/*
 * Supplies PinService by handing the Retrofit from retrofitProvider to
 * NetworkModule.providePinService and refusing a null result from the module.
 */
package co.dalvevel.izmb.di;

import co.dalvevel.izmb.service2.PinService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class PinServiceFactory implements Factory<PinService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public PinServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Static counterpart of the constructor; creating the factory resolves nothing, the Retrofit is
   * pulled only on lookup.
   */
  public static PinServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new PinServiceFactory(module, retrofitProvider);
  }

  /**
   * Resolves a Retrofit from the provider on each call and delegates to the proxy method.
   */
  public static PinService providePinService(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return proxyProvidePinService(module, retrofitProvider.get());
  }

  /**
   * Takes a ready Retrofit; a null module result throws NullPointerException carrying this
   * message.
   */
  public static PinService proxyProvidePinService(NetworkModule module, Retrofit retrofit) {
    return Preconditions.checkNotNull(module.providePinService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PinService get() {
    return providePinService(module, retrofitProvider);
  }
}
