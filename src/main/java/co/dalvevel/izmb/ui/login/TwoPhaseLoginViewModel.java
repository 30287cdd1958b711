/*
 * Runs the two steps of a two-phase login. login sends a mobile number and national code, and
 * fetchLoginTicket exchanges a ticket for a login result. Each step runs on an RxJava io thread
 * and reports to its own LiveData, first IN_PROGRESS and then the repository's response, so the
 * two flows never overwrite each other's state. Unlike BankLoginViewModel, it stores no
 * credentials, and the caller supplies the ticket.
 */
package co.dalvevel.izmb.ui.login;

import androidx.lifecycle.MutableLiveData;

import co.dalvevel.izmb.api.model.customer.LoginTicketResponse;
import co.dalvevel.izmb.api.model.customer.TwoPhaseLoginResponse;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.repository.LoginRepository;
import co.dalvevel.izmb.viewmodel.DisposableViewModel;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class TwoPhaseLoginViewModel extends DisposableViewModel {

  private final LoginRepository repository;

  public final MutableLiveData<LiveResponse<TwoPhaseLoginResponse>> twoPhaseLoginLiveData = new MutableLiveData<>();
  public final MutableLiveData<LiveResponse<LoginTicketResponse>> loginTicketLiveData = new MutableLiveData<>();

  public TwoPhaseLoginViewModel(LoginRepository repository) {
    this.repository = repository;
  }

  /**
   * Returns a raw LiveResponse, which the subscriber posts to twoPhaseLoginLiveData without a type
   * check.
   */
  private LiveResponse requestTwoPhaseLogin(String mobileNo , String nationalCode){
    twoPhaseLoginLiveData.postValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));
    return repository.requestTwoPhaseLogin(mobileNo,nationalCode);
  }

  private LiveResponse requestLoginTicket(String ticket){
    loginTicketLiveData.postValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));
    return repository.requestLoginTicket(ticket);
  }

  public void login(String mobileNumber, String nationalCode) {
    addDisposable(Observable.fromCallable(() -> requestTwoPhaseLogin(mobileNumber, nationalCode))
            .subscribeOn(Schedulers.io())
            .subscribe(twoPhaseLoginLiveData::postValue));
  }

  /**
   * Independent of login: nothing checks that a first-phase response exists before the ticket
   * request is sent.
   */
  public void fetchLoginTicket(String loginTicket) {
    addDisposable(Observable.fromCallable(() -> requestLoginTicket(loginTicket))
            .subscribeOn(Schedulers.io())
            .subscribe(loginTicketLiveData::postValue));
  }
}
