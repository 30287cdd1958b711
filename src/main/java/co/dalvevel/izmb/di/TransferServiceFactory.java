package co.dalvevel.izmb.di;

import co.dalvevel.izmb.service2.TransferService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Unscoped factory for TransferService. Every get() asks dependencyProvider for a Retrofit and
 * calls the module anew.
 */
public final class TransferServiceFactory implements Factory<TransferService> {
  private final NetworkModule module;

  private final Provider<Retrofit> dependencyProvider;

  public TransferServiceFactory(NetworkModule module, Provider<Retrofit> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  public static TransferServiceFactory create(NetworkModule module,
      Provider<Retrofit> dependencyProvider) {
    return new TransferServiceFactory(module, dependencyProvider);
  }

  public static TransferService provideTransferService(NetworkModule module,
      Provider<Retrofit> dependencyProvider) {
    return proxyProvideTransferService(module, dependencyProvider.get());
  }

  /**
   * Used when the Retrofit is already at hand. If the module returns null, NullPointerException is
   * thrown with the message below.
   */
  public static TransferService proxyProvideTransferService(NetworkModule module, Retrofit dependency) {
    return Preconditions.checkNotNull(module.provideTransferService(dependency), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TransferService get() {
    return provideTransferService(module, dependencyProvider);
  }
}
