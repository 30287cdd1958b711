/*
 * Builds ContactsViewModel for Dagger from four providers held as fields. get resolves each
 * provider once per call and passes the values to newInstance, which calls the view model
 * constructor. Callers that already hold the four objects can use newInstance directly.
 */
package co.dalvevel.izmb.ui.common.contacts;

import android.app.Application;

import co.dalvevel.izmb.repository.ClubRepository;
import co.dalvevel.izmb.repository.ContactsLoader;
import co.dalvevel.izmb.repository.UserStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactsViewModelFactory implements Factory<ContactsViewModel> {
    private final Provider<Application> applicationProvider;
    private final Provider<ClubRepository> clubRepositoryProvider;
    private final Provider<UserStore> userStoreProvider;
    private final Provider<ContactsLoader> contactsLoaderProvider;

    /**
     * Providers are only stored here; nothing is resolved until get.
     */
    public ContactsViewModelFactory(Provider<Application> applicationProvider, Provider<ClubRepository> clubRepositoryProvider, Provider<UserStore> userStoreProvider, Provider<ContactsLoader> contactsLoaderProvider) {
        this.applicationProvider = applicationProvider;
        this.clubRepositoryProvider = clubRepositoryProvider;
        this.userStoreProvider = userStoreProvider;
        this.contactsLoaderProvider = contactsLoaderProvider;
    }

    public static ContactsViewModelFactory create(Provider<Application> applicationProvider, Provider<ClubRepository> clubRepositoryProvider, Provider<UserStore> userStoreProvider, Provider<ContactsLoader> contactsLoaderProvider) {
        return new ContactsViewModelFactory(applicationProvider, clubRepositoryProvider, userStoreProvider, contactsLoaderProvider);
    }

    /**
     * Argument order is application, club repository, user store, contacts loader, the same order
     * the constructor takes them.
     */
    public static ContactsViewModel newInstance(Application application, ClubRepository clubRepository, UserStore userRepository, ContactsLoader contactRepository) {
        return new ContactsViewModel(application, clubRepository, userRepository, contactRepository);
    }

    @Override
    public ContactsViewModel get() {
        // Each call builds a new view model; whether its dependencies are new or shared is up to
        // the providers.
        return newInstance(applicationProvider.get(), clubRepositoryProvider.get(), userStoreProvider.get(), contactsLoaderProvider.get());
    }
}
