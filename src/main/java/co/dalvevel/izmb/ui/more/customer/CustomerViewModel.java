/*
 * Passes the customer screen's requests straight to AccountRepository. It gives one LiveData for
 * the stored bank customer and three calls that change the secondary password, the main password
 * or the username. Each of the three returns a LiveData of a LiveResponse that the caller observes
 * for status and result.
 */
package co.dalvevel.izmb.ui.more.customer;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import co.dalvevel.izmb.api.model.customer.ChangePasswordResponse;
import co.dalvevel.izmb.api.model.customer.ChangeUsernameResponse;
import co.dalvevel.izmb.db.entity.BankCustomer;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.repository.AccountRepository;

public class CustomerViewModel extends ViewModel {

    private final AccountRepository repository;

    public CustomerViewModel(AccountRepository repository) {
        this.repository = repository;
    }

    public LiveData<BankCustomer> getBankCustomer() {
        return repository.getCustomerLiveData();
    }

    /**
     * Goes to changeSecondPassword, not changePassword, although both return
     * ChangePasswordResponse.
     */
    public LiveData<LiveResponse<ChangePasswordResponse>> changeSecondaryPassword(String oldPassword, String newPassword) {
        return repository.changeSecondPassword(oldPassword, newPassword);
    }

    public LiveData<LiveResponse<ChangePasswordResponse>> changePassword(String oldPassword, String newPassword) {
        return repository.changePassword(oldPassword, newPassword);
    }

    public LiveData<LiveResponse<ChangeUsernameResponse>> changeUsername(String newUsername, String password) {
        return repository.changeUsername(newUsername, password);
    }
}
