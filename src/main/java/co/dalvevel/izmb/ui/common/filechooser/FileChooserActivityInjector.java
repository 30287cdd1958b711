package co.dalvevel.izmb.ui.common.filechooser;

import androidx.lifecycle.ViewModelProvider;

/**
 * Sets the factory onCreate reads to build FileChooserViewModel; it must run before onCreate.
 */
public final class FileChooserActivityInjector {
    public static void injectViewModelFactory(FileChooserActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
