/*
 * The work passes through three methods: get() hands the stored fields to
 * provideNotificationService, that method resolves the Retrofit provider, and
 * proxyProvideNotificationService asks the module for the service and rejects null before
 * returning it.
 */
package co.dalvevel.izmb.di;

import co.dalvevel.izmb.service2.NotificationService;

/**
 * Builds NotificationService through ServiceModule.provideNotificationService from the retrofitProvider value.
 * Nothing is cached, so each get() repeats the call.
 */
public final class NotificationServiceFactory implements dagger.internal.Factory<NotificationService> {
    private final ServiceModule module;

    /**
     * Queried only inside provideNotificationService, once per get().
     */
    private final javax.inject.Provider<retrofit2.Retrofit> retrofitProvider;

    public NotificationServiceFactory(ServiceModule module, javax.inject.Provider<retrofit2.Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public NotificationService get() {
        return provideNotificationService(module, retrofitProvider);
    }

    public static NotificationServiceFactory create(ServiceModule module,
                                                javax.inject.Provider<retrofit2.Retrofit> retrofitProvider) {
        return new NotificationServiceFactory(module, retrofitProvider);
    }

    public static NotificationService provideNotificationService(ServiceModule module,
                                                     javax.inject.Provider<retrofit2.Retrofit> retrofitProvider) {
        // retrofitProvider.get() runs first, so an exception while obtaining Retrofit comes out
        // here and the module is never called.
        return proxyProvideNotificationService(module, retrofitProvider.get());
    }

    /**
     * Callers that already hold a Retrofit can start here and skip the provider; the retrofit
     * argument itself is passed on unchecked.
     */
    public static NotificationService proxyProvideNotificationService(ServiceModule instance, retrofit2.Retrofit retrofit) {
        NotificationService service = instance.provideNotificationService(retrofit);
        // The message states the rule for provideNotificationService: it must not return null.
        dagger.internal.Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
        // Reached only when service is non-null, because checkNotNull throws for null.
        return service;
    }
}
