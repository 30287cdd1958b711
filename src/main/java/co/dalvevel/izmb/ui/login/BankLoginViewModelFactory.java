/*
 * Builds BankLoginViewModel instances for Dagger from six providers. The constructor and create
 * only store the providers, and nothing is resolved until get. get goes through newInstance, which
 * calls each provider's get once, so every call returns a new view model holding whatever
 * instances the providers give at that moment. The static newInstance also lets callers build a
 * view model from providers without keeping a factory.
 */
package co.dalvevel.izmb.ui.login;

import android.app.Application;

import co.dalvevel.izmb.repository.LoginRepository;
import co.dalvevel.izmb.repository.PreferenceStore;
import co.dalvevel.izmb.repository.RegistrationRepository;
import co.dalvevel.izmb.repository.SecureStorage;
import co.dalvevel.izmb.repository.UserProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankLoginViewModelFactory implements Factory<BankLoginViewModel> {
	private final Provider<Application> applicationProvider;

	private final Provider<RegistrationRepository> registrationRepositoryProvider;

	private final Provider<LoginRepository> loginRepositoryProvider;

	private final Provider<UserProfileRepository> userProfileRepositoryProvider;

	private final Provider<SecureStorage> secureStorageProvider;

	private final Provider<PreferenceStore> preferenceStoreProvider;

	/**
	 * Providers are kept unresolved, so building the factory never touches the repositories or the
	 * Application.
	 */
	public BankLoginViewModelFactory(Provider<Application> applicationProvider,
			Provider<RegistrationRepository> registrationRepositoryProvider, Provider<LoginRepository> loginRepositoryProvider,
			Provider<UserProfileRepository> userProfileRepositoryProvider, Provider<SecureStorage> secureStorageProvider,
			Provider<PreferenceStore> preferenceStoreProvider) {
		this.applicationProvider = applicationProvider;
		this.registrationRepositoryProvider = registrationRepositoryProvider;
		this.loginRepositoryProvider = loginRepositoryProvider;
		this.userProfileRepositoryProvider = userProfileRepositoryProvider;
		this.secureStorageProvider = secureStorageProvider;
		this.preferenceStoreProvider = preferenceStoreProvider;
	}

	/**
	 * Static counterpart of the constructor with the same argument order; it adds no caching.
	 */
	public static BankLoginViewModelFactory create(Provider<Application> applicationProvider,
			Provider<RegistrationRepository> registrationRepositoryProvider, Provider<LoginRepository> loginRepositoryProvider,
			Provider<UserProfileRepository> userProfileRepositoryProvider, Provider<SecureStorage> secureStorageProvider,
			Provider<PreferenceStore> preferenceStoreProvider) {
		return new BankLoginViewModelFactory(applicationProvider, registrationRepositoryProvider, loginRepositoryProvider, userProfileRepositoryProvider, secureStorageProvider, preferenceStoreProvider);
	}

	/**
	 * Argument order must follow the view-model constructor: application, registration, login,
	 * profile, secure storage, preference store.
	 */
	public static BankLoginViewModel newInstance(Provider<Application> applicationProvider,
			Provider<RegistrationRepository> registrationRepositoryProvider, Provider<LoginRepository> loginRepositoryProvider,
			Provider<UserProfileRepository> userProfileRepositoryProvider, Provider<SecureStorage> secureStorageProvider,
			Provider<PreferenceStore> preferenceStoreProvider) {
		// The six get calls run left to right, in constructor-parameter order, each once per view
		// model created.
		return new BankLoginViewModel(applicationProvider.get(), registrationRepositoryProvider.get(), loginRepositoryProvider.get(), userProfileRepositoryProvider.get(), secureStorageProvider.get(), preferenceStoreProvider.get());
	}

	@Override
	public BankLoginViewModel get() {
		// Passes the stored providers rather than their values, so each provider's own scoping
		// decides whether repositories are shared between view models.
		return newInstance(applicationProvider, registrationRepositoryProvider, loginRepositoryProvider, userProfileRepositoryProvider, secureStorageProvider, preferenceStoreProvider);
	}
}
