/*
 * Exposes the application as the graph's Context binding: get() takes the Application from its
 * provider and returns that same object after a null check.
 */
package co.dalvevel.izmb.di;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApplicationContextFactory implements Factory<Context> {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationContextFactory(ApplicationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static ApplicationContextFactory create(ApplicationModule module,
      Provider<Application> applicationProvider) {
    return new ApplicationContextFactory(module, applicationProvider);
  }

  public static Context provideContext(ApplicationModule module,
      Provider<Application> applicationProvider) {
    return proxyProvideContext(module, applicationProvider.get());
  }

  /**
   * The Context returned is the Application object passed in, so every injection of Context
   * receives the application-wide context and not an activity's.
   */
  public static Context proxyProvideContext(ApplicationModule module, Application application) {
    module.provideContext(application);
    // A null application raises NullPointerException with this message instead of being injected.
    return Preconditions.checkNotNull(application, "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Consults applicationProvider on each call; this factory keeps no instance of its own.
   */
  @Override
  public Context get() {
    return provideContext(module, applicationProvider);
  }
}
