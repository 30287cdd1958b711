package co.dalvevel.izmb.ui.more;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import co.dalvevel.izmb.util.DeviceInfo;
import co.dalvevel.izmb.util.ResponseHandler;

import dagger.android.DispatchingAndroidInjector;

/**
 * Injects the required dependencies into the supplied {@link ActiveSessionsActivity}.
 */
public final class ActiveSessionsActivityInjector {

  /**
   * Injects the required dependencies into the supplied {@link ActiveSessionsActivity}.
   * @param instance {@link ActiveSessionsActivity} in which to inject the dependencies
   */
  public static void injectDeviceInfo(ActiveSessionsActivity instance, DeviceInfo tracker) {
    // The tracker argument is stored in deviceInfo, not in a field named tracker.
    instance.deviceInfo = tracker;
  }

  public static void injectFragmentInjector(ActiveSessionsActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  public static void injectResponseHandler(ActiveSessionsActivity instance,
                                           ResponseHandler sharedViewModel) {
    // The sharedViewModel argument is stored in responseHandler.
    instance.responseHandler = sharedViewModel;
  }

  public static void injectViewModelFactory(ActiveSessionsActivity instance,
                                            ViewModelProvider.Factory viewModelFactory) {
    // Needed before the activity builds its view models from this factory.
    instance.viewModelFactory = viewModelFactory;
  }
}
