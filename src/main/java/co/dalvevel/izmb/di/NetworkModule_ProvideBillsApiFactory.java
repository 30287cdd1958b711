/*
 * Supplies BillsApi by asking the provider for a Retrofit and passing it to
 * ServiceModule.provideBillsApi, which creates the service interface from that Retrofit. get(),
 * provideInstance and proxyProvideBillsApi form one chain, and each call runs the whole chain
 * again, because nothing is cached here.
 */
package co.dalvevel.izmb.di;

import co.dalvevel.izmb.service2.BillsApi;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class NetworkModule_ProvideBillsApiFactory implements Factory<BillsApi> {
    private final ServiceModule module;
    private final Provider<Retrofit> retrofitProvider;

    public NetworkModule_ProvideBillsApiFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static NetworkModule_ProvideBillsApiFactory create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        return new NetworkModule_ProvideBillsApiFactory(module, retrofitProvider);
    }

    public static BillsApi provideInstance(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        return proxyProvideBillsApi(module, retrofitProvider.get());
    }

    public static BillsApi proxyProvideBillsApi(ServiceModule module, Retrofit retrofit) {
        // A null from the module fails here with a NullPointerException carrying this message, so
        // null never reaches the consumer.
        return Preconditions.checkNotNull(module.provideBillsApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public BillsApi get() {
        return provideInstance(module, retrofitProvider);
    }
}
