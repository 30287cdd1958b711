/*
 * Writes the injected ViewModelProvider.Factory into the viewModelFactory field of a
 * FingerprintLoginSettingsActivity instance.
 */
package co.dalvevel.izmb.ui.more.settings;

import androidx.lifecycle.ViewModelProvider;

public final class FingerprintLoginSettingsActivityInjector {
  public static void injectViewModelFactory(FingerprintLoginSettingsActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
