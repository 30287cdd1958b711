/*
 * A Dagger factory that hands out one shared factory instance and builds a new, empty
 * BankServicesViewModel on every get() call by delegating to createViewModel.
 */
package co.dalvevel.izmb.ui.bank.services;

public final class BankServicesViewModel_Factory implements dagger.internal.Factory<BankServicesViewModel> {

    private static final BankServicesViewModel_Factory INSTANCE = new BankServicesViewModel_Factory();

    public static BankServicesViewModel_Factory getInstance() {
        return INSTANCE;
    }

    public static BankServicesViewModel createViewModel() {
        return new BankServicesViewModel();
    }

    @Override
    public BankServicesViewModel get() {
        return createViewModel();
    }
}
