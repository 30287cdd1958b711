/*
 * Supplies IbanApi by reading a Retrofit from the provider and handing it to
 * ServiceModule.provideIbanApi, which creates the interface from it. get() runs provideInstance
 * and then proxyProvideIbanApi, and each call repeats that chain, because the factory keeps no
 * result.
 */
package co.dalvevel.izmb.di;

import co.dalvevel.izmb.service2.IbanApi;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class NetworkModule_ProvideIbanApiFactory implements Factory<IbanApi> {
    private final ServiceModule module;
    private final Provider<Retrofit> retrofitProvider;

    public NetworkModule_ProvideIbanApiFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static NetworkModule_ProvideIbanApiFactory create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        return new NetworkModule_ProvideIbanApiFactory(module, retrofitProvider);
    }

    public static IbanApi provideInstance(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        return proxyProvideIbanApi(module, retrofitProvider.get());
    }

    public static IbanApi proxyProvideIbanApi(ServiceModule module, Retrofit retrofit) {
        // A null from the module raises a NullPointerException with this message rather than being
        // passed on.
        return Preconditions.checkNotNull(module.provideIbanApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public IbanApi get() {
        return provideInstance(module, retrofitProvider);
    }
}
