/*
 * Declares the Dagger subcomponent for DepositStatementsActivity; the nested Builder produces an
 * AndroidInjector seeded with that activity instance before injection.
 */
package co.dalvevel.izmb.di;

import co.dalvevel.izmb.ui.bank.deposits.statements.DepositStatementsActivity;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface DepositStatementsActivitySubcomponent extends AndroidInjector<DepositStatementsActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DepositStatementsActivity> {
    }
}
