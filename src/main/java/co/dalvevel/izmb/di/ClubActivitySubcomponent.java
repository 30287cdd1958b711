/*
 * Declares the Dagger subcomponent for ClubActivity; its Builder creates an AndroidInjector seeded
 * with the activity instance.
 */
package co.dalvevel.izmb.di;

import co.dalvevel.izmb.ui.more.ClubActivity;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ClubActivitySubcomponent extends AndroidInjector<ClubActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ClubActivity> {
    }
}
