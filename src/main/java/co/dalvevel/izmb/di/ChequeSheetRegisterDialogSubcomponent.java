/*
 * Declares the Dagger subcomponent that performs member injection on ChequeSheetRegisterDialog
 * through AndroidInjector, created via its inherited, otherwise empty Builder.
 */
package co.dalvevel.izmb.di;

import co.dalvevel.izmb.ui.cheque.sheets.ChequeSheetRegisterDialog;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ChequeSheetRegisterDialogSubcomponent extends AndroidInjector<ChequeSheetRegisterDialog> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ChequeSheetRegisterDialog> {

    }
}
