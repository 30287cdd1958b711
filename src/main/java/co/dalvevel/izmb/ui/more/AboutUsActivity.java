/*
 * Shows the about screen: the installed version from DeviceInfo, plus buttons to email support,
 * call support and share the app. A latest-version line and an update button appear only after
 * VersionViewModel reports a successful response with data. Calling goes through a CALL_PHONE
 * runtime check. When that permission is missing, request code 1001 links the request to
 * onRequestPermissionsResult, which places the call only if the first grant result is granted.
 * ButterKnife binds the views in onCreate, so every view access must come after that bind.
 */
package co.dalvevel.izmb.ui.more;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.version.VersionInfo;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.more.version.VersionViewModel;
import co.dalvevel.izmb.util.DeviceInfo;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

public class AboutUsActivity extends BaseActivity implements HasSupportFragmentInjector {
    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    @Inject
    DeviceInfo deviceInfo;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    @BindView(R.id.tvLatestVersionMessage)
    TextView latestVersionMessage;

    @BindView(R.id.btnUpdateVersion)
    Button update;

    @BindView(R.id.tvVersionName)
    TextView versionName;

    /**
     * Set in onCreate from the injected factory, and ViewModelProviders keeps the same instance
     * across configuration changes of this activity.
     */
    VersionViewModel versionViewModel;

    @OnClick(R.id.btnMail)
    public void onMailClicked(View sender) {
        // ACTION_SENDTO with a mailto URI matches only apps that handle that scheme, and the
        // chooser asks the user to pick one each time.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + "support@company.example"));
        startActivity(Intent.createChooser(emailIntent, "Email"));
    }

    /**
     * The lint permission warning is suppressed because both callers reach this only after
     * CALL_PHONE is known to be granted: onCallClicked checks it directly and
     * onRequestPermissionsResult checks the grant result.
     */
    @SuppressLint("MissingPermission")
    private void callSupport() {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "0210000000"));
        startActivity(intent);
    }

    @OnClick(R.id.btnCall)
    public void onCallClicked(View sender) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            callSupport();
        } else {
            // This request code must match the one tested in onRequestPermissionsResult, or the
            // call is never placed after the user grants.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1001);
        }
    }

    @OnClick(R.id.btnShare)
    public void onShareAppClicked() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // %n inserts the platform line separator, so the shared text is the prompt, a colon, a
        // line break and then the app URL.
        intent.putExtra(Intent.EXTRA_TEXT, String.format("%s:%n%s", getString(R.string.share_app_prompt), getString(R.string.app_url)));
        intent.setType("text/plain");
        startActivity(Intent.createChooser(intent, getString(R.string.share_app)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        ButterKnife.bind(this);

        // Runs before the fetch so the update views start hidden, and onVersionLoaded is the only
        // place that shows them.
        showVersionInfo();
        versionViewModel = ViewModelProviders.of(this, viewModelFactory).get(VersionViewModel.class);
        // The observer is bound to this activity's lifecycle, so results are delivered only while
        // it is started and stop after it is destroyed.
        versionViewModel.fetchVersionInfo().observe(this, this::onVersionLoaded);
    }

    private void showVersionInfo() {
        latestVersionMessage.setVisibility(View.GONE);
        update.setVisibility(View.GONE);
        // versionLabel takes two format arguments, the installed version name and then the version
        // code.
        versionName.setText(getString(R.string.versionLabel, deviceInfo.getVersionName(), deviceInfo.getVersionCode()));
    }

    private void openMoreInfo(VersionInfo versionInfo, View sender) {
        // Any exception, such as a malformed URI or no matching activity, is caught, and the tap
        // then does nothing.
        try {
            Intent viewIntent = Intent.parseUri(versionInfo.getMoreInfoUrl(), 0);
            // parseUri also accepts intent: URIs that can name a component. Clearing the component
            // and selector makes the intent resolve through intent filters, and the BROWSABLE
            // category limits matches to activities that declare it.
            viewIntent.addCategory(Intent.CATEGORY_BROWSABLE);
            viewIntent.setComponent(null);
            viewIntent.setSelector(null);
            startActivity(viewIntent);
        } catch (Exception ex) {
            //ignore
        }
    }

    private void onVersionLoaded(LiveResponse response) {
        // A null, failed or empty response leaves the message and the button hidden, as
        // showVersionInfo set them.
        if (response != null && response.isSuccessful() && response.getData() != null) {
            VersionInfo versionInfo = (VersionInfo) response.getData();
            latestVersionMessage.setText(getString(R.string.latest_version, versionInfo.getVersionName(), versionInfo.getVersionCode()));
            latestVersionMessage.setVisibility(View.VISIBLE);
            update.setVisibility(View.VISIBLE);
            // The listener captures this response's VersionInfo, so a later successful emission
            // replaces it with the newer one.
            update.setOnClickListener(view -> openMoreInfo(versionInfo, view));
        }
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1001) {
            // An empty grantResults array means the request was cancelled, and only an explicit
            // grant of the single requested permission places the call.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callSupport();
            }
        }
    }
}
