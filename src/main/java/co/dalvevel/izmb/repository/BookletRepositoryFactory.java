/*
 * Supplies BookletRepository objects to a Dagger graph through the Factory interface. The
 * constructor or create stores six providers: the booklet API, the transfer service, three DAOs
 * and the error mapper. get() passes them unchanged to the static newInstance, which resolves each
 * one and calls the repository constructor. The fields are final and set once, so every get() call
 * draws on the same six providers.
 */
package co.dalvevel.izmb.repository;

import co.dalvevel.izmb.db.dao.BankCustomerDao;
import co.dalvevel.izmb.db.dao.BankDao;
import co.dalvevel.izmb.db.dao.UserDao;
import co.dalvevel.izmb.service2.BookletApi;
import co.dalvevel.izmb.service2.TransferService;
import co.dalvevel.izmb.service2.error.ErrorMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provides BookletRepository.
 */
public final class BookletRepositoryFactory implements Factory<BookletRepository> {
    /**
     * First constructor argument of BookletRepository; kept as a provider so its value is looked
     * up on each get() call.
     */
    private final Provider<BookletApi> bookletApiProvider;

    private final Provider<TransferService> transferServiceProvider;

    private final Provider<UserDao> userDaoProvider;

    private final Provider<BankDao> bankDaoProvider;

    /**
     * Supplies the BankCustomerDao, which is passed fifth, after the UserDao and BankDao values.
     */
    private final Provider<BankCustomerDao> customerDaoProvider;

    private final Provider<ErrorMapper> errorMapperProvider;

    /**
     * The providers are only stored here; nothing is resolved until get() is called.
     */
    public BookletRepositoryFactory(Provider<BookletApi> bookletApiProvider,
                                Provider<TransferService> transferServiceProvider,
                                Provider<UserDao> userDaoProvider,
                                Provider<BankDao> bankDaoProvider,
                                Provider<BankCustomerDao> customerDaoProvider,
                                Provider<ErrorMapper> errorMapperProvider) {
        // Assignments only; no provider is checked for null here, so a null one surfaces as a
        // NullPointerException when newInstance calls get() on it.
        this.bookletApiProvider = bookletApiProvider;
        this.transferServiceProvider = transferServiceProvider;
        this.userDaoProvider = userDaoProvider;
        this.bankDaoProvider = bankDaoProvider;
        this.customerDaoProvider = customerDaoProvider;
        this.errorMapperProvider = errorMapperProvider;
    }

    /**
     * Static alternative to the constructor with the same parameter order; it adds no checks or
     * caching.
     */
    public static BookletRepositoryFactory create(Provider<BookletApi> bookletApiProvider,
                                              Provider<TransferService> transferServiceProvider,
                                              Provider<UserDao> userDaoProvider,
                                              Provider<BankDao> bankDaoProvider,
                                              Provider<BankCustomerDao> customerDaoProvider,
                                              Provider<ErrorMapper> errorMapperProvider) {
        // Returns a new factory on each call; two factories built from the same providers behave
        // alike, since neither keeps any other state.
        return new BookletRepositoryFactory(
                bookletApiProvider,
                transferServiceProvider,
                userDaoProvider,
                bankDaoProvider,
                customerDaoProvider,
                errorMapperProvider
        );
    }

    /**
     * The provider order must match the BookletRepository constructor exactly. Two providers of
     * the same type in swapped positions would still compile but wire the wrong object.
     */
    public static BookletRepository newInstance(Provider<BookletApi> bookletApiProvider,
                                                Provider<TransferService> transferServiceProvider,
                                                Provider<UserDao> userDaoProvider,
                                                Provider<BankDao> bankDaoProvider,
                                                Provider<BankCustomerDao> customerDaoProvider,
                                                Provider<ErrorMapper> errorMapperProvider) {
        // Every provider is resolved anew on each call, so any sharing of instances depends on the
        // providers, not this factory.
        return new BookletRepository(
                bookletApiProvider.get(),
                transferServiceProvider.get(),
                userDaoProvider.get(),
                bankDaoProvider.get(),
                customerDaoProvider.get(),
                errorMapperProvider.get()
        );
    }

    /**
     * Each call returns a new BookletRepository; the factory caches nothing.
     */
    @Override
    public BookletRepository get() {
        // If a provider's get() throws, the exception passes out of this call and no repository is
        // returned; the providers before it in the argument list have already been resolved,
        // because Java evaluates arguments left to right.
        return newInstance(
                bookletApiProvider,
                transferServiceProvider,
                userDaoProvider,
                bankDaoProvider,
                customerDaoProvider,
                errorMapperProvider
        );
    }
}
