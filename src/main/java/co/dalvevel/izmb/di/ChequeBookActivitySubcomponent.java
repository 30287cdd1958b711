/*
 * Declares the Dagger Android injector for ChequeBookActivity; its builder takes the activity
 * instance and fills that activity's injected fields.
 */
package co.dalvevel.izmb.di;

import co.dalvevel.izmb.ui.otc.ChequeBookActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ChequeBookActivitySubcomponent extends AndroidInjector<ChequeBookActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ChequeBookActivity> {
    }
}
