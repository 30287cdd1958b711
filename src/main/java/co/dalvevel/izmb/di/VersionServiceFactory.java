package co.dalvevel.izmb.di;

import co.dalvevel.izmb.service2.VersionService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Unscoped factory for VersionService. Each get() pulls a Retrofit from dependencyProvider and
 * calls provideVersionService anew.
 */
public final class VersionServiceFactory implements Factory<VersionService> {
  private final NetworkModule module;

  private final Provider<Retrofit> dependencyProvider;

  public VersionServiceFactory(NetworkModule module, Provider<Retrofit> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  public static VersionServiceFactory create(NetworkModule module,
      Provider<Retrofit> dependencyProvider) {
    return new VersionServiceFactory(module, dependencyProvider);
  }

  public static VersionService provideVersionService(NetworkModule module,
      Provider<Retrofit> dependencyProvider) {
    return proxyProvideVersionService(module, dependencyProvider.get());
  }

  /**
   * Accepts a resolved Retrofit directly. A null VersionService from the module throws
   * NullPointerException with the message below.
   */
  public static VersionService proxyProvideVersionService(NetworkModule module, Retrofit dependency) {
    return Preconditions.checkNotNull(module.provideVersionService(dependency), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public VersionService get() {
    return provideVersionService(module, dependencyProvider);
  }
}
