/*
 * Declares the Dagger Android injector for AutoTransferCalculateDialog; its builder takes the
 * dialog instance and fills that dialog's injected fields.
 */
package co.dalvevel.izmb.di;

import co.dalvevel.izmb.ui.transfer.auto.AutoTransferCalculateDialog;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface AutoTransferCalculateDialogSubcomponent extends AndroidInjector<AutoTransferCalculateDialog> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AutoTransferCalculateDialog> {
    }
}
