/*
 * Declares the Dagger Android injector for AutoTransferCancelDialog; its builder takes the dialog
 * instance and fills that dialog's injected fields.
 */
package co.dalvevel.izmb.di;

import co.dalvevel.izmb.ui.transfer.auto.AutoTransferCancelDialog;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface AutoTransferCancelDialogSubcomponent extends AndroidInjector<AutoTransferCancelDialog> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AutoTransferCancelDialog> {
    }
}
