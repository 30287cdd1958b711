package co.dalvevel.izmb.repository;

import co.dalvevel.izmb.db.dao.BankCustomerDao;
import co.dalvevel.izmb.db.dao.BankDao;
import co.dalvevel.izmb.db.dao.UserDao;
import co.dalvevel.izmb.service2.BookletApi;
import co.dalvevel.izmb.service2.TransferService;
import co.dalvevel.izmb.service2.error.ErrorMapper;

import i.b.c;

import k.a.a;

/**
 * Provides BookletRepository, not LoginRepository, whatever the class name says.
 */
public final class LoginRepositoryFactory implements c<BookletRepository> {
    private final a<BookletApi> coreProvider;

    private final a<TransferService> configProvider;

    private final a<UserDao> userDaoProvider;

    private final a<BankDao> bankDaoProvider;

    private final a<BankCustomerDao> customerDaoProvider;

    private final a<ErrorMapper> errorMapperProvider;

    /**
     * The providers are only stored here; nothing is resolved until get() is called.
     */
    public LoginRepositoryFactory(a<BookletApi> coreProvider,
                                a<TransferService> configProvider,
                                a<UserDao> userDaoProvider,
                                a<BankDao> bankDaoProvider,
                                a<BankCustomerDao> customerDaoProvider,
                                a<ErrorMapper> errorMapperProvider) {
        this.coreProvider = coreProvider;
        this.configProvider = configProvider;
        this.userDaoProvider = userDaoProvider;
        this.bankDaoProvider = bankDaoProvider;
        this.customerDaoProvider = customerDaoProvider;
        this.errorMapperProvider = errorMapperProvider;
    }

    public static LoginRepositoryFactory create(a<BookletApi> coreProvider,
                                              a<TransferService> configProvider,
                                              a<UserDao> userDaoProvider,
                                              a<BankDao> bankDaoProvider,
                                              a<BankCustomerDao> customerDaoProvider,
                                              a<ErrorMapper> errorMapperProvider) {
        return new LoginRepositoryFactory(
                coreProvider,
                configProvider,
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
    public static BookletRepository newInstance(a<BookletApi> coreProvider,
                                                a<TransferService> configProvider,
                                                a<UserDao> userDaoProvider,
                                                a<BankDao> bankDaoProvider,
                                                a<BankCustomerDao> customerDaoProvider,
                                                a<ErrorMapper> errorMapperProvider) {
        // Every provider is resolved anew on each call, so any sharing of instances depends on the
        // providers, not this factory.
        return new BookletRepository(
                coreProvider.get(),
                configProvider.get(),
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
        return newInstance(
                coreProvider,
                configProvider,
                userDaoProvider,
                bankDaoProvider,
                customerDaoProvider,
                errorMapperProvider
        );
    }
}
