package co.dalvevel.izmb.viewmodel;

import android.app.Application;

/**
 * Collects items passed to addDisposable in one container. onCleared() clears it after the
 * superclass runs.
 */
public class DisposableAndroidViewModel extends androidx.lifecycle.AndroidViewModel {
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    public DisposableAndroidViewModel(Application application) {
        super(application);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposables.clear();
    }

    protected void addDisposable(io.reactivex.disposables.Disposable disposable) {
        disposables.add(disposable);
    }
}
