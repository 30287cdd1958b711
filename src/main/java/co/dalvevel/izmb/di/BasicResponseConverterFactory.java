/*
 * Adapts ServiceModule.provideBasicResponseConverter to Dagger's Factory interface. get() resolves
 * the Retrofit provider at call time and passes the result to the module. The two static helpers
 * let callers do the same either with a provider or with a Retrofit they already hold. Both paths
 * reject a null converter with NullPointerException.
 */
package co.dalvevel.izmb.di;

import static dagger.internal.Preconditions.checkNotNull;

import co.dalvevel.izmb.model.BasicResponse;
import dagger.internal.Factory;
import javax.inject.Provider;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Supplies a Retrofit Converter from ResponseBody to BasicResponse, built by
 * module.provideBasicResponseConverter from the Retrofit instance.
 */
public final class BasicResponseConverterFactory implements Factory<Converter<ResponseBody, BasicResponse>> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public BasicResponseConverterFactory(
      ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Does the same as the constructor. Neither checks its arguments, so a null module or a null
   * provider fails only when get() first runs.
   */
  public static BasicResponseConverterFactory create(
      ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new BasicResponseConverterFactory(module, retrofitProvider);
  }

  public static Converter<ResponseBody, BasicResponse> provideInstance(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    // The Retrofit provider is resolved on every call. A null converter throws
    // NullPointerException with this message.
    return checkNotNull(module.provideBasicResponseConverter(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Applies the same null check as provideInstance but takes a Retrofit that is already resolved,
   * so no provider is asked.
   */
  public static Converter<ResponseBody, BasicResponse> provideChecked(ServiceModule module, Retrofit retrofit) {
    return checkNotNull(module.provideBasicResponseConverter(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Delegates to provideInstance on every call. Any caching comes from whatever wraps this
   * factory, such as the DoubleCheck used by the component.
   */
  @Override
  public Converter<ResponseBody, BasicResponse> get() {
    return provideInstance(module, retrofitProvider);
  }
}
