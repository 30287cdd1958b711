package co.dalvevel.izmb.ui.more;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

/**
 * Injects the required dependencies into the supplied {@link NotificationsActivity}.
 */
public final class NotificationsActivityInjector {

  /**
   * Injects the required dependencies into the supplied {@link NotificationsActivity}.
   * @param instance {@link NotificationsActivity} in which to inject the dependencies
   */
  public static void injectFragmentInjector(NotificationsActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    // p() returns this field unchanged, so it must be set before p() is called.
    instance.fragmentInjector = fragmentInjector;
  }
}
