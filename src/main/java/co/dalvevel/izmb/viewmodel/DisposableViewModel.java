/*
 * Collects Rx subscriptions handed to addDisposable and disposes them all when the ViewModel is
 * cleared.
 */
package co.dalvevel.izmb.viewmodel;

import androidx.lifecycle.ViewModel;

public class DisposableViewModel extends ViewModel {
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear disposes every added item but keeps the container usable.
        disposables.clear();
    }

    protected void addDisposable(io.reactivex.disposables.Disposable disposable) {
        disposables.add(disposable);
    }
}
