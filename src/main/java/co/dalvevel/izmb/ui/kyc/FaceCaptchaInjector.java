/*
 * Stores a view-model factory in a FaceCaptchaFragment, whose field for it is named factory.
 */
package co.dalvevel.izmb.ui.kyc;

import androidx.lifecycle.ViewModelProvider;

public final class FaceCaptchaInjector {

    public static void setViewModelFactory(FaceCaptchaFragment instance, ViewModelProvider.Factory p) {
        instance.factory = p;
    }
}
