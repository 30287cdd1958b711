/*
 * Builds UrlApi from a Context and ProfileSettings, each resolved from its own provider and passed
 * to NetworkModule.provideUrlApi; this factory takes no Retrofit, unlike the service factories
 * built on retrofitProvider, and rejects a null module result.
 */
package co.dalvevel.izmb.di;

import android.content.Context;
import co.dalvevel.izmb.service2.UrlApi;
import co.dalvevel.izmb.service2.interceptor.ProfileSettings;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UrlApiFactory implements Factory<UrlApi> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the ProfileSettings handed to the module as its config argument.
   */
  private final Provider<ProfileSettings> configProvider;

  public UrlApiFactory(NetworkModule module, Provider<Context> contextProvider,
      Provider<ProfileSettings> configProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
  }

  public static UrlApiFactory create(NetworkModule module,
      Provider<Context> contextProvider, Provider<ProfileSettings> configProvider) {
    return new UrlApiFactory(module, contextProvider, configProvider);
  }

  public static UrlApi provideUrlApi(NetworkModule module, Provider<Context> contextProvider,
      Provider<ProfileSettings> configProvider) {
    // Both providers are queried on every call, context first and then config, following Java's
    // left-to-right argument evaluation.
    return proxyProvideUrlApi(module, contextProvider.get(), configProvider.get());
  }

  public static UrlApi proxyProvideUrlApi(NetworkModule module, Context context,
      ProfileSettings config) {
    // A null from the module throws NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(module.provideUrlApi(context, config), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * No caching: each request repeats both provider lookups and the module call.
   */
  @Override
  public UrlApi get() {
    return provideUrlApi(module, contextProvider, configProvider);
  }
}
