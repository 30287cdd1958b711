package co.dalvevel.izmb.ui.booklet;

import co.dalvevel.izmb.repository.BookletRepository;

import i.b.c;

import k.a.a;

/**
 * Keeps no instance. Every get() builds a new BookletViewModel.
 */
public final class BookletViewModel_Factory implements c<BookletViewModel> {
    private final a<BookletRepository> repositoryProvider;

    public BookletViewModel_Factory(a<BookletRepository> repository) {
        repositoryProvider = repository;
    }

    public static BookletViewModel_Factory create(a<BookletRepository> repository) {
        return new BookletViewModel_Factory(repository);
    }

    /**
     * The repository is fetched from the given provider at this moment, once per new view model.
     */
    public static BookletViewModel newInstance(a<BookletRepository> repository) {
        return new BookletViewModel(repository.get());
    }

    @Override
    public BookletViewModel get() {
        return newInstance(repositoryProvider);
    }
}
