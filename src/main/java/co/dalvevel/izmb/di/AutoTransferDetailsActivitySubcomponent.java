/*
 * Declares the Dagger subcomponent for AutoTransferDetailsActivity; the nested Builder produces an
 * AndroidInjector seeded with that activity before injection.
 */
package co.dalvevel.izmb.di;

import co.dalvevel.izmb.ui.transfer.auto.AutoTransferDetailsActivity;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface AutoTransferDetailsActivitySubcomponent extends AndroidInjector<AutoTransferDetailsActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AutoTransferDetailsActivity> {
    }
}
