/*
 * Assigns BankFragment's package-visible tracker and viewModelFactory fields; both must run before
 * onCreateView and onActivityCreated, which use them unchecked.
 */
package co.dalvevel.izmb.ui.bank;

import androidx.lifecycle.ViewModelProvider;

import co.dalvevel.izmb.util.AnalyticsLogger;

public final class BankFragmentInjector {
    public static void injectTracker(BankFragment instance, AnalyticsLogger tracker) {
        instance.tracker = tracker;
    }

    public static void injectViewModelFactory(BankFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
