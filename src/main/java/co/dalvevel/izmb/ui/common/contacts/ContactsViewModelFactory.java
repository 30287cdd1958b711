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
    private final Provider<UserStore> userRepositoryProvider;
    private final Provider<ContactsLoader> contactRepositoryProvider;

    public ContactsViewModelFactory(Provider<Application> applicationProvider, Provider<ClubRepository> clubRepositoryProvider, Provider<UserStore> userRepositoryProvider, Provider<ContactsLoader> contactRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.clubRepositoryProvider = clubRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.contactRepositoryProvider = contactRepositoryProvider;
    }

    public static ContactsViewModelFactory create(Provider<Application> applicationProvider, Provider<ClubRepository> clubRepositoryProvider, Provider<UserStore> userRepositoryProvider, Provider<ContactsLoader> contactRepositoryProvider) {
        return new ContactsViewModelFactory(applicationProvider, clubRepositoryProvider, userRepositoryProvider, contactRepositoryProvider);
    }

    public static ContactsViewModel newInstance(Application application, ClubRepository clubRepository, UserStore userRepository, ContactsLoader contactRepository) {
        return new ContactsViewModel(application, clubRepository, userRepository, contactRepository);
    }

    @Override
    public ContactsViewModel get() {
        return newInstance(applicationProvider.get(), clubRepositoryProvider.get(), userRepositoryProvider.get(), contactRepositoryProvider.get());
    }
}
