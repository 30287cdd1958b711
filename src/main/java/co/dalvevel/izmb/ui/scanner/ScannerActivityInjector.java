/*
 * Static setters that place a ResponseHandler and a ScannerViewModel straight into a
 * ScannerActivity's package-visible fields during injection.
 */
package co.dalvevel.izmb.ui.scanner;

import co.dalvevel.izmb.util.ResponseHandler;

public final class ScannerActivityInjector{
    public static void setUtilCallback(ScannerActivity instance, ResponseHandler utilCallback_) {
        instance.liveResponseHandler = utilCallback_;
    }

    public static void setScannerViewModel(ScannerActivity instance, ScannerViewModel scannerViewModel_) {
        instance.viewModel = scannerViewModel_;
    }
}
