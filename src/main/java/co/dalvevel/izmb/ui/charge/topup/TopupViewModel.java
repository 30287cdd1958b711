/*
 * Holds the top-up screen's shared state as LiveData for the selector sheets: the loaded options,
 * the chosen operator and the chosen amount. Options start loading on a background thread as soon
 * as the view model is built. Selecting an operator re-checks the current amount against that
 * operator's list and clears it when it no longer fits. An amount is accepted only if it appears
 * in that list.
 */
package co.dalvevel.izmb.ui.charge.topup;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import co.dalvevel.izmb.api.model.topup.TopupOptionResponse;
import co.dalvevel.izmb.api.model.topup.TopupResponse;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.OperatorType;
import co.dalvevel.izmb.repository.TopupRepository;
import co.dalvevel.izmb.util.OperatorUtils;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class TopupViewModel extends ViewModel {

    public final MutableLiveData<LiveResponse<TopupOptionResponse>> options = new MutableLiveData<>();

    public final MutableLiveData<OperatorType> selectedOperator = new MutableLiveData<>();
    public final MutableLiveData<Long> selectedAmount = new MutableLiveData<>();

    private final TopupRepository repository;

    public TopupViewModel(TopupRepository repository) {
        this.repository = repository;
        loadOptions();
    }

    public LiveData<LiveResponse<TopupResponse>> createTopup(String otpUsername, String otpPassword, String sourcePan, String sourceExpire, String sourceCvv2, String serviceType, long destinationPan) {
        return repository.topupByCard(otpUsername, otpPassword, sourcePan, sourceExpire, sourceCvv2, serviceType, destinationPan);
    }

    public long getSelectedAmount() {
        // An unset amount reads as 0 rather than null.
        return selectedAmount.getValue() == null ? 0 : selectedAmount.getValue();
    }

    public OperatorType getSelectedOperator() {
        return selectedOperator.getValue();
    }

    @SuppressLint("CheckResult")
    public void loadOptions() {
        // The repository call runs on an io thread and postValue hands the result to the main
        // thread; the empty error handler means a failed load leaves options unset.
        Observable.fromCallable(repository::fetchTopupOptions)
                .subscribeOn(Schedulers.io())
                .subscribe(options::postValue, throwable -> { });
    }

    public List<Long> getAmountsForOperator() {
        OperatorType operatorType = getSelectedOperator();
        // Three outcomes: null when no operator is chosen or no item matches it, an empty list
        // while options are still null, and otherwise the matching item's amounts compared by name
        // ignoring case.
        if (operatorType == null) return null;
        if (options.getValue() == null) return new ArrayList<>();

        for (TopupOptionResponse.Item item : options.getValue().getData().getItems()) {
            if (operatorType.name().equalsIgnoreCase(item.getOperatorType())) {
                return item.getAmounts();
            }
        }

        return null;
    }

    public void selectOperatorByName(String mobileNumber) {
        selectOperator(OperatorUtils.detectOperator(mobileNumber));
    }

    public void selectAmount(Long amount) {
        List<Long> amounts = getAmountsForOperator();
        if (amounts != null && amounts.contains(amount)) {
            selectedAmount.setValue(amount);
        }
    }

    public void selectOperator(OperatorType operatorType) {
        selectedOperator.setValue(operatorType);

        Long amount = getSelectedAmount();
        List<Long> amounts = getAmountsForOperator();

        // Example: with 20000 selected, switching to an operator whose list is [10000, 50000]
        // clears the amount. When no item matches the operator, the list is null and the old
        // amount is kept. An unset amount is checked as 0.
        if (amounts != null && !amounts.contains(amount)) {
            selectedAmount.setValue(null);
        }
    }

}
