/*
 * Static setters that write BankServicesFragment's package-private tracker and viewModelFactory
 * fields; both must run before the fragment's view is created, because those fields are used
 * there.
 */
package co.dalvevel.izmb.ui.bank.services;

import androidx.lifecycle.ViewModelProvider;

import co.dalvevel.izmb.util.AnalyticsLogger;

public final class BankServicesFragmentInjector {

    public static void injectTracker(BankServicesFragment instance, AnalyticsLogger tracker) {
        instance.tracker = tracker;
    }

    public static void injectViewModelFactory(BankServicesFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
