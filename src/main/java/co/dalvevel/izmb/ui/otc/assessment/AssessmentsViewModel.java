/*
 * Forwards each screen request straight to one of three repositories and hands back that
 * repository's LiveData, wrapped in LiveResponse, unchanged. The ViewModel keeps no state beyond
 * the repository references set in the constructor. Every call therefore reaches the repository
 * again, and the caller decides when to observe or request again.
 */
package co.dalvevel.izmb.ui.otc.assessment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import co.dalvevel.izmb.api.model.club.ClubTokenResponse;
import co.dalvevel.izmb.api.model.otc.CurrenciesResponse;
import co.dalvevel.izmb.api.model.otc.Currency;
import co.dalvevel.izmb.api.model.otc.FinancialAssessmentsResponse;
import co.dalvevel.izmb.api.model.otc.Period;
import co.dalvevel.izmb.repository.BranchRepository;
import co.dalvevel.izmb.repository.ClubRepository;
import co.dalvevel.izmb.repository.OtcRepository;
import co.dalvevel.izmb.db.entity.Branch;
import co.dalvevel.izmb.model.BasicResponse;
import co.dalvevel.izmb.model.LiveResponse;

import java.util.List;

public class AssessmentsViewModel extends ViewModel {

    private OtcRepository otcRepository;
    private ClubRepository clubRepository;
    private BranchRepository branchRepository;

    /**
     * There is no no-argument constructor, so the default ViewModelProvider factory cannot build
     * this class; a factory must pass in all three repositories.
     */
    public AssessmentsViewModel(OtcRepository otcRepository, ClubRepository clubRepository, BranchRepository branchRepository) {
        this.otcRepository = otcRepository;
        this.clubRepository = clubRepository;
        this.branchRepository = branchRepository;
    }

    /**
     * The club token comes from ClubRepository, while the assessment calls go to OtcRepository.
     */
    public LiveData<LiveResponse<ClubTokenResponse>> getClubToken() {
        return clubRepository.fetchClubToken();
    }

    public LiveData<LiveResponse<BasicResponse>> confirmAssessment(String questionsId) {
        return otcRepository.confirmAssessment(questionsId);
    }

    /**
     * All ten form values go to the repository in the order they arrive, and stockSize is passed
     * on as the same List reference.
     */
    public LiveData<LiveResponse<BasicResponse>> submitAssessment(String name, String surname, String ssn, String mobileNumber, Currency currency,
                                                                  Period investmentPeriod, String postalCode, String address, boolean hasStockBefore, List<String> stockSize) {
        return otcRepository.submitAssessment(name, surname, ssn, mobileNumber, currency, investmentPeriod, postalCode, address, hasStockBefore, stockSize);
    }

    public LiveData<LiveResponse<CurrenciesResponse>> getCurrencies() {
        return otcRepository.fetchCurrencies();
    }

    public LiveData<LiveResponse<List<Branch>>> getBranches() {
        return branchRepository.fetchBranches();
    }

    public LiveData<LiveResponse<FinancialAssessmentsResponse>> getFinancialAssessments() {
        return otcRepository.fetchFinancialAssessments();
    }

}
