/*
 * Supplies CardApi to the graph: the Retrofit from retrofitProvider is handed to
 * NetworkModule.provideCardApi and a null result is rejected.
 */
package co.dalvevel.izmb.di;

import co.dalvevel.izmb.service2.CardApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class CardApiFactory implements Factory<CardApi> {
  private final NetworkModule module;

  /**
   * Queried once per lookup; the factory stores only this reference, never a Retrofit.
   */
  private final Provider<Retrofit> retrofitProvider;

  public CardApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static CardApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CardApiFactory(module, retrofitProvider);
  }

  /**
   * Resolves the provider on every call, so nothing is cached between lookups.
   */
  public static CardApi provideCardApi(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return proxyProvideCardApi(module, retrofitProvider.get());
  }

  /**
   * Variant taking a ready Retrofit; a null from the module raises NullPointerException with this
   * message.
   */
  public static CardApi proxyProvideCardApi(NetworkModule module, Retrofit retrofit) {
    return Preconditions.checkNotNull(module.provideCardApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CardApi get() {
    return provideCardApi(module, retrofitProvider);
  }
}
