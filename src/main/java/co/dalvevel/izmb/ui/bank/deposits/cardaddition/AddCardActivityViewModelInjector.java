/*
 * Places the view model into AddCardActivity's package-visible field, which must happen before
 * onCreate.
 */
package co.dalvevel.izmb.ui.bank.deposits.cardaddition;

public final class AddCardActivityViewModelInjector {

    public static void injectViewModel(AddCardActivity activity, AddCardViewModel viewModel) {
        activity.viewModel = viewModel;
    }
}
