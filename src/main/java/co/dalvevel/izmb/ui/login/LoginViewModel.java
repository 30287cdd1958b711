/*
 * Gives the login screen one entry point for token login, a two-step authentication exchange,
 * preference lookups and a profile status check, each forwarded unchanged to one of five
 * repositories. Token login and the status check return LiveData the screen observes. The two
 * authentication steps instead report through success and error callbacks. The class keeps no
 * state besides its repository references, so calls can come in any order.
 */
package co.dalvevel.izmb.ui.login;

import android.app.Application;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import co.dalvevel.izmb.api.AuthApi;
import co.dalvevel.izmb.api.model.customer.TokenResponse;
import co.dalvevel.izmb.repository.AuthRepository;
import co.dalvevel.izmb.repository.ProfileRepository;
import co.dalvevel.izmb.repository.CacheManager;
import co.dalvevel.izmb.repository.BillPreferences;
import co.dalvevel.izmb.repository.TokenRepository;
import co.dalvevel.izmb.model.LiveResponse;

public class LoginViewModel extends AndroidViewModel {

    private final AuthRepository authRepository;
    private final TokenRepository tokenRepository;
    private final ProfileRepository profileRepository;
    private final CacheManager cacheManager;
    private final BillPreferences billPreferences;

    /**
     * All five collaborators come from the caller; the Application goes only to AndroidViewModel.
     */
    public LoginViewModel(Application application, AuthRepository authRepository, TokenRepository tokenRepository, ProfileRepository profileRepository, CacheManager cacheManager, BillPreferences billPreferences) {
        super(application);
        this.authRepository = authRepository;
        this.tokenRepository = tokenRepository;
        this.profileRepository = profileRepository;
        this.cacheManager = cacheManager;
        this.billPreferences = billPreferences;
    }

    /**
     * The repository builds the LiveData; the observer receives a LiveResponse wrapping the
     * TokenResponse.
     */
    public LiveData<LiveResponse<TokenResponse>> login(String username, String password) {
        return tokenRepository.login(username, password);
    }

    /**
     * Reads from the CacheManager, not from BillPreferences, which hasStoredValue uses.
     */
    public String getPreference(String key) {
        return cacheManager.get(key);
    }

    /**
     * Callback-based rather than LiveData: the result goes to successCallback or errorCallback as
     * AuthRepository dispatches it.
     */
    public void requestAuth(String secureCode, AuthApi.SuccessCallback successCallback, AuthApi.ErrorCallback errorCallback) {
        authRepository.requestAuth(secureCode, successCallback, errorCallback);
    }

    public void authenticate(String captcha, String cif, String citizenID, String mobile, AuthApi.SuccessCallback successCallback, AuthApi.ErrorCallback errorCallback) {
        authRepository.authenticate(captcha, cif, citizenID, mobile, successCallback, errorCallback);
    }

    /**
     * Only a null lookup counts as absent, so a stored empty string still returns true.
     */
    public boolean hasStoredValue(String key) {
        return billPreferences.get(key) != null;
    }

    public LiveData<LiveResponse<Boolean>> fetchStatus() {
        return profileRepository.fetchStatus();
    }
}
