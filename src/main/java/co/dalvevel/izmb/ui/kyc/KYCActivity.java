/*
 * Hosts the KYC flow. On creation it may show help, checks the widget id from the intent, gets
 * camera permission, loads the current user and starts a KYC process on the server. Once the
 * server answers, it installs the KYC navigation graph into navHost. The KycViewModel is scoped to
 * this activity, so fragments that obtain it from their activity share the tracking id and title
 * message set here. Control runs from requestCameraPermission through loadUserAndStart,
 * onUserLoaded and onStatusChanged to onStartResponse or showStartError. A refused permission, a
 * missing user or a failed start each finish the activity, and Back and the toolbar close icon
 * both go through an exit confirmation.
 */
package co.dalvevel.izmb.ui.kyc;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.kyc.StartResponse;
import co.dalvevel.izmb.db.entity.User;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.common.MyAlertDialog;
import co.dalvevel.izmb.util.ResponseHandler;
import co.dalvevel.izmb.util.ViewUtils;
import co.dalvevel.izmb.widget.MessageDialog;

import dagger.android.DispatchingAndroidInjector;

public class KYCActivity extends BaseActivity implements dagger.android.support.HasSupportFragmentInjector {

    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private KycViewModel viewModel;

    /**
     * Created in setupToolbar, so it exists before loadUserAndStart shows it.
     */
    private ProgressDialog progressDialog;

    private MenuItem helpMenuItem;

    @Inject
    ResponseHandler liveResponseHandler;

    @BindView(R.id.navHost)
    FragmentContainerView navHost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(KycViewModel.class);
        setContentView(R.layout.activity_kyc);
        ButterKnife.bind(this);

        // The help screen opens when consumeShowHelp returns false; the first extra set to true
        // keeps the help screen's default button label.
        if ( !viewModel.consumeShowHelp() ) {
            startActivityForResult(new Intent(this, KYCHelpActivity.class)
                    .putExtra("first", true), 222);
        }

        // If the intent data does not give a valid widget id, an error is shown and the activity
        // finishes; the return keeps setup from running on a finishing activity.
        if ( !viewModel.parseWidgetId(getIntent().getData()) ) {
            new MessageDialog(this, getString(R.string.err_invalid_wid)).show();
            finish();
            return;
        }

        // setupToolbar must run before requestCameraPermission, because the granted path goes
        // straight to loadUserAndStart, which shows the progress dialog created there.
        setupToolbar();
        requestCameraPermission();
    }

    private void setupToolbar() {
        toolbar.setNavigationOnClickListener(this::onNavigationClicked);
        toolbar.setNavigationIcon(R.drawable.ic_close_white_24dp);
        progressDialog = ViewUtils.createFontProgressDialog(this, false, getString(R.string.please_wait));
        // The shared message LiveData drives the title, so fragments change the title by setting
        // that value.
        viewModel.message.observe(this, this::setTitle);
    }

    private void onNavigationClicked(View view) {
        confirmExit();
    }

    @Override
    public void onBackPressed() {
        confirmExit();
    }

    private void requestCameraPermission() {
        // If permission is already granted, the flow continues at once; otherwise the answer comes
        // back in onRequestPermissionsResult with request code 0.
        if ( androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED ) {
            loadUserAndStart();
        } else {
            androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result arrays are empty when the request was interrupted
        if (requestCode == 0 && permissions.length > 0 && grantResults.length > 0
                && permissions[0].equals(Manifest.permission.CAMERA) && grantResults[0] == PackageManager.PERMISSION_GRANTED ) {
            loadUserAndStart();
        } else {
            // A denial, another request code or an interrupted request all end the flow.
            finish();
        }
    }

    private void loadUserAndStart() {
        progressDialog.show();
        // The progress dialog stays up until onStatusChanged sees a status other than in progress.
        viewModel.getUser().observe(this, this::onUserLoaded);
    }

    private void onUserLoaded(User user) {
        // Without a stored user there is no username to start with, so the flow ends.
        if ( user == null ) {
            finish();
            return;
        }
        viewModel.startKyc(user.getUsername()).observe(this, this::onStatusChanged);
    }

    private void onStatusChanged(LiveResponse liveResponse) {
        if ( liveResponse == null ) return;
        // In-progress updates are ignored so the dialog stays shown; any other status dismisses it
        // and hands the response to the handler, which calls either onStartResponse or
        // showStartError.
        if ( liveResponse.getLiveStatus() != LiveResponseStatus.IN_PROGRESS ) {
            progressDialog.dismiss();
            liveResponseHandler.handleResponseWithFallback(
                    this,
                    resp -> onStartResponse(liveResponse, resp),
                    resp -> showStartError(resp),
                    liveResponse
            );
        }
    }

    private void showStartError(LiveResponse response) {
        (new MessageDialog(this, response.getMessage())).show();
        finish();
    }

    private void onStartResponse(LiveResponse liveResponse, LiveResponse resp) {
        // The data is cast to StartResponse, so this path only fits start responses; its process
        // id is stored in the shared view model as the tracking id.
        viewModel.setTrackingId(((StartResponse) liveResponse.getData()).getProcessId());
        // The graph is set only here, so no KYC screen appears before the start response has
        // arrived.
        getNavController().setGraph(R.xml.navigation_kyc);
    }

    public NavController getNavController() {
        return Navigation.findNavController(this, R.id.navHost);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_kyc, menu);
        helpMenuItem =  menu.findItem(R.id.itemHelp);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Help opened from the menu is started without the first extra, so its button reads exit.
        if ( item.getItemId() == R.id.itemHelp ) {
            startActivity(new Intent(this, KYCHelpActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void confirmExit() {
        // Cancel only dismisses the dialog; accept dismisses it and finishes the activity.
        MyAlertDialog.newInstance(
                getString(R.string.exit),
                getString(R.string.ensure_kyc_exit),
                getString(R.string.cancel),
                getString(R.string.accept),
                myAlertDialog -> {
                    if (myAlertDialog != null) myAlertDialog.dismiss();
                },
                myAlertDialog -> onExitConfirmed(myAlertDialog))
                .show(getSupportFragmentManager(), null);

    }

    private void onExitConfirmed(MyAlertDialog myAlertDialog) {
        if (myAlertDialog != null) myAlertDialog.dismiss();
        finish();
    }

    @Override
    public dagger.android.AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }
}
