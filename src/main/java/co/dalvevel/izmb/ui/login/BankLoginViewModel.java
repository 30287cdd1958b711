/*
 * Holds login and registration state for the bank login screen and forwards each request to one of
 * five injected stores. login runs the token request on an RxJava io thread. It posts IN_PROGRESS
 * and then the repository's result to tokenLiveData, and keeps the credentials in username and
 * password only when that result succeeded. submitVerification depends on that order: it reads the
 * customer name from the last token response and reuses the stored username. The registration,
 * profile-status and secret lookups are plain delegations that keep no state of their own.
 */
package co.dalvevel.izmb.ui.login;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import co.dalvevel.izmb.api.model.customer.TokenResponse;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.viewmodel.DisposableAndroidViewModel;
import co.dalvevel.izmb.repository.LoginRepository;
import co.dalvevel.izmb.repository.PreferenceStore;
import co.dalvevel.izmb.repository.RegistrationRepository;
import co.dalvevel.izmb.repository.SecureStorage;
import co.dalvevel.izmb.repository.UserProfileRepository;
import co.dalvevel.izmb.service2.ErrorCallback;
import co.dalvevel.izmb.service2.ResultCallback;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * Entry point for login and registration.
 */
public class BankLoginViewModel extends DisposableAndroidViewModel {

  private final RegistrationRepository registrationRepository;
  private final LoginRepository loginRepository;
  private final UserProfileRepository userProfileRepository;
  private final SecureStorage secureStorage;
  private final PreferenceStore preferenceStore;

  /**
   * Observers get two posts per login: IN_PROGRESS from requestToken, then the final LiveResponse
   * from the subscriber. Because postValue hands values to the main thread, an observer may skip
   * IN_PROGRESS if the result follows quickly.
   */
  public final MutableLiveData<LiveResponse<TokenResponse>> tokenLiveData = new MutableLiveData<>();

  /**
   * Set only by a successful requestToken. It stays null until then and keeps its previous value
   * when a later attempt fails.
   */
  public String username = null;
  public String password = null;

  public BankLoginViewModel(Application app
      , RegistrationRepository registrationRepository
      , LoginRepository loginRepository
      , UserProfileRepository userProfileRepository
      , SecureStorage secureStorage
      , PreferenceStore preferenceStore) {
    super(app);
    this.registrationRepository = registrationRepository;
    this.loginRepository = loginRepository;
    this.userProfileRepository = userProfileRepository;
    this.secureStorage = secureStorage;
    this.preferenceStore = preferenceStore;
  }

  private LiveResponse requestToken(String username, String password) {
    tokenLiveData.postValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));
    // Runs synchronously; login calls this method on the io scheduler, so it stays off the main
    // thread.
    LiveResponse<TokenResponse> response = loginRepository.requestToken(username, password);
    if (response.isSucceeded()) {
      this.username = username;
      this.password = password;
    }
    return response;
  }

  public LiveData<LiveResponse<Boolean>> getStatus() {
    return userProfileRepository.checkLocalDataCleared();
  }

  public void submitVerification(String nationalCode
      , String customerNumber) {
    // Precondition: tokenLiveData must already hold a response with non-null data, as after a
    // successful login, because each step here is dereferenced without a check.
    String name = tokenLiveData.getValue().getData().getName();
    loginRepository.saveCustomer(name, this.username, nationalCode, customerNumber);
  }

  public void login(String username, String password) {
    // fromCallable defers requestToken until subscription, and the returned disposable is handed
    // to addDisposable in the base class.
    addDisposable(Observable.fromCallable(() -> requestToken(username, password))
        .subscribeOn(Schedulers.io())
        .subscribe(tokenLiveData::postValue));
  }

  public boolean isAccountAvailable(String username) {
    // An account counts as available when the preference store has any non-null string under the
    // username as key; an empty string still counts.
    return preferenceStore.getString(username) != null;
  }

  public void registerPhone(
      String phone,
      ResultCallback onResult,
      ErrorCallback onError
  ) {
    registrationRepository.register(
        phone,
        onResult,
        onError
    );
  }

  public String getConfig(String key) {
    return secureStorage.getSecret(key);
  }

  public void registerCustomer(
      String mobileNumber,
      String otpVerificationCode,
      String employeeVerificationCode,
      String referrerNumber,
      ResultCallback onResult,
      ErrorCallback onError
  ) {
    registrationRepository.verify(
        mobileNumber,
        otpVerificationCode,
        employeeVerificationCode,
        referrerNumber,
        onResult,
        onError
    );
  }
}
