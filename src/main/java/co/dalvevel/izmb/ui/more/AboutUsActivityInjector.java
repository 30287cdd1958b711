package co.dalvevel.izmb.ui.more;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import co.dalvevel.izmb.util.DeviceInfo;

import dagger.android.DispatchingAndroidInjector;

/**
 * Injects the required dependencies into the supplied {@link AboutUsActivity}.
 */
public final class AboutUsActivityInjector {

  /**
   * Injects the required dependencies into the supplied {@link AboutUsActivity}.
   * @param instance {@link AboutUsActivity} in which to inject the dependencies
   */
  public static void injectDeviceInfo(AboutUsActivity instance, DeviceInfo tracker) {
    // The tracker argument is stored in deviceInfo, not in a field named tracker.
    instance.deviceInfo = tracker;
  }

  public static void injectFragmentInjector(AboutUsActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    // p() callers depend on this being set first.
    instance.fragmentInjector = fragmentInjector;
  }

  public static void injectViewModelFactory(AboutUsActivity instance,
                                            ViewModelProvider.Factory viewModelFactory) {
    // Needed before the activity builds its view models.
    instance.viewModelFactory = viewModelFactory;
  }
}
