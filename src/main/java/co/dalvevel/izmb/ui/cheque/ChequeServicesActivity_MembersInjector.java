/*
 * Writes dependencies into the activity's package-private fields, with one static method per field
 * that simply assigns the value it receives.
 */
package co.dalvevel.izmb.ui.cheque;

import androidx.fragment.app.Fragment;

import co.dalvevel.izmb.util.AnalyticsLogger;

public final class ChequeServicesActivity_MembersInjector {

    public static void injectAnalytics(
            ChequeServicesActivity instance, AnalyticsLogger sharedHelper) {
        instance.analytics = sharedHelper;
    }

    public static void injectFragmentInjector(
            ChequeServicesActivity instance, dagger.android.DispatchingAndroidInjector<Fragment> fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }
}
