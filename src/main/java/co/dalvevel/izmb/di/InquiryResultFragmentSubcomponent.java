/*
 * Declares the Dagger Android injector for InquiryResultFragment; its builder takes the fragment
 * instance and fills that fragment's injected fields.
 */
package co.dalvevel.izmb.di;

import co.dalvevel.izmb.ui.kyc.InquiryResultFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface InquiryResultFragmentSubcomponent extends AndroidInjector<InquiryResultFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<InquiryResultFragment> {
    }
}
