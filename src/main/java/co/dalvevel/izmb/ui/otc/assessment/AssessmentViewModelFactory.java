/*
 * Builds AssessmentViewModel for Dagger from three Providers, in the shape of Dagger's Factory.
 * create wraps the providers. Each get goes through newInstance, which pulls one instance from
 * every provider and passes them in (Otc, Club, Branch) order. Nothing is cached here, so every
 * get yields a new ViewModel.
 */
package co.dalvevel.izmb.ui.otc.assessment;

import co.dalvevel.izmb.repository.BranchRepository;
import co.dalvevel.izmb.repository.ClubRepository;
import co.dalvevel.izmb.repository.OtcRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssessmentViewModelFactory implements Factory<AssessmentViewModel> {

    /**
     * The fields are declared in a different order from the constructor parameters, but each is
     * assigned by name, so only the constructor's argument order matters to callers.
     */
    private final Provider<OtcRepository> otcRepositoryProvider;
    private final Provider<BranchRepository> branchRepositoryProvider;
    private final Provider<ClubRepository> clubRepositoryProvider;

    public AssessmentViewModelFactory(Provider<OtcRepository> otcRepositoryProvider, Provider<ClubRepository> clubRepositoryProvider, Provider<BranchRepository> branchRepositoryProvider) {
        this.otcRepositoryProvider = otcRepositoryProvider;
        this.clubRepositoryProvider = clubRepositoryProvider;
        this.branchRepositoryProvider = branchRepositoryProvider;
    }

    @Override
    public AssessmentViewModel get() {
        return newInstance(otcRepositoryProvider, clubRepositoryProvider, branchRepositoryProvider);
    }

    public static AssessmentViewModelFactory create(Provider<OtcRepository> assessmentRepository, Provider<ClubRepository> clubRepository, Provider<BranchRepository> branchRepository) {
        return new AssessmentViewModelFactory(assessmentRepository, clubRepository, branchRepository);
    }

    public static AssessmentViewModel newInstance(Provider<OtcRepository> assessmentRepository, Provider<ClubRepository> clubRepository, Provider<BranchRepository> branchRepository) {
        // The providers are resolved at this call, not when the factory is built.
        return new AssessmentViewModel(assessmentRepository.get(), clubRepository.get(), branchRepository.get());
    }
}
