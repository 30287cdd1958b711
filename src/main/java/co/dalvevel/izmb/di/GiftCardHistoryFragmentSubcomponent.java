/*
 * Declares the Dagger Android injector for GiftCardHistoryFragment; its builder takes the fragment
 * instance and fills that fragment's injected fields.
 */
package co.dalvevel.izmb.di;

import co.dalvevel.izmb.ui.charge.giftcard.GiftCardHistoryFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface GiftCardHistoryFragmentSubcomponent extends AndroidInjector<GiftCardHistoryFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<GiftCardHistoryFragment> {
    }
}
