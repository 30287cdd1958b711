/*
 * Loads one loan's detail for the loan screens. loadLoanDetail runs the repository lookup on an IO
 * thread and sets the response into detail on the main thread, with loading true while it runs.
 * LoanPaymentsFragment reads this same instance through its activity and builds its payment rows
 * from detail.
 */
package co.dalvevel.izmb.ui.loan.detail;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import co.dalvevel.izmb.api.model.loan.LoanDetailResponse;
import co.dalvevel.izmb.repository.LoanRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LoanDetailViewModel extends ViewModel {

    private final MutableLiveData<Boolean> loading;
    private MutableLiveData<LoanDetailResponse> detail;
    private LoanRepository loanService;
    /**
     * Holds each loadLoanDetail subscription until onCleared disposes them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public LoanDetailViewModel(LoanRepository api) {
        loading = new MutableLiveData<>();
        detail = new MutableLiveData<>();
        this.loanService = api;
    }

    private LoanDetailResponse fetchLoanDetail(String loanNumber) {
        return loanService.getLoanDetail(loanNumber);
    }

    /**
     * Runs on the thread that calls loadLoanDetail, since doOnSubscribe sits below subscribeOn;
     * the setValue here requires that to be the main thread.
     */
    private void showLoading(Disposable disposable) {
        loading.setValue(true);
    }

    private void hideLoading() {
        loading.setValue(false);
    }

    private void onDetailLoaded(LoanDetailResponse response) {
        detail.setValue(response);
    }

    /**
     * With no doOnError here, a failure only clears loading through doFinally; the empty consumer
     * swallows the error and detail keeps its previous value. Overlapping calls leave detail with
     * whichever response finishes last.
     */
    public void loadLoanDetail(String loanNumber) {
        // Runs the request off the caller's thread and publishes the result on the main thread
        disposables.add(io.reactivex.Observable.fromCallable(() -> fetchLoanDetail(loanNumber))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::showLoading)
                .doFinally(this::hideLoading)
                .subscribe(this::onDetailLoaded, throwable -> { }));
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public MutableLiveData<LoanDetailResponse> getDetail() {
        return detail;
    }

    @Override
    protected void onCleared() {
        // Disposes any request still running so its result is not set after the screen is gone.
        disposables.clear();
        super.onCleared();
    }

}
