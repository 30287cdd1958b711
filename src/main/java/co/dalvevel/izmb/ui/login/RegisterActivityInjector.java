/*
 * Sets the view-model factory field of a RegisterActivity, replacing any earlier value.
 */
package co.dalvevel.izmb.ui.login;

public final class RegisterActivityInjector {
	public static void injectViewModelFactory(RegisterActivity instance,
			androidx.lifecycle.ViewModelProvider.Factory viewModelFactory) {
		instance.viewModelFactory = viewModelFactory;
	}
}
