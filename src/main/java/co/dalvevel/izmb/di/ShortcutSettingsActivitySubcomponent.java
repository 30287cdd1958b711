/*
 * Declares the Dagger subcomponent that performs member injection on ShortcutSettingsActivity
 * through AndroidInjector, created via its inherited Builder.
 */
package co.dalvevel.izmb.di;

import co.dalvevel.izmb.ui.more.settings.ShortcutSettingsActivity;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ShortcutSettingsActivitySubcomponent extends AndroidInjector<ShortcutSettingsActivity> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ShortcutSettingsActivity> {

    }
}
