package co.dalvevel.izmb.di;

import co.dalvevel.izmb.service2.NotificationService;

/**
 * Builds NotificationService through ServiceModule.provideWApi from the retrofitProvider value.
 * Nothing is cached, so each get() repeats the call.
 */
public final class ServiceProviderFactory implements i.b.c<NotificationService> {
    private final ServiceModule module;

    private final k.a.a<o.s> retrofitProvider;

    public ServiceProviderFactory(ServiceModule module, k.a.a<o.s> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public NotificationService get() {
        return provideService(module, retrofitProvider);
    }

    public static ServiceProviderFactory create(ServiceModule module,
                                                k.a.a<o.s> retrofitProvider) {
        return new ServiceProviderFactory(module, retrofitProvider);
    }

    public static NotificationService provideService(ServiceModule module,
                                                     k.a.a<o.s> retrofitProvider) {
        return proxyProvideService(module, retrofitProvider.get());
    }

    public static NotificationService proxyProvideService(ServiceModule instance, o.s retrofit) {
        NotificationService service = instance.provideWApi(retrofit);
        // The message states the rule for provideWApi: it must not return null.
        i.b.f_2.b(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }
}
