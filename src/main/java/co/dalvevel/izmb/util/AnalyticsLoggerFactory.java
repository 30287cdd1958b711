package co.dalvevel.izmb.util;

import com.google.firebase.analytics.FirebaseAnalytics;

import k.a.a;

/**
 * Each get() creates a new AnalyticsLogger around whatever FirebaseAnalytics instance
 * analyticsProvider supplies at that moment.
 */
public final class AnalyticsLoggerFactory implements i.b.c<AnalyticsLogger> {
  private final a<FirebaseAnalytics> analyticsProvider;

  public AnalyticsLoggerFactory(a<FirebaseAnalytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static AnalyticsLoggerFactory create(a<FirebaseAnalytics> analyticsProvider) {
    return new AnalyticsLoggerFactory(analyticsProvider);
  }

  public static AnalyticsLogger newInstance(a<FirebaseAnalytics> analytics) {
    return new AnalyticsLogger(analytics.get());
  }

  @Override
  public AnalyticsLogger get() {
    return newInstance(analyticsProvider);
  }
}
