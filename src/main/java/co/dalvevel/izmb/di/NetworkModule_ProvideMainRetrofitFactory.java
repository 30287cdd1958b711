/*
 * Supplies the main Retrofit by reading a Context and a ProfileSettings from their providers and
 * handing both to ServiceModule.provideMainRetrofit. The field and parameter named client carry
 * the ProfileSettings, which that method adds to its HTTP client as an interceptor. Each get()
 * calls both providers and the module again, so this factory by itself returns a newly built
 * Retrofit every time.
 */
package co.dalvevel.izmb.di;

import android.content.Context;

import co.dalvevel.izmb.service2.interceptor.ProfileSettings;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class NetworkModule_ProvideMainRetrofitFactory implements Factory<Retrofit> {
    private final ServiceModule module;
    private final Provider<Context> contextProvider;
    private final Provider<ProfileSettings> clientProvider;

    public NetworkModule_ProvideMainRetrofitFactory(ServiceModule module, Provider<Context> contextProvider, Provider<ProfileSettings> clientProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.clientProvider = clientProvider;
    }

    public static NetworkModule_ProvideMainRetrofitFactory create(ServiceModule module, Provider<Context> contextProvider, Provider<ProfileSettings> clientProvider) {
        return new NetworkModule_ProvideMainRetrofitFactory(module, contextProvider, clientProvider);
    }

    public static Retrofit provideInstance(ServiceModule module, Provider<Context> contextProvider, Provider<ProfileSettings> clientProvider) {
        // The context provider is read before the client provider, matching the argument order of
        // provideMainRetrofit.
        return proxyProvideMainRetrofit(module, contextProvider.get(), clientProvider.get());
    }

    public static Retrofit proxyProvideMainRetrofit(ServiceModule module, Context context, ProfileSettings client) {
        // A null from the module raises a NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideMainRetrofit(context, client), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Retrofit get() {
        return provideInstance(module, contextProvider, clientProvider);
    }
}
