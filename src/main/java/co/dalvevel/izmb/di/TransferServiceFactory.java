/*
 * Produces the TransferService binding by feeding the Retrofit from retrofitProvider into
 * NetworkModule.provideTransferService; a null from the module is turned into an exception rather
 * than injected.
 */
package co.dalvevel.izmb.di;

import co.dalvevel.izmb.service2.TransferService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Unscoped factory for TransferService. Every get() asks retrofitProvider for a Retrofit and
 * calls the module anew.
 */
public final class TransferServiceFactory implements Factory<TransferService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public TransferServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Static counterpart of the constructor; both only keep the module and provider, resolving
   * nothing until a lookup occurs.
   */
  public static TransferServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new TransferServiceFactory(module, retrofitProvider);
  }

  /**
   * Resolves the provider first, then passes the Retrofit on to the proxy method.
   */
  public static TransferService provideTransferService(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return proxyProvideTransferService(module, retrofitProvider.get());
  }

  /**
   * Works with an already resolved Retrofit so callers can skip the provider; a null return throws
   * NullPointerException with this message.
   */
  public static TransferService proxyProvideTransferService(NetworkModule module, Retrofit retrofit) {
    return Preconditions.checkNotNull(module.provideTransferService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TransferService get() {
    return provideTransferService(module, retrofitProvider);
  }
}
