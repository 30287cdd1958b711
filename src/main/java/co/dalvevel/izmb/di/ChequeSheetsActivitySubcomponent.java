/*
 * Declares the Dagger Android injector for ChequeSheetsActivity; its builder takes the activity
 * instance and fills that activity's injected fields.
 */
package co.dalvevel.izmb.di;

import co.dalvevel.izmb.ui.cheque.sheets.ChequeSheetsActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ChequeSheetsActivitySubcomponent extends AndroidInjector<ChequeSheetsActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ChequeSheetsActivity> {
    }
}
