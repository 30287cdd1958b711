/*
 * Gathers the data a widget screen needs from several stores and hands it to the UI, mostly by
 * passing calls straight through. Widget lists and sections come from the widget repository, the
 * bank customer from the account repository, the user from the user store and the user table, and
 * widget tokens from the club repository. Only getEncryptedToken has logic of its own: it decrypts
 * a token in two steps, using the stored user and customer.
 */
package co.dalvevel.izmb.ui.common;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.AndroidViewModel;

import co.dalvevel.izmb.api.model.club.WidgetTokenResponse;
import co.dalvevel.izmb.api.model.layout.DynamicWidgetsResponse;
import co.dalvevel.izmb.db.dao.UserDao;
import co.dalvevel.izmb.db.entity.BankCustomer;
import co.dalvevel.izmb.db.entity.Section;
import co.dalvevel.izmb.db.entity.User;
import co.dalvevel.izmb.db.entity.Widget;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.repository.AccountRepository;
import co.dalvevel.izmb.repository.ClubRepository;
import co.dalvevel.izmb.repository.UserStore;
import co.dalvevel.izmb.repository.WidgetRepository;
import co.dalvevel.izmb.util.CryptoUtils;

import java.util.List;

public class DynamicWidgetsViewModel extends AndroidViewModel {

    private final WidgetRepository dynamicWidgetsRepository;
    private final AccountRepository bankCustomerRepository;
    private final UserStore userRepository;
    private final ClubRepository widgetTokenRepository;
    private final UserDao userDao;

    public DynamicWidgetsViewModel(Application application, WidgetRepository dynamicWidgetsRepository, AccountRepository bankCustomerRepository,
                                   UserStore userRepository, ClubRepository widgetTokenRepository, UserDao userDao) {
        super(application);
        this.dynamicWidgetsRepository = dynamicWidgetsRepository;
        this.bankCustomerRepository = bankCustomerRepository;
        this.userRepository = userRepository;
        this.widgetTokenRepository = widgetTokenRepository;
        this.userDao = userDao;
    }

    /**
     * Only clears the stored customer; nothing is reloaded here.
     */
    public void refreshCustomer() {
        bankCustomerRepository.clearCustomer();
    }


    public BankCustomer getBankCustomer() {
        return bankCustomerRepository.getCustomer();
    }


    public LiveData<LiveResponse<List<DynamicWidgetsResponse.DynamicWidgetItem>>> getDynamicWidgets() {
        return dynamicWidgetsRepository.getModernWidgets();
    }

    public LiveData<LiveResponse<List<DynamicWidgetsResponse.DynamicWidgetItem>>> getDynamicWidgetsLive() {
        return dynamicWidgetsRepository.getHiddenWidgets();
    }

    /**
     * The boolean is mapped to the repository's integer flag: true gives 1 and false gives 0.
     */
    public List<Section> getSections(boolean require_login) {
        return dynamicWidgetsRepository.getSectionsByCustomizable(require_login ? 1 : 0);
    }

    /**
     * Returns null unless both a user and a customer exist and the second decryption gives a
     * string. The user's contract is decrypted with the server token to get a key, and that key
     * decrypts the customer's encrypted token. The result is then cut at the first "###": a
     * decrypted value "abc###xyz" returns "abc", and a value with no separator is returned whole.
     */
    public String getEncryptedToken() {
        BankCustomer customer = bankCustomerRepository.getCustomer();
        User user = userDao.getUser();
        if (user != null && customer != null) {
            String key = CryptoUtils.decryptAesEcb(user.getContract(), user.getServerToken());
            String token = CryptoUtils.decryptAesEcb(customer.getEncryptedToken(), key);
            if (token != null) {
                String[] parts = token.split("###");
                return parts[0];
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Reads the user through the user store, whereas getEncryptedToken reads it from the user
     * table directly.
     */
    public User getUser() {
        return userRepository.getUser();
    }

    public LiveData<User> getUserLive() {
        return userRepository.getUserLiveData();
    }

    public LiveData<LiveResponse<WidgetTokenResponse>> getWidgetToken(String id) {
        return widgetTokenRepository.getWidgetToken(id);
    }


    public LiveData<List<Widget>> getWidgets(long id) {
        return dynamicWidgetsRepository.getWidgetsBySection(id);
    }

    public boolean hasCustomer() {
        return bankCustomerRepository.hasCustomer();
    }
}
