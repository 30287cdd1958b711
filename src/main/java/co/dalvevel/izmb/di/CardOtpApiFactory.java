/*
 * Supplies CardOtpApi by handing the Retrofit from retrofitProvider to
 * NetworkModule.provideCardOtpApi and refusing a null result from the module.
 */
package co.dalvevel.izmb.di;

import co.dalvevel.izmb.service2.CardOtpApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class CardOtpApiFactory implements Factory<CardOtpApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CardOtpApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Static counterpart of the constructor; creating the factory resolves nothing, the Retrofit is
   * fetched only on lookup.
   */
  public static CardOtpApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CardOtpApiFactory(module, retrofitProvider);
  }

  /**
   * Asks the provider for a Retrofit on each call, then delegates to the proxy method.
   */
  public static CardOtpApi provideCardOtpApi(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return proxyProvideCardOtpApi(module, retrofitProvider.get());
  }

  /**
   * With a Retrofit already in hand, calls the module; a null return throws NullPointerException
   * with this message.
   */
  public static CardOtpApi proxyProvideCardOtpApi(NetworkModule module, Retrofit retrofit) {
    return Preconditions.checkNotNull(module.provideCardOtpApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CardOtpApi get() {
    return provideCardOtpApi(module, retrofitProvider);
  }
}
