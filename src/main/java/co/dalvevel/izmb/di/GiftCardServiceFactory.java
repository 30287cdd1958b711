/*
 * Supplies GiftCardService by resolving a Retrofit from retrofitProvider and passing it to
 * NetworkModule.provideGiftCardService, rejecting a null result.
 */
package co.dalvevel.izmb.di;

import co.dalvevel.izmb.service2.GiftCardService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class GiftCardServiceFactory implements Factory<GiftCardService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public GiftCardServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Static counterpart of the constructor; building the factory resolves nothing, the Retrofit is
   * fetched only on lookup.
   */
  public static GiftCardServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new GiftCardServiceFactory(module, retrofitProvider);
  }

  /**
   * Calls retrofitProvider.get() every time, then delegates to the proxy method.
   */
  public static GiftCardService provideGiftCardService(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return proxyProvideGiftCardService(module, retrofitProvider.get());
  }

  /**
   * With a ready Retrofit, calls the module; a null return throws NullPointerException with this
   * message.
   */
  public static GiftCardService proxyProvideGiftCardService(NetworkModule module, Retrofit retrofit) {
    return Preconditions.checkNotNull(module.provideGiftCardService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GiftCardService get() {
    return provideGiftCardService(module, retrofitProvider);
  }
}
