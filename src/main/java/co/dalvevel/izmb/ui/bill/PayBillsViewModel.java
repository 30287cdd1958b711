/*
 * Turns the screen's Bill list into PayableBill requests and starts payment through
 * BillPaymentRepository, either from a card with its card credentials or from an account with a
 * transaction password. In both cases the repository's LiveData is returned unchanged. The class
 * also keeps a set of bill ids in PreferenceStore under "BillIds".
 */
package co.dalvevel.izmb.ui.bill;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import co.dalvevel.izmb.api.model.bill.PayBillsResponse;
import co.dalvevel.izmb.api.model.bill.PayableBill;
import co.dalvevel.izmb.model.Bill;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.repository.AccountRepository;
import co.dalvevel.izmb.repository.BillPaymentRepository;
import co.dalvevel.izmb.repository.BankCardRepository;
import co.dalvevel.izmb.repository.PreferenceStore;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PayBillsViewModel extends ViewModel {

    private final BillPaymentRepository payBillsRepository;

    private final PreferenceStore preferenceStore;

    public PayBillsViewModel(AccountRepository accountRepository, BankCardRepository cardRepository, BillPaymentRepository payBillsRepository, PreferenceStore preferenceStore) {
        this.payBillsRepository = payBillsRepository;
        this.preferenceStore = preferenceStore;
    }

    public void saveBillId(String id) {
        // The stored set is copied before the add, so the store's own set is never changed in
        // place; adding an id that is already present leaves the saved set as it was.
        Set<String> savedBillIds = new HashSet<>(this.preferenceStore.getStringSet("BillIds"));
        savedBillIds.add(id);

        this.preferenceStore.putStringSet("BillIds", savedBillIds);
    }

    public LiveData<LiveResponse<PayBillsResponse>> payBillsWithCard(String sourceCardNumber, String password, String expDate,
                                                                     String cvv2, long amount, List<Bill> bills) {
        List<PayableBill> payableBills = new ArrayList<>();
        for (Bill bill : bills) {
            // Each bill keeps its order and its own amount, and the "normal" value is the same for
            // every entry.
            payableBills.add(new PayableBill("normal", bill.getBillId(), bill.getPaymentId(), bill.getAmount()));
        }

        // The total amount is passed separately from the per-bill amounts.
        return payBillsRepository.payBills(sourceCardNumber, password, expDate, cvv2, amount, payableBills);
    }

    public LiveData<LiveResponse<PayBillsResponse>> payBillsWithPassword(String accountNumber, String password,
                                                                               long amount, List<Bill> bills) {
        List<PayableBill> payableBills = new ArrayList<>();
        for (Bill bill : bills) {
            payableBills.add(new PayableBill("normal", bill.getBillId(), bill.getPaymentId(), bill.getAmount()));
        }

        // Same mapping as the card path, but the account number and password go to
        // payBillsByDeposit.
        return payBillsRepository.payBillsByDeposit(accountNumber, password, amount, payableBills);
    }

    public Set<String> getSavedBillIds() {
        // Returns the store's set directly, without a copy.
        return this.preferenceStore.getStringSet("BillIds");
    }
}
