/*
 * Thin view model that hands each UI request straight to one of four repositories given to its
 * constructor: widgets and sections go to WidgetRepository, session state and the bank customer to
 * CustomerRepository, the current user to SessionManager, and the club token to ClubRepository. It
 * keeps no state beyond those references. Every result, whether a LiveData stream, a LiveResponse
 * wrapper or a plain value, is exactly what the repository returns, and no call order is required.
 */
package co.dalvevel.izmb.ui.common;

import android.app.Application;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import co.dalvevel.izmb.api.model.club.ClubTokenResponse;
import co.dalvevel.izmb.api.model.layout.DynamicWidgetsResponse;
import co.dalvevel.izmb.repository.ClubRepository;
import co.dalvevel.izmb.repository.CustomerRepository;
import co.dalvevel.izmb.repository.SessionManager;
import co.dalvevel.izmb.repository.WidgetRepository;
import co.dalvevel.izmb.db.entity.BankCustomer;
import co.dalvevel.izmb.db.entity.Section;
import co.dalvevel.izmb.db.entity.User;
import co.dalvevel.izmb.db.entity.Widget;
import co.dalvevel.izmb.model.LiveResponse;

import java.util.List;

public class SharedViewModel extends AndroidViewModel {

    private final WidgetRepository widgetRepository;
    private final CustomerRepository customerRepository;
    private final SessionManager sessionManager;
    private final ClubRepository clubRepository;

    public SharedViewModel(Application application, WidgetRepository widgetRepository
            , CustomerRepository customerRepository, SessionManager sessionManager
            , ClubRepository clubRepository) {
        super(application);
        this.widgetRepository = widgetRepository;
        this.customerRepository = customerRepository;
        this.sessionManager = sessionManager;
        this.clubRepository = clubRepository;
    }

    /**
     * Returns the widget LiveData for a section as the repository exposes it, without the
     * LiveResponse wrapper that getWidgetsResponse carries for the same section id.
     */
    public LiveData<List<Widget>> getWidgets(long sectionId) {
        return widgetRepository.getWidgets(sectionId);
    }

    public List<Section> getSections(boolean fromSideMenu) {
        // The repository takes the side-menu flag as an int, so true becomes 1 and false becomes
        // 0.
        return widgetRepository.getSections(fromSideMenu ? 1 : 0);
    }

    public LiveData<LiveResponse<List<Widget>>> getWidgetsResponse(long sectionId) {
        return widgetRepository.loadWidgets(sectionId);
    }

    public LiveData<LiveResponse<List<DynamicWidgetsResponse.DynamicWidgetItem>>> getDynamicWidgets() {
        return widgetRepository.loadDynamicWidgets();
    }

    /**
     * Session state comes from the CustomerRepository, not from the
     * SessionManager.
     */
    public boolean isSessionActive() {
        return customerRepository.isSessionActive();
    }

    public BankCustomer getBankCustomer() {
        return customerRepository.getBankCustomer();
    }

    public void clearSession() {
        customerRepository.clearSession();
    }

    /**
     * The user comes from the SessionManager, as a snapshot here or as
     * LiveData below.
     */
    public User getCurrentUser() {
        return sessionManager.getUser();
    }

    public LiveData<User> getCurrentUserLive() {
        return sessionManager.getUserLive();
    }

    public LiveData<LiveResponse<ClubTokenResponse>> getClubToken() {
        return clubRepository.getClubToken();
    }

    /**
     * Plain String counterpart of getClubToken, read directly from the repository instead of
     * observed.
     */
    public String getClubTokenValue() {
        return clubRepository.getClubTokenValue();
    }
}
