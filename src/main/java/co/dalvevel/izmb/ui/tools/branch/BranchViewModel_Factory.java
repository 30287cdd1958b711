/*
 * Dagger factory that builds a new BranchViewModel on every get call, asking the provider for a
 * repository each time instead of keeping one itself.
 */
package co.dalvevel.izmb.ui.tools.branch;


import dagger.internal.Factory;

import javax.inject.Provider;

public final class BranchViewModel_Factory implements Factory<BranchViewModel> {
    private final Provider<co.dalvevel.izmb.repository.BranchRepository> repositoryProvider;

    public BranchViewModel_Factory(Provider<co.dalvevel.izmb.repository.BranchRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static BranchViewModel_Factory create(Provider<co.dalvevel.izmb.repository.BranchRepository> repositoryProvider) {
        return new BranchViewModel_Factory(repositoryProvider);
    }

    /**
     * The provider is resolved here, at construction time, so the view model holds one repository
     * instance for its whole lifetime.
     */
    public static BranchViewModel newInstance(Provider<co.dalvevel.izmb.repository.BranchRepository> repositoryProvider) {
        return new BranchViewModel(repositoryProvider.get());
    }

    @Override
    public BranchViewModel get() {
        return newInstance(repositoryProvider);
    }
}
