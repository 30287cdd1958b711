/*
 * Supplies FirebaseAnalytics by passing the Application from its provider to
 * ApplicationModule.provideFirebaseAnalytics, with a null module result turned into an exception.
 */
package co.dalvevel.izmb.di;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  public FirebaseAnalyticsFactory(ApplicationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static FirebaseAnalyticsFactory create(ApplicationModule module,
      Provider<Application> applicationProvider) {
    return new FirebaseAnalyticsFactory(module, applicationProvider);
  }

  /**
   * Fetches the Application on each call; no instance is kept, so repeated lookups repeat the
   * module call.
   */
  public static FirebaseAnalytics provideFirebaseAnalytics(ApplicationModule module,
      Provider<Application> applicationProvider) {
    return proxyProvideFirebaseAnalytics(module, applicationProvider.get());
  }

  /**
   * The Application arrives as the context parameter; a null module result throws
   * NullPointerException with the message shown.
   */
  public static FirebaseAnalytics proxyProvideFirebaseAnalytics(ApplicationModule module,
      Application context) {
    return Preconditions.checkNotNull(module.provideFirebaseAnalytics(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Entry point the injection graph uses whenever a FirebaseAnalytics is requested.
   */
  @Override
  public FirebaseAnalytics get() {
    return provideFirebaseAnalytics(module, applicationProvider);
  }
}
