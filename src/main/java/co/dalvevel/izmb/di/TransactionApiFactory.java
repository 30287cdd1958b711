package co.dalvevel.izmb.di;

import co.dalvevel.izmb.service2.TransactionApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Unscoped factory for TransactionApi. Every get() pulls a Retrofit from dependencyProvider and
 * invokes provideTransactionApi anew.
 */
public final class TransactionApiFactory implements Factory<TransactionApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> dependencyProvider;

  public TransactionApiFactory(NetworkModule module, Provider<Retrofit> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  public static TransactionApiFactory create(NetworkModule module,
      Provider<Retrofit> dependencyProvider) {
    return new TransactionApiFactory(module, dependencyProvider);
  }

  public static TransactionApi provideTransactionApi(NetworkModule module,
      Provider<Retrofit> dependencyProvider) {
    return proxyProvideTransactionApi(module, dependencyProvider.get());
  }

  /**
   * Accepts a resolved Retrofit directly. A null TransactionApi from the module throws
   * NullPointerException with the message below.
   */
  public static TransactionApi proxyProvideTransactionApi(NetworkModule module, Retrofit dependency) {
    return Preconditions.checkNotNull(module.provideTransactionApi(dependency), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TransactionApi get() {
    return provideTransactionApi(module, dependencyProvider);
  }
}
