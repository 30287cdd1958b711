/*
 * A ViewModel with no fields or methods beyond what ViewModel itself provides.
 */
package co.dalvevel.izmb.ui.bank.services;

import androidx.lifecycle.ViewModel;

public class BankServicesViewModel extends ViewModel {

}
