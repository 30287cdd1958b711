package co.dalvevel.izmb.ui.more;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import co.dalvevel.izmb.util.ResponseHandler;

import dagger.android.DispatchingAndroidInjector;

/**
 * Injects the required dependencies into the supplied {@link ManageMBAccountActivity}.
 */
public final class ManageMBAccountActivityInjector {

  /**
   * Injects the required dependencies into the supplied {@link ManageMBAccountActivity}.
   * @param instance {@link ManageMBAccountActivity} in which to inject the dependencies
   */
  public static void injectFragmentInjector(ManageMBAccountActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    // Assigned directly to the field, before the activity uses it.
    instance.fragmentInjector = fragmentInjector;
  }

  public static void injectResponseHandler(ManageMBAccountActivity instance,
                                           ResponseHandler sharedViewModel) {
    // The sharedViewModel argument is stored in responseHandler.
    instance.responseHandler = sharedViewModel;
  }

  public static void injectViewModelFactory(ManageMBAccountActivity instance,
                                            ViewModelProvider.Factory viewModelFactory) {
    // Needed before the activity builds its view models.
    instance.viewModelFactory = viewModelFactory;
  }
}
