package co.dalvevel.izmb.ui.more;

import androidx.lifecycle.ViewModelProvider;

/**
 * Injects the required dependencies into the supplied {@link SettingsActivity}.
 */
public final class SettingsActivityInjector {

    /**
     * Injects the required dependencies into the supplied {@link SettingsActivity}.
     *
     * @param instance {@link SettingsActivity} in which to inject the dependencies
     */
    public static void injectViewModelFactory(SettingsActivity instance, ViewModelProvider.Factory viewModelFactory) {
        // Must be set before onCreate, which reads viewModelFactory when it builds the view model.
        instance.viewModelFactory = viewModelFactory;
    }
}
