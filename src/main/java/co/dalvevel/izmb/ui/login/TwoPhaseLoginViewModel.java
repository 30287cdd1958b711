package co.dalvevel.izmb.ui.login;

import androidx.lifecycle.p;

import co.dalvevel.izmb.api.model.customer.LoginTicketResponse;
import co.dalvevel.izmb.api.model.customer.TwoPhaseLoginResponse;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.repository.LoginRepository;
import co.dalvevel.izmb.viewmodel.DisposableViewModel;

import j.a.b;
import j.a.k.a;

public class TwoPhaseLoginViewModel extends DisposableViewModel {

  private final LoginRepository repository;

  public final p<LiveResponse<TwoPhaseLoginResponse>> twoPhaseLoginLiveData = new p<>();
  public final p<LiveResponse<LoginTicketResponse>> loginTicketLiveData = new p<>();

  public TwoPhaseLoginViewModel(LoginRepository repository) {
    this.repository = repository;
  }

  /**
   * Called from the deferred body in login. It hands twoPhaseLoginLiveData an IN_PROGRESS response
   * before the repository call, so that state arrives ahead of the result.
   */
  private LiveResponse requestTwoPhaseLogin(String mobileNo , String nationalCode){
    twoPhaseLoginLiveData.k(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));
    return repository.requestTwoPhaseLogin(mobileNo,nationalCode);
  }

  /**
   * Same order as requestTwoPhaseLogin: IN_PROGRESS first, then the repository answer.
   */
  private LiveResponse requestLoginTicket(String ticket){
    loginTicketLiveData.k(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));
    return repository.requestLoginTicket(ticket);
  }

  /**
   * Each call adds another disposable, so repeated calls start repeated requests; whatever the
   * repository returns ends up in twoPhaseLoginLiveData.
   */
  public void login(String mobileNumber, String nationalCode) {
    addDisposable(b.e(() -> requestTwoPhaseLogin(mobileNumber, nationalCode))
            .j(a.a())
            .g(twoPhaseLoginLiveData::k));
  }

  public void fetchLoginTicket(String loginTicket) {
    addDisposable(b.e(() -> requestLoginTicket(loginTicket))
            .j(a.a())
            .g(loginTicketLiveData::k));
  }
}
