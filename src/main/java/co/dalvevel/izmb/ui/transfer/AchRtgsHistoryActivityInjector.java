package co.dalvevel.izmb.ui.transfer;

import androidx.fragment.app.Fragment;

import i.a.c;

/**
 * Assigns the field directly, so fragmentInjector in AchRtgsHistoryActivity must stay non-private
 * and in this package.
 */
public final class AchRtgsHistoryActivityInjector {
	public static void injectFragmentInjector(AchRtgsHistoryActivity instance, c<Fragment> fragmentInjector) {
		instance.fragmentInjector = fragmentInjector;
	}
}
