package co.dalvevel.izmb.di;

import dagger.Module;

/**
 * The name under which some generated factories (CardApiFactory, UrlApiFactory, ...) take the
 * network module. It is ServiceModule itself: the component builds one NetworkModule and hands
 * that same instance to the factories that take a ServiceModule, so every API comes from the
 * same clients.
 */
@Module
public class NetworkModule extends ServiceModule {
}
