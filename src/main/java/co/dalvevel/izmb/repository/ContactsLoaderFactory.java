package co.dalvevel.izmb.repository;

import android.content.ContentResolver;

import i.b.c;

import k.a.a;

/**
 * Supplies ContactsLoader. Each get() wraps the ContentResolver obtained at that moment in a new
 * loader.
 */
public final class ContactsLoaderFactory implements c<ContactsLoader> {

    private final a<ContentResolver> resolver;

    public ContactsLoaderFactory(a<ContentResolver> resolver) {
        this.resolver = resolver;
    }

    public static ContactsLoaderFactory create(a<ContentResolver> resolver) {
        return new ContactsLoaderFactory(resolver);
    }

    public static ContactsLoader provideInstance(a<ContentResolver> resolver) {
        return new ContactsLoader(resolver.get());
    }

    @Override
    public ContactsLoader get() {
        return provideInstance(resolver);
    }
}
