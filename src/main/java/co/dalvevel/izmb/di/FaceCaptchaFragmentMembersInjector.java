package co.dalvevel.izmb.di;

import co.dalvevel.izmb.ui.kyc.FaceCaptchaFragment;

/**
 * Members injector for FaceCaptchaFragment. The nested Builder adds no members of its own.
 */
public interface FaceCaptchaFragmentMembersInjector extends dagger.android.AndroidInjector<FaceCaptchaFragment> {
    abstract class Builder extends dagger.android.AndroidInjector.Builder<FaceCaptchaFragment> {
    }
}
