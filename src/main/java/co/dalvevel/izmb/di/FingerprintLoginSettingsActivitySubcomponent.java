/*
 * Declares the Dagger subcomponent that performs member injection on
 * FingerprintLoginSettingsActivity through AndroidInjector; its Builder adds nothing beyond what
 * AndroidInjector.Builder supplies.
 */
package co.dalvevel.izmb.di;

import co.dalvevel.izmb.ui.more.settings.FingerprintLoginSettingsActivity;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface FingerprintLoginSettingsActivitySubcomponent extends AndroidInjector<FingerprintLoginSettingsActivity> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FingerprintLoginSettingsActivity> {

    }
}
