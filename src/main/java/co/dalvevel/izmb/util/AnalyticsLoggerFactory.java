/*
 * Builds an AnalyticsLogger for dependency injection. get() asks the provider for a
 * FirebaseAnalytics instance and wraps it in a new logger on every call. create and newInstance
 * are static entry points that perform the same steps.
 */
package co.dalvevel.izmb.util;

import com.google.firebase.analytics.FirebaseAnalytics;

import javax.inject.Provider;

public final class AnalyticsLoggerFactory implements dagger.internal.Factory<AnalyticsLogger> {
  private final Provider<FirebaseAnalytics> analyticsProvider;

  public AnalyticsLoggerFactory(Provider<FirebaseAnalytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static AnalyticsLoggerFactory create(Provider<FirebaseAnalytics> analyticsProvider) {
    return new AnalyticsLoggerFactory(analyticsProvider);
  }

  public static AnalyticsLogger newInstance(Provider<FirebaseAnalytics> analytics) {
    return new AnalyticsLogger(analytics.get());
  }

  @Override
  public AnalyticsLogger get() {
    return newInstance(analyticsProvider);
  }
}
