/*
 * Loads pages of deposit statements off the main thread and exposes two LiveData: a loading flag
 * and the latest response. loadStatements runs the blocking repository call on the io scheduler
 * and switches back to the main thread. The flag turns true on subscribe and false on error or
 * completion, and each reply is posted. Subscriptions are kept in a CompositeDisposable that is
 * cleared with the ViewModel. Report downloads and email requests skip this path and return the
 * repository's LiveData directly.
 */
package co.dalvevel.izmb.ui.bank.deposits.statements;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import co.dalvevel.izmb.api.model.deposit.DepositStatementsResponse;
import co.dalvevel.izmb.model.BasicResponse;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.repository.DepositRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.Date;

public class DepositStatementsViewModel extends ViewModel {

    private DepositRepository repository;
    private final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    private MutableLiveData<DepositStatementsResponse> statementsResponse = new MutableLiveData<>();
    private final CompositeDisposable disposables = new CompositeDisposable();

    public DepositStatementsViewModel(DepositRepository repository) {
        this.repository = repository;
    }

    private DepositStatementsResponse fetchStatements(String deposit, int offset, int pageSize, Date from, Date to) {
        return repository.getDepositStatements(deposit, offset, pageSize, from, to);
    }

    /**
     * Runs on the thread that subscribes, the main thread for calls from the activity, so setValue
     * is allowed here.
     */
    private void onSubscribe(Disposable disposable) {
        loadingState.setValue(true);
    }

    private void onError(Throwable err) {
        loadingState.setValue(false);
    }

    private void onComplete() {
        loadingState.setValue(false);
    }

    private void postResponse(DepositStatementsResponse r) {
        statementsResponse.setValue(r);
    }

    public void loadStatements(String deposit, int offset, int pageSize, Date from, Date to) {

        // fromCallable runs the fetch on an io thread, and observeOn moves the result and the
        // later flag updates to the main thread, where setValue must run. The empty error consumer
        // means a failed load only resets the loading flag.
        disposables.add(io.reactivex.Observable.fromCallable(() -> fetchStatements(deposit, offset, pageSize, from, to))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doOnSubscribe(this::onSubscribe)
            .doOnError(this::onError)
            .doFinally(this::onComplete)
            .subscribe(this::postResponse, err -> { }));
    }

    @Override
    protected void onCleared() {
        // Disposing pending loads here stops a result from being posted after the screen is gone.
        disposables.clear();
        super.onCleared();
    }

    public MutableLiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    public MutableLiveData<DepositStatementsResponse> getStatementsResponse() {
        return statementsResponse;
    }

    public LiveData<LiveResponse<File>> downloadStatementFile(String format, String emailAddress, Date from, Date to, Integer pageIndex) {
        return repository.downloadStatements(format, emailAddress, from, to, pageIndex);
    }

    public LiveData<LiveResponse<BasicResponse>> sendStatementEmail(String cardNumber, String emailAddress, Date from, Date to, Integer pageIndex) {
        return repository.requestStatementReport(cardNumber, emailAddress, from, to, pageIndex);
    }
}
