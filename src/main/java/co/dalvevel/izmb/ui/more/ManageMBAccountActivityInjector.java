package co.dalvevel.izmb.ui.more;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.y;

import co.dalvevel.izmb.util.ResponseHandler;

import i.a.c;

/**
 * Injects the required dependencies into the supplied {@link ManageMBAccountActivity}.
 */
public final class ManageMBAccountActivityInjector {

  /**
   * Injects the required dependencies into the supplied {@link ManageMBAccountActivity}.
   * @param instance {@link ManageMBAccountActivity} in which to inject the dependencies
   */
  public static void injectFragmentInjector(ManageMBAccountActivity instance,
      c<Fragment> fragmentInjector) {
    // Assigned directly to the field, before the activity uses it.
    instance.fragmentInjector = fragmentInjector;
  }

  public static void injectSharedViewModel(ManageMBAccountActivity instance,
                                           ResponseHandler sharedViewModel) {
    // The sharedViewModel argument is stored in responseHandler.
    instance.responseHandler = sharedViewModel;
  }

  public static void injectViewModelFactory(ManageMBAccountActivity instance,
                                            y.b viewModelFactory) {
    // Needed before the activity builds its view models.
    instance.viewModelFactory = viewModelFactory;
  }
}
