/*
 * Supplies PeyvandApi by reading a Retrofit from the provider and passing it to
 * ServiceModule.providePeyvandApi, which creates the interface from it. get() runs provideInstance
 * and then proxyProvidePeyvandApi, and each call repeats that chain, because the factory holds no
 * instance of its own.
 */
package co.dalvevel.izmb.di;

import co.dalvevel.izmb.service2.PeyvandApi;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class NetworkModule_ProvidePeyvandApiFactory implements Factory<PeyvandApi> {
    private final ServiceModule module;
    private final Provider<Retrofit> retrofitProvider;

    public NetworkModule_ProvidePeyvandApiFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static NetworkModule_ProvidePeyvandApiFactory create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        return new NetworkModule_ProvidePeyvandApiFactory(module, retrofitProvider);
    }

    public static PeyvandApi provideInstance(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        return proxyProvidePeyvandApi(module, retrofitProvider.get());
    }

    public static PeyvandApi proxyProvidePeyvandApi(ServiceModule module, Retrofit retrofit) {
        // A null from the module becomes a NullPointerException with this message instead of a
        // returned null.
        return Preconditions.checkNotNull(module.providePeyvandApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PeyvandApi get() {
        return provideInstance(module, retrofitProvider);
    }
}
