/*
 * Declares the Dagger subcomponent that performs member injection on ChequeSheetBlockDialog
 * through AndroidInjector, created via its inherited Builder.
 */
package co.dalvevel.izmb.di;

import co.dalvevel.izmb.ui.cheque.sheets.ChequeSheetBlockDialog;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ChequeSheetBlockDialogSubcomponent extends AndroidInjector<ChequeSheetBlockDialog> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ChequeSheetBlockDialog> {

    }
}
