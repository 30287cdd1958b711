package co.dalvevel.izmb.di;

import co.dalvevel.izmb.ui.common.filechooser.FileChooserActivity;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects FileChooserActivity's members. The Builder receives the activity instance.
 */
@Subcomponent
public interface FileChooserActivitySubcomponent extends AndroidInjector<FileChooserActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FileChooserActivity> {
    }
}
