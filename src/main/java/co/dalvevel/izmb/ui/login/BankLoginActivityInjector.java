package co.dalvevel.izmb.ui.login;

import co.dalvevel.izmb.ui.common.DynamicWidgetsViewModel;

/**
 * Field setters for BankLoginActivity. Note that sessionManager receives a DynamicWidgetsViewModel
 * and loginManager receives the BankLoginViewModel.
 */
public final class BankLoginActivityInjector {
	public static void injectSessionHelper(BankLoginActivity instance,
			DynamicWidgetsViewModel sessionHelper) {
		instance.sessionManager = sessionHelper;
	}

	public static void injectViewModel(BankLoginActivity instance, BankLoginViewModel loginManager) {
		instance.loginManager = loginManager;
	}
}
