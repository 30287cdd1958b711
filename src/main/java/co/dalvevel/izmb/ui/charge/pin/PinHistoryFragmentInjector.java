/*
 * Assigns the view model factory to PinHistoryFragment's package-private field, which must happen
 * before its onCreateView.
 */
package co.dalvevel.izmb.ui.charge.pin;

import androidx.lifecycle.ViewModelProvider;

public final class PinHistoryFragmentInjector {
    public static void injectViewModelFactory(PinHistoryFragment injectedTarget, ViewModelProvider.Factory factory) {
        injectedTarget.viewModelFactory = factory;
    }
}
