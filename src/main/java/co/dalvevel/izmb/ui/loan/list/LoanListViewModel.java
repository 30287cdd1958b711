/*
 * Loads the loan list for LoanListFragment. refresh runs the repository call on an IO thread and
 * sets loading true on the calling thread; on the main thread it then sets the response into loans
 * and sets loading back to false. The fragment reads loading and loans through the two getters.
 */
package co.dalvevel.izmb.ui.loan.list;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import co.dalvevel.izmb.api.model.loan.LoansResponse;
import co.dalvevel.izmb.repository.LoanRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LoanListViewModel extends ViewModel {

    private final MutableLiveData<Boolean> loading;
    private MutableLiveData<LoansResponse> loans;
    private LoanRepository loanService;

    public LoanListViewModel(LoanRepository api) {
        loading = new MutableLiveData<>();
        loans = new MutableLiveData<>();
        this.loanService = api;
    }

    private LoansResponse fetchLoans() {
        return loanService.getLoans();
    }

    /**
     * Runs on the thread that calls refresh, because doOnSubscribe sits below subscribeOn;
     * setValue then requires the main thread, as the posted first load and the swipe listener
     * provide.
     */
    private void showLoading(Disposable disposable) {
        loading.setValue(true);
    }

    /**
     * Called twice for each failure, by doOnError and by the subscribe error consumer; postValue
     * accepts any thread and sets false once the main thread handles it.
     */
    private void onFetchError(Throwable throwable) {
        loading.postValue(false);
    }

    /**
     * doFinally runs after success or failure, so loading ends false either way.
     */
    private void onFetchFinished() {
        loading.setValue(false);
    }

    private void onLoansLoaded(LoansResponse response) {
        loans.setValue(response);
    }

    /**
     * Each call starts an independent request. With overlapping calls, the first one to finish
     * sets loading false while the others are still running, and loans ends with the last response
     * to arrive.
     */
    public void refresh() {
        // Runs the request off the caller's thread and publishes the result on the main thread
        io.reactivex.Observable.fromCallable(this::fetchLoans)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::showLoading)
                .doOnError(this::onFetchError)
                .doFinally(this::onFetchFinished)
                .subscribe(this::onLoansLoaded, this::onFetchError);
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public MutableLiveData<LoansResponse> getLoans() {
        return loans;
    }

}
