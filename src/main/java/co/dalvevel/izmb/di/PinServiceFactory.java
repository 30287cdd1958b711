package co.dalvevel.izmb.di;

import co.dalvevel.izmb.service2.PinService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * PinService factory that keeps no instance. Every get() resolves a Retrofit and invokes the
 * module again.
 */
public final class PinServiceFactory implements Factory<PinService> {
  private final NetworkModule module;

  private final Provider<Retrofit> dependencyProvider;

  public PinServiceFactory(NetworkModule module, Provider<Retrofit> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  public static PinServiceFactory create(NetworkModule module,
      Provider<Retrofit> dependencyProvider) {
    return new PinServiceFactory(module, dependencyProvider);
  }

  public static PinService providePinService(NetworkModule module,
      Provider<Retrofit> dependencyProvider) {
    return proxyProvidePinService(module, dependencyProvider.get());
  }

  /**
   * Static path for a Retrofit already in hand. A null PinService from the module throws
   * NullPointerException.
   */
  public static PinService proxyProvidePinService(NetworkModule module, Retrofit dependency) {
    return Preconditions.checkNotNull(module.providePinService(dependency), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PinService get() {
    return providePinService(module, dependencyProvider);
  }
}
