package co.dalvevel.izmb.ui.more;

import androidx.lifecycle.ViewModelProvider;

import co.dalvevel.izmb.util.AnalyticsLogger;

/**
 * Injects the required dependencies into the supplied {@link MoreFragment}.
 */
public final class MoreFragmentInjector {

  /**
   * Injects the required dependencies into the supplied {@link MoreFragment}.
   * @param instance {@link MoreFragment} in which to inject the dependencies
   */
  public static void injectAnalyticsTracker(MoreFragment instance, AnalyticsLogger analyticsTracker) {
    // Assigned directly to the field; it must be set before the fragment logs anything.
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectViewModelFactory(MoreFragment instance,
                                            ViewModelProvider.Factory viewModelFactory) {
    // Needed before the fragment builds its view models.
    instance.viewModelFactory = viewModelFactory;
  }
}
