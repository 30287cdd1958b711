/*
 * Static setters that write injected dependencies straight into package-visible fields of
 * CustomersClubSettingActivity: the fragment injector, the sections view model and the settings
 * view model. They must run before the activity reads those fields.
 */
package co.dalvevel.izmb.ui.more.settings;

import androidx.fragment.app.Fragment;

import co.dalvevel.izmb.ui.common.DynamicWidgetsViewModel;

import dagger.android.DispatchingAndroidInjector;

public final class CustomersClubSettingActivityInjector {
  public static void injectSupportFragmentInjector(CustomersClubSettingActivity instance,
      DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    instance.androidInjector = supportFragmentInjector;
  }

  public static void injectSectionsViewModel(CustomersClubSettingActivity instance, DynamicWidgetsViewModel sectionsViewModel) {
    instance.sectionsViewModel = sectionsViewModel;
  }

  public static void injectViewModel(CustomersClubSettingActivity instance, SettingsViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
