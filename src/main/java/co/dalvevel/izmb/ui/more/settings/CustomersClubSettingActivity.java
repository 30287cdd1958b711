/*
 * A screen with one switch that turns destination sync on or off. The stored flag sets the switch
 * in onCreate. A tap on the card flips the switch, and the switch's listener saves the new value.
 * Turning it on also starts a sync behind a progress dialog and closes the screen once the sync
 * reports a final status, while turning it off only saves the flag.
 */
package co.dalvevel.izmb.ui.more.settings;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.common.DynamicWidgetsViewModel;
import co.dalvevel.izmb.util.ViewUtils;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

public class CustomersClubSettingActivity extends BaseActivity implements HasSupportFragmentInjector {
  /**
   * These three fields are not assigned in this class, and viewModel must hold an instance before
   * onCreate reads the sync flag.
   */
  DispatchingAndroidInjector<Fragment> androidInjector;
  SettingsViewModel viewModel;
  DynamicWidgetsViewModel sectionsViewModel;

  @BindView(R.id.cardSync)
  CardView cardSync;
  @BindView(R.id.layoutSync)
  ViewGroup layoutSync;
  @BindView(R.id.switchSyncDestinations)
  SwitchCompat switchSyncDestinations;

  private ProgressDialog progressDialog;
  /**
   * Holds the saved flag between onCreate and setupViews.
   */
  private boolean syncEnabled;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_destinations_setting);
    ButterKnife.bind(this);

    // Read before setupViews so that the switch opens in the saved state.
    syncEnabled = viewModel.isDestinationSyncEnabled();

    setupViews();
  }

  private void setupViews() {
    progressDialog = ViewUtils.createFontProgressDialog(this, false, getString(R.string.please_wait));

    // The whole card acts as a tap area that flips the switch, which then runs the same change
    // listener.
    cardSync.setOnClickListener(this::toggleSync);
    switchSyncDestinations.setTypeface(ResourcesCompat.getFont(this, R.font.iransansmobile));
    // The checked state is set before the listener is attached, so the saved value does not start
    // a sync when the screen opens.
    switchSyncDestinations.setChecked(syncEnabled);
    switchSyncDestinations.setOnCheckedChangeListener(this::onSyncCheckedChanged);
  }

  private void toggleSync(View v) {
    switchSyncDestinations.setChecked(!switchSyncDestinations.isChecked());
  }

  private void onSyncCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    applySync(isChecked);
  }

  private void onSyncResponse(LiveResponse response) {
    // Any status other than IN_PROGRESS, success or failure, closes the dialog and the screen.
    if (response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
      progressDialog.dismiss();
      finish();
    }
  }

  private void applySync(boolean isChecked) {
    // Called from the switch's change listener, so isChecked already equals the switch state here.
    switchSyncDestinations.setChecked(isChecked);
    viewModel.setDestinationSyncEnabled(isChecked);
    if (isChecked) {
      progressDialog.show();
      // Observed with the activity as lifecycle owner, so updates stop once it is destroyed.
      viewModel.syncDestinations().observe(this, this::onSyncResponse);
    }
  }

  @Override
  public AndroidInjector<Fragment> supportFragmentInjector() {
    return androidInjector;
  }
}
