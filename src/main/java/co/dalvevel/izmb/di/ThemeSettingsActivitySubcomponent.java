/*
 * Declares the Dagger subcomponent that performs member injection on ThemeSettingsActivity through
 * AndroidInjector, created via its inherited Builder.
 */
package co.dalvevel.izmb.di;

import co.dalvevel.izmb.ui.more.settings.ThemeSettingsActivity;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ThemeSettingsActivitySubcomponent extends AndroidInjector<ThemeSettingsActivity> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ThemeSettingsActivity> {

    }
}
