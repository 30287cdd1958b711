/*
 * Builds BranchRepository objects for Dagger's dependency graph. Six providers are stored at
 * construction, and each get() asks every provider for a value and hands the six values to the
 * BranchRepository constructor. Nothing is cached here, so each get() yields a new repository, and
 * any sharing of the DAOs, database or API depends only on what the providers return.
 */
package co.dalvevel.izmb.repository;

import co.dalvevel.izmb.db.MyDatabase;
import co.dalvevel.izmb.db.dao.BranchDao;
import co.dalvevel.izmb.db.dao.SystemDao;
import co.dalvevel.izmb.db.dao.UserDao;
import co.dalvevel.izmb.service2.BranchApi;
import co.dalvevel.izmb.service2.error.ErrorMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger's Factory extends Provider, so the graph can use this class wherever a Provider of
 * BranchRepository is needed.
 */
public final class BranchRepositoryFactory implements Factory<BranchRepository> {
    /**
     * Each dependency is kept as an unresolved provider and read only when a repository is built,
     * so creating this factory creates no DAO, database or API object.
     */
    private final Provider<UserDao> userDaoProvider;

    private final Provider<BranchDao> branchDaoProvider;

    private final Provider<SystemDao> systemDaoProvider;

    private final Provider<MyDatabase> databaseProvider;

    private final Provider<BranchApi> branchApiProvider;

    private final Provider<ErrorMapper> errorMapperProvider;

    public BranchRepositoryFactory(Provider<UserDao> userDaoProvider,
                                Provider<BranchDao> branchDaoProvider,
                                Provider<SystemDao> systemDaoProvider,
                                Provider<MyDatabase> databaseProvider,
                                Provider<BranchApi> branchApiProvider,
                                Provider<ErrorMapper> errorMapperProvider) {
        this.userDaoProvider = userDaoProvider;
        this.branchDaoProvider = branchDaoProvider;
        this.systemDaoProvider = systemDaoProvider;
        this.databaseProvider = databaseProvider;
        this.branchApiProvider = branchApiProvider;
        this.errorMapperProvider = errorMapperProvider;
    }

    /**
     * Static way to obtain a factory; it stores the six providers unchanged and calls none of
     * them.
     */
    public static BranchRepositoryFactory create(Provider<UserDao> userDaoProvider,
                                             Provider<BranchDao> branchDaoProvider,
                                             Provider<SystemDao> systemDaoProvider,
                                             Provider<MyDatabase> databaseProvider,
                                             Provider<BranchApi> branchApiProvider,
                                             Provider<ErrorMapper> errorMapperProvider) {
        return new BranchRepositoryFactory(
                userDaoProvider,
                branchDaoProvider,
                systemDaoProvider,
                databaseProvider,
                branchApiProvider,
                errorMapperProvider
        );
    }

    /**
     * Calls get() on each provider exactly once, in parameter order, and builds the repository
     * from the results, so a repository can be built without holding a factory instance.
     */
    public static BranchRepository newInstance(Provider<UserDao> userDaoProvider,
                                                       Provider<BranchDao> branchDaoProvider,
                                                       Provider<SystemDao> systemDaoProvider,
                                                       Provider<MyDatabase> databaseProvider,
                                                       Provider<BranchApi> branchApiProvider,
                                                       Provider<ErrorMapper> errorMapperProvider) {
        return new BranchRepository(
                userDaoProvider.get(),
                branchDaoProvider.get(),
                systemDaoProvider.get(),
                databaseProvider.get(),
                branchApiProvider.get(),
                errorMapperProvider.get()
        );
    }

    @Override
    public BranchRepository get() {
        // Delegates to newInstance with the stored providers, so both build paths share one
        // construction sequence.
        return newInstance(
                userDaoProvider,
                branchDaoProvider,
                systemDaoProvider,
                databaseProvider,
                branchApiProvider,
                errorMapperProvider
        );
    }
}
