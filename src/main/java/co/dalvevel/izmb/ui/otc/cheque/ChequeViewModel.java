/*
 * Passes cheque-book screen requests straight to two repositories: the club token comes from
 * ClubRepository, and listing, deleting and registering cheque requests go to OtcRepository. Each
 * method returns the repository's LiveData unchanged, so callers must observe it to get results.
 */
package co.dalvevel.izmb.ui.otc.cheque;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import co.dalvevel.izmb.api.model.club.ClubTokenResponse;
import co.dalvevel.izmb.api.model.otc.RequestedChequesResponse;
import co.dalvevel.izmb.model.BasicResponse;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.repository.ClubRepository;
import co.dalvevel.izmb.repository.OtcRepository;

public class ChequeViewModel extends ViewModel {

    private OtcRepository otcRepository;
    private ClubRepository clubRepository;

    public ChequeViewModel(OtcRepository otcRepository, ClubRepository clubRepository) {
        this.otcRepository = otcRepository;
        this.clubRepository = clubRepository;
    }

    public LiveData<LiveResponse<ClubTokenResponse>> getClubToken() {
        return clubRepository.getClubToken();
    }

    public LiveData<LiveResponse<RequestedChequesResponse>> getRequestedCheques() {
        return otcRepository.getRequestedCheques();
    }

    public LiveData<LiveResponse<BasicResponse>> deleteCheque(String receiptId) {
        return otcRepository.confirmChequeRequest(receiptId);
    }

    /**
     * depositId, sheetCount and branchId are forwarded in this order to registerChequeBook.
     */
    public LiveData<LiveResponse<BasicResponse>> requestCheque(String depositId, int sheetCount, String branchId) {
        return otcRepository.registerChequeBook(depositId, sheetCount, branchId);
    }
}
