/*
 * Sets the view-model factory field of a TwoPhaseBankLoginActivity, replacing any earlier value.
 */
package co.dalvevel.izmb.ui.login;

public final class TwoPhaseBankLoginInjector {
	public static void injectViewModelFactory(TwoPhaseBankLoginActivity instance,
			androidx.lifecycle.ViewModelProvider.Factory viewModelFactory) {
		instance.viewModelFactory = viewModelFactory;
	}
}
