/*
 * Supplies ProfileApi by reading a Retrofit from the provider and passing it to
 * ServiceModule.provideProfileApi, which creates the interface from it. get() runs provideInstance
 * and then proxyProvideProfileApi, and each call repeats that chain, because the factory holds no
 * instance of its own.
 */
package co.dalvevel.izmb.di;

import co.dalvevel.izmb.service2.ProfileApi;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class NetworkModule_ProvideProfileApiFactory implements Factory<ProfileApi> {
    private final ServiceModule module;
    private final Provider<Retrofit> retrofitProvider;

    public NetworkModule_ProvideProfileApiFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static NetworkModule_ProvideProfileApiFactory create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        return new NetworkModule_ProvideProfileApiFactory(module, retrofitProvider);
    }

    public static ProfileApi provideInstance(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        return proxyProvideProfileApi(module, retrofitProvider.get());
    }

    public static ProfileApi proxyProvideProfileApi(ServiceModule module, Retrofit retrofit) {
        // A null from the module becomes a NullPointerException with this message instead of a
        // returned null.
        return Preconditions.checkNotNull(module.provideProfileApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ProfileApi get() {
        return provideInstance(module, retrofitProvider);
    }
}
