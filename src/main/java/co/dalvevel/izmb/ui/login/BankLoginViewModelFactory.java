package co.dalvevel.izmb.ui.login;

import android.app.Application;

import co.dalvevel.izmb.repository.LoginRepository;
import co.dalvevel.izmb.repository.PreferenceStore;
import co.dalvevel.izmb.repository.RegistrationRepository;
import co.dalvevel.izmb.repository.SecureStorage;
import co.dalvevel.izmb.repository.UserProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new BankLoginViewModel on every get(), pulling each of the six dependencies from its
 * provider at that time.
 */
public final class BankLoginViewModelFactory implements Factory<BankLoginViewModel> {
	private final Provider<Application> applicationProvider;

	private final Provider<RegistrationRepository> apiProvider;

	private final Provider<LoginRepository> repositoryProvider;

	private final Provider<UserProfileRepository> statusProvider;

	private final Provider<SecureStorage> configProvider;

	private final Provider<PreferenceStore> accountProvider;

	public BankLoginViewModelFactory(Provider<Application> applicationProvider,
			Provider<RegistrationRepository> apiProvider, Provider<LoginRepository> repositoryProvider,
			Provider<UserProfileRepository> statusProvider, Provider<SecureStorage> configProvider,
			Provider<PreferenceStore> accountProvider) {
		this.applicationProvider = applicationProvider;
		this.apiProvider = apiProvider;
		this.repositoryProvider = repositoryProvider;
		this.statusProvider = statusProvider;
		this.configProvider = configProvider;
		this.accountProvider = accountProvider;
	}

	public static BankLoginViewModelFactory create(Provider<Application> applicationProvider,
			Provider<RegistrationRepository> apiProvider, Provider<LoginRepository> repositoryProvider,
			Provider<UserProfileRepository> statusProvider, Provider<SecureStorage> configProvider,
			Provider<PreferenceStore> accountProvider) {
		return new BankLoginViewModelFactory(applicationProvider, apiProvider, repositoryProvider, statusProvider, configProvider, accountProvider);
	}

	/**
	 * Argument order must follow the view-model constructor: application, registration, login,
	 * profile, secure storage, preference store. apiProvider, statusProvider and accountProvider
	 * are named differently from the types they supply, so match by type, not by name.
	 */
	public static BankLoginViewModel newInstance(Provider<Application> applicationProvider,
			Provider<RegistrationRepository> apiProvider, Provider<LoginRepository> repositoryProvider,
			Provider<UserProfileRepository> statusProvider, Provider<SecureStorage> configProvider,
			Provider<PreferenceStore> accountProvider) {
		return new BankLoginViewModel(applicationProvider.get(), apiProvider.get(), repositoryProvider.get(), statusProvider.get(), configProvider.get(), accountProvider.get());
	}

	@Override
	public BankLoginViewModel get() {
		return newInstance(applicationProvider, apiProvider, repositoryProvider, statusProvider, configProvider, accountProvider);
	}
}
