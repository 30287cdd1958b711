/*
 * Turns the bills chosen in the UI into payable items and submits them, either from a wallet with
 * its number and CVV or from an account. Both paths return the repository's observable response. A
 * saved set of bill ids is also kept in bill preferences under the key "BillIds": getBillIds reads
 * it and addBillId extends it.
 */
package co.dalvevel.izmb.ui.bill;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import co.dalvevel.izmb.api.model.bill.PayBillsResponse;
import co.dalvevel.izmb.api.model.bill.PayableBill;
import co.dalvevel.izmb.repository.BillPaymentRepository;
import co.dalvevel.izmb.repository.BillPreferences;
import co.dalvevel.izmb.repository.CardRepository;
import co.dalvevel.izmb.repository.CustomerRepository;
import co.dalvevel.izmb.model.Bill;
import co.dalvevel.izmb.model.LiveResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class BillPaymentViewModel extends ViewModel {

    private final CustomerRepository customerRepository;

    private final CardRepository cardRepository;

    private final BillPaymentRepository billRepository;

    private final BillPreferences billPreferences;

    public BillPaymentViewModel(CustomerRepository customerRepository, CardRepository cardRepository, BillPaymentRepository billRepository, BillPreferences billPreferences) {
        this.customerRepository = customerRepository;
        this.cardRepository = cardRepository;
        this.billRepository = billRepository;
        this.billPreferences = billPreferences;
    }

    /**
     * Each Bill becomes a PayableBill tagged "normal" with its bill id, payment id and amount, in
     * list order, so an empty list sends an empty request. The amount argument is passed on
     * separately and is not compared with the sum of the bills here.
     */
    public LiveData<LiveResponse<PayBillsResponse>> payBills(String walletNumber, String walletCvv, long amount, List<Bill> bills) {
        List<PayableBill> payableBills = new ArrayList<>();
        for (Bill bill : bills)
            payableBills.add(new PayableBill("normal", bill.getBillId(), bill.getPaymentId(), bill.getAmount()));
        return billRepository.payBills(walletNumber, walletCvv, amount, payableBills);
    }

    /**
     * Builds the same payable list as payBills. The payment is then identified by username, core
     * number and wallet core rather than by a wallet CVV.
     */
    public LiveData<LiveResponse<PayBillsResponse>> payBillsByAccount(String username, String coreNumber, String walletNumber, String walletCore,
                                                                      long amount, List<Bill> bills) {
        List<PayableBill> payableBills = new ArrayList<>();
        for (Bill bill : bills)
            payableBills.add(new PayableBill("normal", bill.getBillId(), bill.getPaymentId(), bill.getAmount()));
        return billRepository.payBillsByAccount(username, coreNumber, walletNumber, walletCore, amount, payableBills);
    }

    public Set<String> getBillIds() {
        return billPreferences.getStringSet("BillIds");
    }

    /**
     * Reads the stored set, adds the id and writes the whole set back under the same key. Adding
     * an id already present leaves the set as it was, because it is a Set.
     */
    public void addBillId(String billId) {
        Set<String> ids = getBillIds();
        ids.add(billId);
        billPreferences.putStringSet("BillIds", ids);
    }
}
