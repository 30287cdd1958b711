/*
 * Assigns a Dagger dispatching fragment injector to the fragmentInjector field of an
 * AchRtgsHistoryActivity through one static setter.
 */
package co.dalvevel.izmb.ui.transfer;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

public final class AchRtgsHistoryActivityInjector {
	public static void injectFragmentInjector(AchRtgsHistoryActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
		instance.fragmentInjector = fragmentInjector;
	}
}
