/*
 * Stores a view-model factory directly in a CardPreviewFragment's viewModelFactory field.
 */
package co.dalvevel.izmb.ui.kyc;

import androidx.lifecycle.ViewModelProvider;

public final class CardPreviewInjector {

    public static void setViewModelFactory(CardPreviewFragment instance, ViewModelProvider.Factory p) {
        instance.viewModelFactory = p;
    }
}
