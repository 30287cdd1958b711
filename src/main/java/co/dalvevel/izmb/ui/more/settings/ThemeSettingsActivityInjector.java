/*
 * Writes the injected ViewModelProvider.Factory into the viewModelFactory field of a
 * ThemeSettingsActivity instance.
 */
package co.dalvevel.izmb.ui.more.settings;

import androidx.lifecycle.ViewModelProvider;

public final class ThemeSettingsActivityInjector {
  public static void injectViewModelFactory(ThemeSettingsActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
