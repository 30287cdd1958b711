/*
 * Declares the Dagger Android injector for GiftCardChargeFragment; its builder takes the fragment
 * instance and fills that fragment's injected fields.
 */
package co.dalvevel.izmb.di;

import co.dalvevel.izmb.ui.charge.giftcard.GiftCardChargeFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface GiftCardChargeFragmentSubcomponent extends AndroidInjector<GiftCardChargeFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<GiftCardChargeFragment> {
    }
}
