package co.dalvevel.izmb.ui.bank.services;

import androidx.lifecycle.x;

/**
 * Holds no state or behaviour of its own.
 */
public class BankServicesViewModel extends x {

}
