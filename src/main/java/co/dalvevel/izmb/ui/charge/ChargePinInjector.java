/*
 * Static setters that place an AnalyticsLogger and a fragment DispatchingAndroidInjector into
 * ChargePinActivity by assigning its fields directly, so those fields must be visible from this
 * package.
 */
package co.dalvevel.izmb.ui.charge;

import androidx.fragment.app.Fragment;

import co.dalvevel.izmb.util.AnalyticsLogger;

import dagger.android.DispatchingAndroidInjector;

public final class ChargePinInjector {
    public static void injectAnalyticsLogger(ChargePinActivity instance, AnalyticsLogger chargeHelper) {
        instance.analyticsLogger = chargeHelper;
    }

    public static void injectFragmentInjector(ChargePinActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }
}
