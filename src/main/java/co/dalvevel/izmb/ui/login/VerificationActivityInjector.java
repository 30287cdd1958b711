/*
 * Sets the view-model factory field of a VerificationActivity, replacing any earlier value.
 */
package co.dalvevel.izmb.ui.login;

public final class VerificationActivityInjector {
	public static void injectViewModelFactory(VerificationActivity instance,
			androidx.lifecycle.ViewModelProvider.Factory viewModelFactory) {
		instance.viewModelFactory = viewModelFactory;
	}
}
