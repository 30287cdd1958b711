/*
 * Builds FlightService for Dagger by handing a Retrofit from its provider to
 * ServiceModule.provideFlightService. A null return raises NullPointerException with the fixed
 * message, and no instance is held, so each get() reruns the provider lookup and the module call.
 */
package co.dalvevel.izmb.di;

import static dagger.internal.Preconditions.checkNotNull;

import co.dalvevel.izmb.service2.FlightService;
import dagger.internal.Factory;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class FlightServiceFactory implements Factory<FlightService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public FlightServiceFactory(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static FlightServiceFactory create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new FlightServiceFactory(module, retrofitProvider);
  }

  /**
   * Fetches the Retrofit at call time, not at construction, then checks the result.
   */
  public static FlightService provideInstance(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return checkNotNull(module.provideFlightService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Value form for callers that already have a Retrofit; same null check.
   */
  public static FlightService provideChecked(ServiceModule module,
      Retrofit retrofit) {
    return checkNotNull(module.provideFlightService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FlightService get() {
    return provideInstance(module, retrofitProvider);
  }
}
