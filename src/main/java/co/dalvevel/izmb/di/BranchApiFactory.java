/*
 * Produces the BranchApi binding by passing a Retrofit to NetworkModule.provideBranchApi; a null
 * from the module becomes an exception instead of an injected value.
 */
package co.dalvevel.izmb.di;

import co.dalvevel.izmb.service2.BranchApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Unscoped factory for BranchApi. Every get() pulls a fresh Retrofit from retrofitProvider and
 * calls the module again.
 */
public final class BranchApiFactory implements Factory<BranchApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public BranchApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Static counterpart of the constructor; both only store the module and provider, and no
   * Retrofit is resolved until a lookup happens.
   */
  public static BranchApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new BranchApiFactory(module, retrofitProvider);
  }

  public static BranchApi provideBranchApi(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return proxyProvideBranchApi(module, retrofitProvider.get());
  }

  /**
   * Accepts an already resolved Retrofit so callers can skip the provider; a null module result
   * throws NullPointerException carrying this message.
   */
  public static BranchApi proxyProvideBranchApi(NetworkModule module, Retrofit retrofit) {
    return Preconditions.checkNotNull(module.provideBranchApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BranchApi get() {
    return provideBranchApi(module, retrofitProvider);
  }
}
