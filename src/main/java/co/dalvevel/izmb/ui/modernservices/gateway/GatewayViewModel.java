/*
 * Supplies GatewayActivity with widget layouts from WidgetRepository, widget tokens from
 * ClubRepository, and the login state from AccountRepository. It also recovers a session token
 * from stored encrypted values. Each method hands off to a single source, except getSessionToken,
 * which combines the user record and the customer record.
 */
package co.dalvevel.izmb.ui.modernservices.gateway;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import co.dalvevel.izmb.api.model.club.WidgetTokenResponse;
import co.dalvevel.izmb.api.model.layout.DynamicWidgetsResponse;
import co.dalvevel.izmb.db.dao.UserDao;
import co.dalvevel.izmb.db.entity.BankCustomer;
import co.dalvevel.izmb.db.entity.User;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.repository.AccountRepository;
import co.dalvevel.izmb.repository.ClubRepository;
import co.dalvevel.izmb.repository.WidgetRepository;
import co.dalvevel.izmb.util.CryptoUtils;

import java.util.List;

public class GatewayViewModel extends ViewModel {

    private final WidgetRepository widgetRepository;
    private final ClubRepository tokenRepository;
    private final AccountRepository customerRepository;
    private final UserDao userRepository;

    public GatewayViewModel(WidgetRepository widgetRepository, ClubRepository tokenRepository, AccountRepository customerRepository, UserDao userRepository) {
        this.widgetRepository = widgetRepository;
        this.tokenRepository = tokenRepository;
        this.customerRepository = customerRepository;
        this.userRepository = userRepository;
    }

    public LiveData<LiveResponse<List<DynamicWidgetsResponse.DynamicWidgetItem>>> loadWidgets(String url) {
        return widgetRepository.getDynamicWidgets(url);
    }

    public String getSessionToken() {
        BankCustomer customer = customerRepository.getCustomer();
        User user = userRepository.getUser();
        if (user != null && customer != null) {
            // Two decryption steps are needed: the user's contract, decrypted with the server
            // token, yields a key that then decrypts the customer's stored token. Both records
            // must exist, or the method returns null.
            String key = CryptoUtils.decryptAesEcb(user.getContract(), user.getServerToken());
            String token = CryptoUtils.decryptAesEcb(customer.getEncryptedToken(), key);
            // The session token is the part before the first "###" separator
            if (token != null)
                return token.split("###")[0];
        }
        // Null is also returned when the second decryption yields null, and the activity then
        // leaves out the session parameter.
        return null;
    }

    public LiveData<LiveResponse<WidgetTokenResponse>> fetchWidgetToken(String name) {
        return tokenRepository.getWidgetToken(name);
    }

    public boolean isLoggedIn() {
        // Logged in here means a customer record exists in AccountRepository.
        return customerRepository.hasCustomer();
    }
}
