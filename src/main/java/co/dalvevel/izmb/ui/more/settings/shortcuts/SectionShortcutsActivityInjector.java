/*
 * Writes the injected ViewModelProvider.Factory into the viewModelFactory field of a
 * SectionShortcutsActivity instance.
 */
package co.dalvevel.izmb.ui.more.settings.shortcuts;

import androidx.lifecycle.ViewModelProvider;

public final class SectionShortcutsActivityInjector {
  public static void injectViewModelFactory(SectionShortcutsActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
