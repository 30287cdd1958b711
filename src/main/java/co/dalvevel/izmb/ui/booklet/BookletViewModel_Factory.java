/*
 * Dagger Factory that builds a BookletViewModel on demand. get() calls newInstance, which pulls a
 * BookletRepository from the held Provider on each call, so every get() returns a new view model.
 * create() is the static entry point that wraps a provider in this factory.
 */
package co.dalvevel.izmb.ui.booklet;

import co.dalvevel.izmb.repository.BookletRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookletViewModel_Factory implements Factory<BookletViewModel> {
    private final Provider<BookletRepository> repositoryProvider;

    public BookletViewModel_Factory(Provider<BookletRepository> repository) {
        repositoryProvider = repository;
    }

    public static BookletViewModel_Factory create(Provider<BookletRepository> repository) {
        return new BookletViewModel_Factory(repository);
    }

    public static BookletViewModel newInstance(Provider<BookletRepository> repository) {
        return new BookletViewModel(repository.get());
    }

    @Override
    public BookletViewModel get() {
        return newInstance(repositoryProvider);
    }
}
