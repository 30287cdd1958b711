/*
 * Empty view model with no state or operations.
 */
package co.dalvevel.izmb.ui.modernservices;

import androidx.lifecycle.ViewModel;

public class ModernServicesViewModel extends ViewModel {
}
