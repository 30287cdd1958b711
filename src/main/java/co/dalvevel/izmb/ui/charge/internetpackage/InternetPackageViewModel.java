/*
 * Holds the selection state of the internet package purchase screen and passes fetch, purchase and
 * card lookups through to the two repositories. The four public LiveData fields are read and
 * written by the screens that use this model. selectedPackage in particular must hold a value
 * before putReceiptExtras runs. After a purchase, putReceiptExtras copies the response into an
 * Intent under the keys InternetPackageReceiptActivity reads.
 */
package co.dalvevel.izmb.ui.charge.internetpackage;

import android.content.Intent;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import co.dalvevel.izmb.api.model.internetpackage.fetch.DurationType;
import co.dalvevel.izmb.api.model.internetpackage.fetch.FetchPackagesResponse;
import co.dalvevel.izmb.api.model.internetpackage.fetch.InternetPackage;
import co.dalvevel.izmb.api.model.internetpackage.fetch.InternetPackageData;
import co.dalvevel.izmb.api.model.internetpackage.fetch.InternetPackageType;
import co.dalvevel.izmb.api.model.internetpackage.purchase.PurchasePackageResponse;
import co.dalvevel.izmb.db.entity.BankCard;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.model.OperatorType;
import co.dalvevel.izmb.repository.BankCardRepository;
import co.dalvevel.izmb.repository.InternetPackageRepository;
import co.dalvevel.izmb.util.OperatorUtils;

public class InternetPackageViewModel extends ViewModel {

    /**
     * These are public and mutable so the screens share one value each; within this class only
     * selectedPackage is read, and none is set.
     */
    public final MutableLiveData<InternetPackageData> packageData = new MutableLiveData<>();
    public final MutableLiveData<DurationType> duration = new MutableLiveData<>();
    public final MutableLiveData<InternetPackageType> simType = new MutableLiveData<>();
    public final MutableLiveData<InternetPackage> selectedPackage = new MutableLiveData<>();

    private final InternetPackageRepository repository;
    private final BankCardRepository cardRepository;

    public InternetPackageViewModel(InternetPackageRepository repository, BankCardRepository cardRepository) {
        this.repository = repository;
        this.cardRepository = cardRepository;
    }

    /**
     * Falls back to defaultValue when OperatorUtils returns null, that is, when it cannot detect
     * an operator from the number.
     */
    public int getOperatorValue(String mobile, int defaultValue) {
        OperatorType operatorType = OperatorUtils.detectOperator(mobile);
        return operatorType != null ? operatorType.getValue() : defaultValue;
    }

    public LiveData<LiveResponse<FetchPackagesResponse>> fetchPackages(OperatorType operator, String mobile) {
        return repository.fetchPackages(operator, mobile);
    }

    public BankCard getBankCard(long cardId) {
        return cardRepository.getCardById(cardId);
    }

    /**
     * matches needs the whole string to fit, so only 11 characters pass: 09 followed by nine
     * digits. A +98 prefix, spaces or a 10-digit number fail, and a null value throws
     * NullPointerException.
     */
    public boolean isValidMobileNumber(String value) {
        return value.matches("09\\d{9}");
    }

    public LiveData<LiveResponse<PurchasePackageResponse>> purchasePackage(
            String packageId,
            String type,
            String mobile,
            String cardNumber,
            long amount,
            String cvv2,
            String expireYear,
            String expireMonth,
            String pin2) {

        // The literal "card" is always sent in the position after mobile; the card details that
        // follow are passed through unchanged.
        return repository.purchasePackage(
                packageId,
                type,
                mobile,
                "card",
                cardNumber,
                amount,
                cvv2,
                expireYear,
                expireMonth,
                pin2
        );
    }

    /**
     * Copies the purchase response into receipt extras. Status is true only for
     * LiveResponseStatus.SUCCEED, but the other fields are still read from getData, so the
     * response must carry data even on failure. selectedPackage supplies the Type text and must
     * not be empty.
     */
    public void putReceiptExtras(
            Intent intent,
            LiveResponse<PurchasePackageResponse> purchasePackageResponse
    ) {
        PurchasePackageResponse data = purchasePackageResponse.getData();

        intent
                .putExtra("Amount", data.getAmount())
                .putExtra("Date", data.getActionDate())
                .putExtra("PhoneNumber", data.getMobile())
                .putExtra("Operator", OperatorType.valueOf(data.getOperator()).getName())
                .putExtra("Status", purchasePackageResponse.getLiveStatus() == LiveResponseStatus.SUCCEED)
                .putExtra("FollowupCode", data.getFollowupCode())
                .putExtra("Type", selectedPackage.getValue().getDescription());
    }
}
