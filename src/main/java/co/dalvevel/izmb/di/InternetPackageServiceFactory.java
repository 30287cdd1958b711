package co.dalvevel.izmb.di;

import static dagger.internal.Preconditions.checkNotNull;

import co.dalvevel.izmb.service2.InternetPackageService;
import dagger.internal.Factory;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Supplies InternetPackageService by passing the Retrofit instance to
 * module.provideInternetPackageService. It holds no instance of its own.
 */
public final class InternetPackageServiceFactory implements Factory<InternetPackageService> {
  private final ServiceModule module;

  private final Provider<Retrofit> sessionProvider;

  public InternetPackageServiceFactory(ServiceModule module,
      Provider<Retrofit> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  public static InternetPackageServiceFactory create(ServiceModule module,
      Provider<Retrofit> sessionProvider) {
    return new InternetPackageServiceFactory(module, sessionProvider);
  }

  public static InternetPackageService provideInstance(ServiceModule module,
      Provider<Retrofit> sessionProvider) {
    // The Retrofit provider is resolved on each call. A null service throws NullPointerException
    // with this message.
    return checkNotNull(module.provideInternetPackageService(sessionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static InternetPackageService provideChecked(ServiceModule module,
      Retrofit session) {
    return checkNotNull(module.provideInternetPackageService(session), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public InternetPackageService get() {
    return provideInstance(module, sessionProvider);
  }
}
