/*
 * Produces the TransactionApi binding: the Retrofit obtained from retrofitProvider is passed to
 * NetworkModule.provideTransactionApi, and a null module result is turned into an exception rather
 * than injected.
 */
package co.dalvevel.izmb.di;

import co.dalvevel.izmb.service2.TransactionApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Unscoped factory for TransactionApi. Every get() pulls a Retrofit from retrofitProvider and
 * invokes provideTransactionApi anew.
 */
public final class TransactionApiFactory implements Factory<TransactionApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public TransactionApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Static counterpart of the constructor; both store the module and provider only, leaving all
   * resolution to lookup time.
   */
  public static TransactionApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new TransactionApiFactory(module, retrofitProvider);
  }

  /**
   * Resolves the provider first, then hands the resulting Retrofit to the proxy method.
   */
  public static TransactionApi provideTransactionApi(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return proxyProvideTransactionApi(module, retrofitProvider.get());
  }

  /**
   * Accepts a Retrofit already in hand, letting callers bypass the provider; a null return throws
   * NullPointerException carrying this message.
   */
  public static TransactionApi proxyProvideTransactionApi(NetworkModule module, Retrofit retrofit) {
    return Preconditions.checkNotNull(module.provideTransactionApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TransactionApi get() {
    return provideTransactionApi(module, retrofitProvider);
  }
}
