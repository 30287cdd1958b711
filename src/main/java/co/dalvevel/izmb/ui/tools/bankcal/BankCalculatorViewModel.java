/*
 * Combines pure integer interest calculators with three loaders that fetch bank data through
 * RxJava. Each loader runs its repository call on the io scheduler and delivers results on the
 * Android main thread. It sets the shared loading flag to true on subscribe and to false on error
 * or completion. Results are posted into LiveData that the screen observes. Deposit-number and
 * IBAN lookups both write the same ibanDeposit LiveData.
 */
package co.dalvevel.izmb.ui.tools.bankcal;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import co.dalvevel.izmb.api.model.bankcalc.CurrencyRatesResponse;
import co.dalvevel.izmb.api.model.bankcalc.DepositRatesResponse;
import co.dalvevel.izmb.api.model.bankcalc.IBanDepositResponse;
import co.dalvevel.izmb.repository.BankCalculatorRepository;

import java.util.concurrent.Callable;

public class BankCalculatorViewModel extends ViewModel {

    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private MutableLiveData<CurrencyRatesResponse> currencyRates = new MutableLiveData<>();
    private MutableLiveData<DepositRatesResponse> depositRates = new MutableLiveData<>();
    private MutableLiveData<IBanDepositResponse> ibanDeposit = new MutableLiveData<>();
    private BankCalculatorRepository bankRepository;

    public BankCalculatorViewModel(BankCalculatorRepository bankRepository) {
        this.bankRepository = bankRepository;
    }

    // Interest at a fixed rate of 10 over the elapsed days; mode 0 adds the principal, mode 1 is interest only
    public long calculateSimpleInterest(long principal, int elapsedDays, int calculationMode) {
        // Multiplying before dividing keeps precision, and the division truncates. For example,
        // principal 100000 over 365 days gives 10*100000*365/36500 = 10000.
        long interest = 10L * principal * elapsedDays / 36500;
        switch (calculationMode) {
            case 0:
                return interest + principal;
            case 1:
                return interest;
        }
        // Any mode other than 0 or 1 yields 0.
        return 0;
    }

    public long calculateSimpleInterestByDays(long principal, int interestRate, int elapsedDays, int calculationMode) {
        // The int rate is widened to long by the multiplication. For example, rate 18, principal
        // 200000 and 30 days give 108000000/36500 = 2958 after truncation.
        long interest = interestRate * principal * elapsedDays / 36500;
        switch (calculationMode) {
            case 0:
                return interest + principal;
            case 1:
                return interest;
        }
        return 0;
    }

    // planType 0: balance with interest, 1: interest of the last period, 3: total amount deposited
    public long calculateInstallmentPlan(long principal, long installment, int periodCount, int planType) {
        // ladder0 is 30 days of interest at rate 10 over 365 days; for example, principal 1000000
        // gives 300000000/365000 = 821.
        long ladder0 = (principal * (10 * 30)) / 365000;
        long ladder1 = principal + ladder0;
        long ladderN = principal;

        // With periodCount of 1 or less the loop is skipped, leaving ladder1 = principal + first
        // interest and ladderN = principal. Each pass adds one installment to ladderN, adds the
        // installment and the current ladder0 to ladder1, then recomputes ladder0 from the new
        // ladder1. For example, 1000000 with installment 100000 over 2 periods gives ladderN
        // 1100000, ladder1 1101642 and ladder0 905.
        for (int i = 1; i < periodCount; ++i) {
            ladderN += installment;
            ladder1 += installment + ladder0;
            ladder0 = (ladder1 * (10 * 30)) / 365000;
        }
        switch (planType) {
            case 0:
                return ladder1;
            case 1:
                return ladder0;
            case 3:
                return ladderN;
            // planType 2 and any other unlisted value fall through to 0.
            default:
                return 0;
        }
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public void loadDeposit(String depositNumber) {
        // fromCallable runs fetchDeposit on an io thread. Under RxJava 2, a null return becomes an
        // error, which reaches onDepositError and clears the loading flag.
        io.reactivex.Observable
                .fromCallable((Callable<IBanDepositResponse>) () -> fetchDeposit(depositNumber))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(this::showLoadingForDeposit)
                .doOnError(this::onDepositError)
                .doOnComplete(this::onDepositFetchComplete)
                .subscribe(this::onDepositResponse);
    }

    // Mode 0: yearly interest plus the amount, 1: yearly interest, 2: interest for the given days
    public long calculateCompoundInterest(long amount, int days, int calculationMode) {
        // Truncating division happens before the multiplication by 12. For example, amount 100000
        // over 30 days gives 45000000/36500 = 1232, so annualInterest is 14784.
        long monthlyInterest = 15L * amount * days / 36500;
        long annualInterest = 12L * monthlyInterest;
        switch (calculationMode) {
            case 0:
                return annualInterest + amount;
            case 1:
                return annualInterest;
            case 2:
                return monthlyInterest;
            default:
                return 0;
        }
    }

    /**
     * This mirrors loadDeposit but uses the generic showLoading and onError handlers. Its result
     * lands in the same ibanDeposit LiveData, so observers cannot tell which lookup produced a
     * value.
     */
    public void loadIbanDeposit(String iban) {
        io.reactivex.Observable
                .fromCallable((Callable<IBanDepositResponse>) () -> fetchIbanDeposit(iban))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(this::showLoading)
                .doOnError(this::onError)
                .doOnComplete(this::onIbanFetchComplete)
                .subscribe(this::onIbanDeposit);
    }

    public MutableLiveData<CurrencyRatesResponse> getCurrencyRates() {
        return currencyRates;
    }

    public MutableLiveData<IBanDepositResponse> getIbanDeposit() {
        return ibanDeposit;
    }

    public void loadCurrencyRates() {
        io.reactivex.Observable
                .fromCallable((Callable<CurrencyRatesResponse>) () -> fetchCurrencyRates())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(this::showLoadingForRates)
                .doOnError(this::onRatesError)
                .doOnComplete(this::onRatesFetchComplete)
                .subscribe(this::onCurrencyRates);
    }

    private CurrencyRatesResponse fetchCurrencyRates() {
        return bankRepository.requestCurrencyRates();
    }

    private void showLoading(io.reactivex.disposables.Disposable disposable) {
        // postValue is used because doOnSubscribe runs on the subscribing thread. Posts that
        // arrive before the main thread runs collapse to the last value, so a quick true then
        // false may show only false.
        loading.postValue(true);
    }

    private void onCurrencyRates(CurrencyRatesResponse response) {
        // Although observeOn already delivers here on the main thread, postValue defers the update
        // to a later main-loop pass.
        currencyRates.postValue(response);
    }

    private void onIbanDeposit(IBanDepositResponse response) {
        ibanDeposit.postValue(response);
    }

    private void onError(Throwable t) {
        // Only loadIbanDeposit routes its errors here; the deposit and rates loaders have their
        // own handlers that do the same thing.
        loading.postValue(false);
    }

    private void onRatesFetchComplete() {
        loading.postValue(false);
    }

    private void showLoadingForDeposit(io.reactivex.disposables.Disposable disposable) {
        loading.postValue(true);
    }

    private void onDepositResponse(IBanDepositResponse response) {
        ibanDeposit.postValue(response);
    }

    private void onDepositError(Throwable t) {
        loading.postValue(false);
    }

    private void onDepositFetchComplete() {
        loading.postValue(false);
    }

    private IBanDepositResponse fetchDeposit(String depositNumber) {
        return bankRepository.requestDeposit(depositNumber);
    }

    private void showLoadingForRates(io.reactivex.disposables.Disposable disposable) {
        loading.postValue(true);
    }

    private void onRatesError(Throwable t) {
        loading.postValue(false);
    }

    private void onIbanFetchComplete() {
        loading.postValue(false);
    }

    private IBanDepositResponse fetchIbanDeposit(String iban) {
        return bankRepository.requestIbanDeposit(iban);
    }
}
