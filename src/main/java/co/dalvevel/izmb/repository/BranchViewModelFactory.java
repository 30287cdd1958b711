package co.dalvevel.izmb.repository;

import co.dalvevel.izmb.db.MyDatabase;
import co.dalvevel.izmb.db.dao.BranchDao;
import co.dalvevel.izmb.db.dao.SystemDao;
import co.dalvevel.izmb.db.dao.UserDao;
import co.dalvevel.izmb.service2.BranchApi;
import co.dalvevel.izmb.service2.error.ErrorMapper;

import i.b.c;

import k.a.a;

public final class BranchViewModelFactory implements c<BranchViewModel> {
    private final a<UserDao> userDaoProvider;

    private final a<BranchDao> branchDaoProvider;

    private final a<SystemDao> systemDaoProvider;

    private final a<MyDatabase> databaseProvider;

    private final a<BranchApi> branchApiProvider;

    private final a<ErrorMapper> errorMapperProvider;

    public BranchViewModelFactory(a<UserDao> userDaoProvider,
                                a<BranchDao> branchDaoProvider,
                                a<SystemDao> systemDaoProvider,
                                a<MyDatabase> databaseProvider,
                                a<BranchApi> branchApiProvider,
                                a<ErrorMapper> errorMapperProvider) {
        this.userDaoProvider = userDaoProvider;
        this.branchDaoProvider = branchDaoProvider;
        this.systemDaoProvider = systemDaoProvider;
        this.databaseProvider = databaseProvider;
        this.branchApiProvider = branchApiProvider;
        this.errorMapperProvider = errorMapperProvider;
    }

    public static BranchViewModelFactory create(a<UserDao> userDaoProvider,
                                             a<BranchDao> branchDaoProvider,
                                             a<SystemDao> systemDaoProvider,
                                             a<MyDatabase> databaseProvider,
                                             a<BranchApi> branchApiProvider,
                                             a<ErrorMapper> errorMapperProvider) {
        return new BranchViewModelFactory(
                userDaoProvider,
                branchDaoProvider,
                systemDaoProvider,
                databaseProvider,
                branchApiProvider,
                errorMapperProvider
        );
    }

    public static BranchViewModel newInstance(a<UserDao> userDaoProvider,
                                                       a<BranchDao> branchDaoProvider,
                                                       a<SystemDao> systemDaoProvider,
                                                       a<MyDatabase> databaseProvider,
                                                       a<BranchApi> branchApiProvider,
                                                       a<ErrorMapper> errorMapperProvider) {
        return new BranchViewModel(
                userDaoProvider.get(),
                branchDaoProvider.get(),
                systemDaoProvider.get(),
                databaseProvider.get(),
                branchApiProvider.get(),
                errorMapperProvider.get()
        );
    }

    @Override
    public BranchViewModel get() {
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
