/*
 * A single static setter that writes the fragment DispatchingAndroidInjector straight into
 * GiftCardActivity's fragmentInjector field.
 */
package co.dalvevel.izmb.ui.charge;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

public final class GiftCardInjector {
    public static void injectFragmentInjector(GiftCardActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }
}
