/*
 * Assigns the two view-model fields of a BankLoginActivity through static setters, one per field;
 * each call overwrites whatever that field already held.
 */
package co.dalvevel.izmb.ui.login;

import co.dalvevel.izmb.ui.common.DynamicWidgetsViewModel;

/**
 * Field setters for BankLoginActivity.
 */
public final class BankLoginActivityInjector {
	public static void injectWidgetsViewModel(BankLoginActivity instance,
			DynamicWidgetsViewModel sessionHelper) {
		instance.widgetsViewModel = sessionHelper;
	}

	public static void injectViewModel(BankLoginActivity instance, BankLoginViewModel loginManager) {
		instance.viewModel = loginManager;
	}
}
