/*
 * Declares the Dagger Android injector for ChartsActivity; its builder takes the activity instance
 * and fills that activity's injected fields.
 */
package co.dalvevel.izmb.di;

import co.dalvevel.izmb.ui.bank.deposits.charts.ChartsActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ChartsActivitySubcomponent extends AndroidInjector<ChartsActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ChartsActivity> {
    }
}
