package co.dalvevel.izmb.ui.login;

import android.app.Application;

import co.dalvevel.izmb.repository.LoginRepository;
import co.dalvevel.izmb.repository.PreferenceStore;
import co.dalvevel.izmb.repository.RegistrationRepository;
import co.dalvevel.izmb.repository.SecureStorage;
import co.dalvevel.izmb.repository.UserProfileRepository;

import i.b.c;

import k.a.a;

/**
 * Creates a new BankLoginViewModel on every get(), pulling each of the six dependencies from its
 * provider at that time.
 */
public final class BankLoginViewModelFactory implements c<BankLoginViewModel> {
	private final a<Application> applicationProvider;

	private final a<RegistrationRepository> apiProvider;

	private final a<LoginRepository> repositoryProvider;

	private final a<UserProfileRepository> statusProvider;

	private final a<SecureStorage> configProvider;

	private final a<PreferenceStore> accountProvider;

	public BankLoginViewModelFactory(a<Application> applicationProvider,
			a<RegistrationRepository> apiProvider, a<LoginRepository> repositoryProvider,
			a<UserProfileRepository> statusProvider, a<SecureStorage> configProvider,
			a<PreferenceStore> accountProvider) {
		this.applicationProvider = applicationProvider;
		this.apiProvider = apiProvider;
		this.repositoryProvider = repositoryProvider;
		this.statusProvider = statusProvider;
		this.configProvider = configProvider;
		this.accountProvider = accountProvider;
	}

	public static BankLoginViewModelFactory create(a<Application> applicationProvider,
			a<RegistrationRepository> apiProvider, a<LoginRepository> repositoryProvider,
			a<UserProfileRepository> statusProvider, a<SecureStorage> configProvider,
			a<PreferenceStore> accountProvider) {
		return new BankLoginViewModelFactory(applicationProvider, apiProvider, repositoryProvider, statusProvider, configProvider, accountProvider);
	}

	/**
	 * Argument order must follow the view-model constructor: application, registration, login,
	 * profile, secure storage, preference store. apiProvider, statusProvider and accountProvider
	 * are named differently from the types they supply, so match by type, not by name.
	 */
	public static BankLoginViewModel newInstance(a<Application> applicationProvider,
			a<RegistrationRepository> apiProvider, a<LoginRepository> repositoryProvider,
			a<UserProfileRepository> statusProvider, a<SecureStorage> configProvider,
			a<PreferenceStore> accountProvider) {
		return new BankLoginViewModel(applicationProvider.get(), apiProvider.get(), repositoryProvider.get(), statusProvider.get(), configProvider.get(), accountProvider.get());
	}

	@Override
	public BankLoginViewModel get() {
		return newInstance(applicationProvider, apiProvider, repositoryProvider, statusProvider, configProvider, accountProvider);
	}
}
