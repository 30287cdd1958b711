package co.dalvevel.izmb.di;

import co.dalvevel.izmb.service2.BranchApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Unscoped factory for BranchApi. Every get() pulls a fresh Retrofit from dependencyProvider and
 * calls the module again.
 */
public final class BranchApiFactory implements Factory<BranchApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> dependencyProvider;

  public BranchApiFactory(NetworkModule module, Provider<Retrofit> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  public static BranchApiFactory create(NetworkModule module,
      Provider<Retrofit> dependencyProvider) {
    return new BranchApiFactory(module, dependencyProvider);
  }

  public static BranchApi provideBranchApi(NetworkModule module, Provider<Retrofit> dependencyProvider) {
    return proxyProvideBranchApi(module, dependencyProvider.get());
  }

  /**
   * Entry point for callers that already hold a Retrofit. A null BranchApi from the module throws
   * NullPointerException.
   */
  public static BranchApi proxyProvideBranchApi(NetworkModule module, Retrofit dependency) {
    return Preconditions.checkNotNull(module.provideBranchApi(dependency), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BranchApi get() {
    return provideBranchApi(module, dependencyProvider);
  }
}
