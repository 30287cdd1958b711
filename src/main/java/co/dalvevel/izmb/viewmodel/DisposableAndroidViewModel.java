package co.dalvevel.izmb.viewmodel;

import android.app.Application;

/**
 * Collects items passed to addDisposable in one container. d() calls e() on it after the
 * superclass runs.
 */
public class DisposableAndroidViewModel extends androidx.lifecycle.a {
    private final j.a.f.a disposables = new j.a.f.a();

    public DisposableAndroidViewModel(Application application) {
        super(application);
    }

    @Override
    protected void d() {
        super.d();
        disposables.e();
    }

    protected void addDisposable(j.a.f.b disposable) {
        disposables.c(disposable);
    }
}
