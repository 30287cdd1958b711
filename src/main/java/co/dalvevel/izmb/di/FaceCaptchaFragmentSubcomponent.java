package co.dalvevel.izmb.di;

import co.dalvevel.izmb.ui.kyc.FaceCaptchaFragment;

/**
 * AndroidInjector for FaceCaptchaFragment. The nested Builder adds no members of its own.
 */
public interface FaceCaptchaFragmentSubcomponent extends dagger.android.AndroidInjector<FaceCaptchaFragment> {
    abstract class Builder extends dagger.android.AndroidInjector.Builder<FaceCaptchaFragment> {
    }
}
