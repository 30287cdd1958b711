package co.dalvevel.izmb.ui.modernservices;

import android.arch.lifecycle.ViewModel;

/**
 * Holds no state or data yet.
 */
public class ModernServicesViewModel extends ViewModel {
}
