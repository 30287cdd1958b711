/*
 * Declares the Dagger subcomponent for RequestChequeBookActivity; the nested Builder produces an
 * AndroidInjector seeded with that activity instance.
 */
package co.dalvevel.izmb.di;

import co.dalvevel.izmb.ui.otc.cheque.RequestChequeBookActivity;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface RequestChequeBookActivitySubcomponent extends AndroidInjector<RequestChequeBookActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RequestChequeBookActivity> {
    }
}
