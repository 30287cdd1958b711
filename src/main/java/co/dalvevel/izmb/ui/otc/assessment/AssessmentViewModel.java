/*
 * Gives the assessment screens one ViewModel over three repositories: club tokens, branches, and
 * the currency, assessment-list, cancel and submit calls. Each method forwards to a single
 * repository call and returns its LiveData unchanged. Loading state, caching and errors therefore
 * come from the repositories and reach the UI as LiveResponse values. The activity in this package
 * asks for a club token first, and only then loads currencies or submits.
 */
package co.dalvevel.izmb.ui.otc.assessment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import co.dalvevel.izmb.api.model.club.ClubTokenResponse;
import co.dalvevel.izmb.api.model.otc.CurrenciesResponse;
import co.dalvevel.izmb.api.model.otc.Currency;
import co.dalvevel.izmb.api.model.otc.FinancialAssessmentsResponse;
import co.dalvevel.izmb.api.model.otc.Period;
import co.dalvevel.izmb.db.entity.Branch;
import co.dalvevel.izmb.model.BasicResponse;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.repository.BranchRepository;
import co.dalvevel.izmb.repository.ClubRepository;
import co.dalvevel.izmb.repository.OtcRepository;

import java.util.List;

public class AssessmentViewModel extends ViewModel {

    /**
     * Serves every currency and assessment call, including cancel and submit.
     */
    private OtcRepository assessmentRepository;
    private BranchRepository branchRepository;
    private ClubRepository clubRepository;

    /**
     * Argument order is (Otc, Club, Branch); the factory passes its providers in the same order.
     */
    public AssessmentViewModel(OtcRepository assessmentRepository, ClubRepository clubRepository, BranchRepository branchRepository) {
        this.assessmentRepository = assessmentRepository;
        this.clubRepository = clubRepository;
        this.branchRepository = branchRepository;
    }

    /**
     * The request activity calls this twice: once before loading currencies, and again before each
     * submission.
     */
    public LiveData<LiveResponse<ClubTokenResponse>> getClubToken() {
        return clubRepository.getClubToken();
    }

    public LiveData<LiveResponse<CurrenciesResponse>> getCurrencies() {
        return assessmentRepository.getCurrencies();
    }

    public LiveData<LiveResponse<FinancialAssessmentsResponse>> getFinancialAssessments() {
        return assessmentRepository.getFinancialAssessments();
    }

    public LiveData<LiveResponse<List<Branch>>> getBranches() {
        return branchRepository.getBranches();
    }

    public LiveData<LiveResponse<BasicResponse>> cancelAssessment(String assessmentId) {
        return assessmentRepository.rejectChequeRequest(assessmentId);
    }

    /**
     * All ten values pass through unchanged and in the same order. Validation happens earlier, in
     * the activity's onRequestClick, and branch is the branch id as text.
     */
    public LiveData<LiveResponse<BasicResponse>> submitAssessment(String fnEn,
                                                                  String lnEn,
                                                                  String passport,
                                                                  String branch,
                                                                  Currency currency,
                                                                  Period period,
                                                                  String phone,
                                                                  String email,
                                                                  boolean showExp,
                                                                  List<String> deposits) {

        return assessmentRepository.submitFinancialAssessment(
                fnEn,
                lnEn,
                passport,
                branch,
                currency,
                period,
                phone,
                email,
                showExp,
                deposits
        );
    }
}
