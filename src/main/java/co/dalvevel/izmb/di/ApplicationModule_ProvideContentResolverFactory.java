/*
 * Supplies a ContentResolver by asking the provider for the Application and passing it to
 * ApplicationModule.provideContentResolver. Each get() repeats that work, because the factory
 * keeps no instance of its own.
 */
package co.dalvevel.izmb.di;

import android.app.Application;
import android.content.ContentResolver;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideContentResolverFactory implements Factory<ContentResolver> {
    private final ApplicationModule module;
    private final Provider<Application> applicationProvider;

    public ApplicationModule_ProvideContentResolverFactory(ApplicationModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static ApplicationModule_ProvideContentResolverFactory create(ApplicationModule module, Provider<Application> applicationProvider) {
        return new ApplicationModule_ProvideContentResolverFactory(module, applicationProvider);
    }

    /**
     * Static path that builds a value without a factory object; the provider is read on every
     * call.
     */
    public static ContentResolver provideInstance(ApplicationModule module, Provider<Application> applicationProvider) {
        return proxyProvideContentResolver(module, applicationProvider.get());
    }

    public static ContentResolver proxyProvideContentResolver(ApplicationModule module, Application application) {
        // checkNotNull turns a null result from the module into a NullPointerException with the
        // given message, so null never reaches a consumer.
        return Preconditions.checkNotNull(module.provideContentResolver(application), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ContentResolver get() {
        return provideInstance(module, applicationProvider);
    }
}
