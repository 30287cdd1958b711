package co.dalvevel.izmb.ui.more;

import androidx.fragment.app.Fragment;

import co.dalvevel.izmb.ui.more.club.ClubViewModel;
import co.dalvevel.izmb.util.ResponseHandler;

import dagger.android.DispatchingAndroidInjector;

/**
 * Injects the required dependencies into the supplied {@link ClubActivity}.
 */
public final class ClubActivityInjector {

  /**
   * Injects the required dependencies into the supplied {@link ClubActivity}.
   * @param instance {@link ClubActivity} in which to inject the dependencies
   */
  public static void injectFragmentInjector(ClubActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    // Assigned directly to the field, before the activity uses it.
    instance.fragmentInjector = fragmentInjector;
  }

  public static void injectResponseHandler(ClubActivity instance,
                                           ResponseHandler sharedViewModel) {
    // The sharedViewModel argument is stored in responseHandler.
    instance.responseHandler = sharedViewModel;
  }

  public static void injectClubViewModel(ClubActivity instance,
                                         ClubViewModel clubViewModel) {
    // The ClubViewModel comes in as it is, not through a factory.
    instance.clubViewModel = clubViewModel;
  }
}
