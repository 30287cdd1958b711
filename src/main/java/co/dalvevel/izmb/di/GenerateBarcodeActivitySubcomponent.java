/*
 * Declares the Dagger subcomponent that performs member injection on GenerateBarcodeActivity
 * through AndroidInjector, created via its inherited Builder.
 */
package co.dalvevel.izmb.di;

import co.dalvevel.izmb.ui.scanner.GenerateBarcodeActivity;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface GenerateBarcodeActivitySubcomponent extends AndroidInjector<GenerateBarcodeActivity> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<GenerateBarcodeActivity> {

    }
}
