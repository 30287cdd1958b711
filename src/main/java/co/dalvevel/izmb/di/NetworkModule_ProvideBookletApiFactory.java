/*
 * Supplies BookletApi by reading a Retrofit from the provider and passing it to
 * ServiceModule.provideBookletApi, which creates the interface from it. get() goes through
 * provideInstance to proxyProvideBookletApi, and each call repeats the whole chain, because the
 * factory holds no instance.
 */
package co.dalvevel.izmb.di;

import co.dalvevel.izmb.service2.BookletApi;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class NetworkModule_ProvideBookletApiFactory implements Factory<BookletApi> {
    private final ServiceModule module;
    private final Provider<Retrofit> retrofitProvider;

    public NetworkModule_ProvideBookletApiFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static NetworkModule_ProvideBookletApiFactory create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        return new NetworkModule_ProvideBookletApiFactory(module, retrofitProvider);
    }

    public static BookletApi provideInstance(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        return proxyProvideBookletApi(module, retrofitProvider.get());
    }

    public static BookletApi proxyProvideBookletApi(ServiceModule module, Retrofit retrofit) {
        // A null from the module is turned into a NullPointerException with this message instead
        // of being returned.
        return Preconditions.checkNotNull(module.provideBookletApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public BookletApi get() {
        return provideInstance(module, retrofitProvider);
    }
}
