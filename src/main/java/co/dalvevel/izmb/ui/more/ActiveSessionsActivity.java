/*
 * Lists the account's active device sessions in a swipe-to-refresh RecyclerView and lets the user
 * deactivate any of them. Loading goes through DeviceSessionViewModel, and results pass through
 * ResponseHandler before the list and an empty-state text are updated. SessionsAdapter calls back
 * into onDisable, which shows a confirm dialog. Its accept action depends on whether the session
 * is this device. For this device, it logs out, clears the device data and finishes every activity
 * in the task. For another device, it disables that device and reloads the list.
 */
package co.dalvevel.izmb.ui.more;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.profile.DeviceListResponse;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.common.MyAlertDialog;
import co.dalvevel.izmb.ui.more.sessions.DeviceSessionViewModel;
import co.dalvevel.izmb.ui.more.sessions.SessionActionListener;
import co.dalvevel.izmb.ui.more.sessions.SessionsAdapter;
import co.dalvevel.izmb.util.DeviceInfo;
import co.dalvevel.izmb.util.ResponseHandler;
import co.dalvevel.izmb.widget.MessageDialog;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

public class ActiveSessionsActivity extends BaseActivity implements HasSupportFragmentInjector, SessionActionListener {
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeToRefresh;

    @BindView(android.R.id.list)
    RecyclerView list;

    @BindView(R.id.tvNoSession)
    TextView tvNoSession;

    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    /**
     * Created in setupList, which onCreate calls before the first load, so updateSessions can rely
     * on it being set.
     */
    SessionsAdapter sessionsAdapter;

    @Inject
    ResponseHandler responseHandler;

    @Inject
    DeviceInfo deviceInfo;

    /**
     * Obtained in onCreate before setupList and the first load, so loadSessions never sees it
     * unset.
     */
    DeviceSessionViewModel sessionsViewModel;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_active_sessions);
        ButterKnife.bind(this);

        sessionsViewModel = ViewModelProviders.of(this, viewModelFactory).get(DeviceSessionViewModel.class);

        setupList();
        swipeToRefresh.setOnRefreshListener(this::loadSessions);
        // Posting runs the first load on a later pass of the main thread, after onCreate returns.
        // The refresh listener covers later pull-to-refresh gestures.
        swipeToRefresh.post(this::loadSessions);
    }

    private void setupList() {
        swipeToRefresh.setColorSchemeResources(R.color.colorAccentDark);
        sessionsAdapter = new SessionsAdapter(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(sessionsAdapter);
    }

    private void loadSessions() {
        swipeToRefresh.setRefreshing(true);
        // Each call observes the LiveData returned by getDeviceList with this activity as
        // lifecycle owner, so callbacks stop once the activity is destroyed.
        sessionsViewModel.getDeviceList().observe(this, this::onSessionsLoaded);
    }

    private void onSessionsLoaded(LiveResponse response) {

        // IN_PROGRESS emissions are skipped, so the spinner keeps running until a final result of
        // either kind arrives.
        if (response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            swipeToRefresh.setRefreshing(false);
            responseHandler.handleResponse(this,
                    handledResponse -> updateSessions(response, handledResponse), response);
        }
    }

    private void updateSessions(LiveResponse response, LiveResponse handledResponse) {
        // Reads the list from the original response's data rather than from handledResponse.
        sessionsAdapter.setDevices(((DeviceListResponse) response.getData()).getItems());
        // The count is read after setDevices, so an empty item list shows the no-session text and
        // any item hides it.
        tvNoSession.setVisibility(sessionsAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDisable(DeviceListResponse.ActiveDeviceItem device) {
        MyAlertDialog dialog;
        // Compares this device's Android ID with the session's unique identity. On a match, the
        // accept action logs this device out instead of disabling a remote one.
        if (deviceInfo.getAndroidId().equals(device.getDevice().getUniqueIdentity())) {
            dialog = MyAlertDialog.newInstance(getString(R.string.deactivate), getString(R.string.logout_confirm), getString(R.string.cancel),
                    getString(R.string.accept),
                    DialogFragment::dismiss,
                    this::logoutCurrentDevice
            );
        } else {
            dialog = MyAlertDialog.newInstance(getString(R.string.deactivate), getString(R.string.disable_confirm), getString(R.string.cancel),
                    getString(R.string.accept),
                    DialogFragment::dismiss,
                    answer -> deactivateOtherDevice(device, answer)
            );
        }

        // No tag is given. The dialog is reached later only through the reference that the accept
        // callbacks receive.
        dialog.show(getSupportFragmentManager(), null);
    }

    private void logoutCurrentDevice(MyAlertDialog myAlertDialog) {
        sessionsViewModel.deactivateThisDevice().observe(this, response -> onLogoutResult(myAlertDialog, response));
    }

    private void onLogoutResult(MyAlertDialog myAlertDialog, LiveResponse response) {
        // On any final result, success or failure, the dialog closes and the device data is
        // cleared. finishAffinity then closes every activity in this task.
        if (response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            myAlertDialog.dismiss();
            sessionsViewModel.clearDeviceData();
            finishAffinity();
        }
    }

    private void deactivateOtherDevice(DeviceListResponse.ActiveDeviceItem device, MyAlertDialog myAlertDialog) {
        // The confirm dialog stays open while the request runs. Every emission, including
        // IN_PROGRESS ones, goes through deactivateDevice to ResponseHandler.
        sessionsViewModel.disableDevice(device.getDevice().getUniqueIdentity())
                .observe(this,
                        response -> deactivateDevice(myAlertDialog, response)
                );

    }

    private void deactivateDevice(MyAlertDialog myAlertDialog, LiveResponse response) {
        responseHandler.handleResponse(this, response2 -> onDeactivateSuccess(myAlertDialog, response2), response);
    }

    private void onDeactivateSuccess(MyAlertDialog myAlertDialog, LiveResponse response) {
        // The MessageDialog is created for its side effect and not kept. The list is then reloaded
        // so it reflects the change, and only after that is the confirm dialog closed.
        new MessageDialog(this, getString(R.string.operation_success));
        loadSessions();
        myAlertDialog.dismiss();
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }
}
