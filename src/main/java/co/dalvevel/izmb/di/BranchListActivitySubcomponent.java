/*
 * Declares a Dagger subcomponent injecting members into BranchListActivity via AndroidInjector;
 * the empty Builder inherits all its construction steps.
 */
package co.dalvevel.izmb.di;

import co.dalvevel.izmb.ui.otc.BranchListActivity;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface BranchListActivitySubcomponent extends AndroidInjector<BranchListActivity> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BranchListActivity> {

    }
}
