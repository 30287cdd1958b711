/*
 * Declares a Dagger subcomponent injecting members into ReceiptActivity via AndroidInjector; the
 * empty Builder inherits all its construction steps.
 */
package co.dalvevel.izmb.di;

import co.dalvevel.izmb.ui.transfer.ReceiptActivity;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ReceiptActivitySubcomponent extends AndroidInjector<ReceiptActivity> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ReceiptActivity> {

    }
}
