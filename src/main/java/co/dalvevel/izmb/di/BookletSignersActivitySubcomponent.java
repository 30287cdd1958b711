/*
 * Declares the Dagger subcomponent that performs member injection on BookletSignersActivity
 * through AndroidInjector, created via its inherited Builder.
 */
package co.dalvevel.izmb.di;

import co.dalvevel.izmb.ui.transfer.booklet.BookletSignersActivity;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface BookletSignersActivitySubcomponent extends AndroidInjector<BookletSignersActivity> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BookletSignersActivity> {

    }
}
