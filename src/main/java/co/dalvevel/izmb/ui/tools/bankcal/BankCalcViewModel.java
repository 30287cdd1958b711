/*
 * Computes deposit interest with fixed or caller-given yearly percentages and loads IBAN–deposit
 * conversions and currency rates from IbanRepository, publishing results through LiveData. The
 * calculate methods are plain long arithmetic with truncating division and pick their output by a
 * resultType code. Each load runs one repository call on RxJava's io scheduler, delivers on the
 * main thread into ibanDeposit or currencyRates, and toggles the shared loading flag. onCleared
 * disposes any load that is still running.
 */
package co.dalvevel.izmb.ui.tools.bankcal;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import co.dalvevel.izmb.api.model.bankcalc.CurrencyRatesResponse;
import co.dalvevel.izmb.api.model.bankcalc.IBanDepositResponse;
import co.dalvevel.izmb.repository.IbanRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BankCalcViewModel extends ViewModel {

    private IbanRepository repository;

    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Shared by all three loads, so with two running at once the first to finish sets it false
     * while the other is still working.
     */
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();

    private MutableLiveData<CurrencyRatesResponse> currencyRates = new MutableLiveData<>();

    /**
     * Both lookup directions write here, so observers get whichever lookup finished last.
     */
    private MutableLiveData<IBanDepositResponse> ibanDeposit = new MutableLiveData<>();


    public BankCalcViewModel(IbanRepository repository) {
        // created but never kept
        new MutableLiveData<>();
        this.repository = repository;
    }

    /**
     * Dividing by 36500 covers the percent (100) and a 365-day year at once. For 1,000,000 over 30
     * days: 10 × 1,000,000 × 30 / 36500 = 8,219, so code 0 gives 1,008,219; any code but 0 or 1
     * gives 0.
     */
    public long calculateShortTermProfit(long amount, int days, int resultType) {

        final long percent = 10;
        final long profit = percent * amount * days / 36500;

        // 0: final amount, 1: profit
        switch (resultType) {
            case 0:
                return amount + profit;
            case 1:
                return profit;
            default:
                return 0;
        }
    }

    /**
     * Same formula with the caller's percent; a rate of 0 gives zero profit.
     */
    public long calculateShortTermProfitWithRate(long amount, int rate, int days, int resultType) {

        final long percent = rate;
        final long profit = percent * amount * days / 36500;

        // 0: final amount, 1: profit
        switch (resultType) {
            case 0:
                return amount + profit;
            case 1:
                return profit;
            default:
                return 0;
        }
    }

    /**
     * The yearly figure is 12 times the already-truncated period profit; for 1,000,000 over 31
     * days that is 12,739 and 152,868.
     */
    public long calculateLongTermProfit(long amount, int days, int resultType) {

        final long percent = 15;
        final long monthlyProfit = percent * amount * days / 36500;
        final long totalProfit = 12 * monthlyProfit;

        // 0: final amount, 1: yearly profit, 2: monthly profit
        switch (resultType) {
            case 0:
                return amount + totalProfit;
            case 1:
                return totalProfit;
            case 2:
                return monthlyProfit;
            default:
                return 0;
        }
    }

    /**
     * Compounds at a fixed 10 percent a year on 30-day months, each month's profit being sum × 300
     * / 365000, truncated. The starting sum already includes the first month's profit; each pass
     * adds the saving plus the current profitInc, then recomputes profitInc from the new sum. With
     * months of 1 or less the loop is skipped; code 2 returns 0.
     */
    public long calculateCompoundProfit(long amount, long monthlySave, int months, int resultType) {

        final long percent = 10;
        long profitInc = amount * percent * 30 / 365000;
        long sum = amount + profitInc;
        long invested = amount;

        // For 1,000,000, 100,000 a month and 3 months: start at 1,000,821 with profitInc 821; pass
        // 1 gives 1,101,642 and 905; pass 2 gives 1,202,547 and 988, with invested at 1,200,000.
        for (int i = 1; i < months; i++) {
            sum += (monthlySave + profitInc);
            invested += monthlySave;
            profitInc = sum * percent * 30 / 365000;
        }
        // 0: final amount, 1: last month's profit, 3: invested amount
        switch (resultType) {
            case 0:
                return sum;
            case 1:
                return profitInc;
            case 3:
                return invested;
            default:
                return 0;
        }
    }


    /**
     * Call on the main thread, since loading is set with setValue at subscribe time on the
     * caller's thread. Errors only reset loading, including a null result that fromCallable turns
     * into an error. The empty error consumer stops them being thrown as unhandled.
     */
    public void loadIbanDeposit(String depositNumber) {
        disposables.add(io.reactivex.Observable.fromCallable(() -> fetchIbanDeposit(depositNumber))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::onIbanStart)
                .doOnError(this::onIbanError)
                .doFinally(this::onIbanComplete)
                .subscribe(this::onIbanSuccess, throwable -> { }));
    }

    private IBanDepositResponse fetchIbanDeposit(String depositNumber) {
        return repository.depositToIban(depositNumber);
    }

    private void onIbanStart(Disposable disposable) {
        loading.setValue(true);
    }

    private void onIbanError(Throwable throwable) {
        loading.setValue(false);
    }

    private void onIbanComplete() {
        loading.setValue(false);
    }

    private void onIbanSuccess(IBanDepositResponse response) {
        this.ibanDeposit.setValue(response);
    }


    /**
     * Same threading and error handling as loadIbanDeposit, in the reverse direction, writing to
     * the same ibanDeposit.
     */
    public void loadDepositByIban(String iban) {
        disposables.add(io.reactivex.Observable.fromCallable(() -> fetchDepositByIban(iban))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::onDepositStart)
                .doOnError(this::onDepositError)
                .doFinally(this::onDepositComplete)
                .subscribe(this::onDepositSuccess, throwable -> { }));
    }

    private void onDepositStart(Disposable disposable) {
        loading.setValue(true);
    }

    private void onDepositError(Throwable throwable) {
        loading.setValue(false);
    }

    private void onDepositComplete() {
        loading.setValue(false);
    }

    private void onDepositSuccess(IBanDepositResponse response) {
        this.ibanDeposit.setValue(response);
    }

    private IBanDepositResponse fetchDepositByIban(String iban) {
        return repository.ibanToDeposit(iban);
    }


    public void loadCurrencyRates() {
        disposables.add(io.reactivex.Observable.fromCallable(this::fetchCurrencyRates)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::onRatesStart)
                .doOnError(this::onRatesError)
                .doFinally(this::onRatesComplete)
                .subscribe(this::onRatesSuccess, throwable -> { }));
    }

    private void onRatesStart(Disposable disposable) {
        loading.setValue(true);
    }

    private void onRatesError(Throwable throwable) {
        loading.setValue(false);
    }

    private void onRatesComplete() {
        loading.setValue(false);
    }

    private void onRatesSuccess(CurrencyRatesResponse rates) {
        this.currencyRates.setValue(rates);
    }

    private CurrencyRatesResponse fetchCurrencyRates() {
        return repository.getCurrencyRates();
    }

    /**
     * Returns the mutable holder itself, so callers can also set values that every observer sees.
     */
    public MutableLiveData<IBanDepositResponse> getIbanDepositResult() {
        return this.ibanDeposit;
    }

    public MutableLiveData<CurrencyRatesResponse> getCurrencyRatesResult() {
        return this.currencyRates;
    }

    public MutableLiveData<Boolean> getLoadingResult() {
        return loading;
    }

    @Override
    protected void onCleared() {
        disposables.clear();
        super.onCleared();
    }
}
