package co.dalvevel.izmb.viewmodel;

import androidx.lifecycle.x;

/**
 * Same container handling as DisposableAndroidViewModel, but without an Application argument.
 */
public class DisposableViewModel extends x {
    private final j.a.f.a disposables = new j.a.f.a();

    @Override
    protected void d() {
        super.d();
        disposables.e();
    }

    protected void addDisposable(j.a.f.b disposable) {
        disposables.c(disposable);
    }
}
