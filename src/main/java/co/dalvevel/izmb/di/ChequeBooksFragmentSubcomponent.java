/*
 * Declares a Dagger subcomponent injecting members into ChequeBooksFragment via AndroidInjector;
 * the empty Builder inherits all its construction steps.
 */
package co.dalvevel.izmb.di;

import co.dalvevel.izmb.ui.cheque.books.ChequeBooksFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ChequeBooksFragmentSubcomponent extends AndroidInjector<ChequeBooksFragment> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ChequeBooksFragment> {

    }
}
