/*
 * Supplies PushApi from a Context alone, because ServiceModule.providePushApi takes a Context and
 * builds its own Retrofit rather than receiving one. Each get() reads the provider and calls the
 * module again, because nothing is cached in the factory.
 */
package co.dalvevel.izmb.di;

import android.content.Context;

import co.dalvevel.izmb.service2.PushApi;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvidePushApiFactory implements Factory<PushApi> {
    private final ServiceModule module;
    private final Provider<Context> contextProvider;

    public NetworkModule_ProvidePushApiFactory(ServiceModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static NetworkModule_ProvidePushApiFactory create(ServiceModule module, Provider<Context> contextProvider) {
        return new NetworkModule_ProvidePushApiFactory(module, contextProvider);
    }

    public static PushApi provideInstance(ServiceModule module, Provider<Context> contextProvider) {
        return proxyProvidePushApi(module, contextProvider.get());
    }

    public static PushApi proxyProvidePushApi(ServiceModule module, Context context) {
        // A null from the module is rejected with a NullPointerException carrying this message.
        return Preconditions.checkNotNull(module.providePushApi(context), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PushApi get() {
        return provideInstance(module, contextProvider);
    }
}
