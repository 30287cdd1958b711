/*
 * Dagger factory that builds a new ContactsLoader on each get() from whatever ContentResolver the
 * stored provider returns at that moment.
 */
package co.dalvevel.izmb.repository;

import android.content.ContentResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactsLoaderFactory implements Factory<ContactsLoader> {

    private final Provider<ContentResolver> resolver;

    public ContactsLoaderFactory(Provider<ContentResolver> resolver) {
        this.resolver = resolver;
    }

    public static ContactsLoaderFactory create(Provider<ContentResolver> resolver) {
        return new ContactsLoaderFactory(resolver);
    }

    public static ContactsLoader provideInstance(Provider<ContentResolver> resolver) {
        // The provider is called once per loader, so each loader keeps that one resolver for all
        // of its queries.
        return new ContactsLoader(resolver.get());
    }

    @Override
    public ContactsLoader get() {
        return provideInstance(resolver);
    }
}
