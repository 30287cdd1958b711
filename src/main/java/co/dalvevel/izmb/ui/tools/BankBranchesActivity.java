/*
 * Shows bank branches on a Google map through BranchMapController, feeding it data loaded by
 * BranchViewModel. The map and the branch data arrive asynchronously and in either order: each
 * side stores what it has, and whichever arrives second triggers drawing, coordinated by the
 * branches and mapReady fields. Location updates start only once the map is ready and a location
 * permission is held, whether the permission was already held or granted later through the request
 * made in onCreate.
 */
package co.dalvevel.izmb.ui.tools;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.db.entity.Branch;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.tools.branch.BranchMapController;
import co.dalvevel.izmb.ui.tools.branch.BranchViewModel;
import co.dalvevel.izmb.util.ResponseHandler;

import com.google.android.gms.maps.SupportMapFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import java.util.List;

/**
 * Branch locator: the bank's branches as clustered markers on a map, with the user's position once
 * a location permission is granted. BranchMapController draws the map; this screen feeds it the
 * branches from BranchViewModel.
 */
public class BankBranchesActivity extends BaseActivity implements dagger.android.support.HasSupportFragmentInjector {

    /**
     * Identifies this screen's permission request, so onRequestPermissionsResult reacts only to
     * its own result.
     */
    private static final int REQUEST_LOCATION = 1001;
    /**
     * The tag lets setupMap find a map fragment restored after recreation instead of adding a
     * second one.
     */
    private static final String MAP_TAG = "map";

    @BindView(R.id.mapContainer)
    FrameLayout mapContainer;

    /**
     * None of these three fields is assigned in this class; onCreate reads viewModelFactory and
     * responseHandler, so they must be set before it runs.
     */
    DispatchingAndroidInjector<Fragment> fragmentInjector;
    ResponseHandler responseHandler;
    ViewModelProvider.Factory viewModelFactory;

    private BranchMapController mapController;
    /**
     * Holds the latest branch list until the map is ready; it is null until the first data
     * arrives.
     */
    private List<Branch> branches;
    /**
     * Becomes true only in the map callback; while false, showBranches only stores the data.
     */
    private boolean mapReady;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_branches);
        ButterKnife.bind(this);
        setTitle(R.string.bank_branches);

        setupMap();

        BranchViewModel viewModel = new ViewModelProvider(this, viewModelFactory).get(BranchViewModel.class);
        // Observing with this activity as owner ties delivery to its lifecycle, so data can arrive
        // before or after the map callback.
        viewModel.getBranches().observe(this, this::onBranchesLoaded);

        // Both permissions are requested together; hasLocationPermission accepts either one being
        // granted.
        if (!hasLocationPermission()) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION);
        }
    }

    /**
     * The map fragment must be attached before the controller is built, because the controller
     * reads the fragment's activity. The second map callback runs after the controller's own, so
     * branches that arrived earlier are drawn once the map exists.
     */
    private void setupMap() {
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentByTag(MAP_TAG);
        // A fragment is created only when none was restored under MAP_TAG; commitNow attaches it
        // synchronously, before the controller is built.
        if (mapFragment == null) {
            mapFragment = SupportMapFragment.newInstance();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.mapContainer, mapFragment, MAP_TAG)
                    .commitNow();
        }
        mapController = new BranchMapController(mapFragment, true);
        mapFragment.getMapAsync(googleMap -> onMapReady());
    }

    private void onMapReady() {
        mapReady = true;
        // branches may still be null here if the data has not arrived yet; showBranches passes the
        // list on later.
        mapController.setBranches(branches);
        if (hasLocationPermission())
            mapController.startLocationUpdates();
    }

    private boolean hasLocationPermission() {
        // Either fine or coarse location is enough to start updates.
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private void onBranchesLoaded(LiveResponse<List<Branch>> response) {
        // ResponseHandler receives the raw response together with showBranches as the callback
        // that extracts the data.
        responseHandler.handleResponse(this, this::showBranches, response);
    }

    private void showBranches(LiveResponse<List<Branch>> response) {
        branches = response.getData();
        // Before the map is ready the list is only kept, and onMapReady draws it later.
        if (mapReady)
            mapController.setBranches(branches);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // If the map is not ready yet, nothing starts here; onMapReady checks the permission again
        // and starts the updates itself.
        if (requestCode == REQUEST_LOCATION && mapReady && hasLocationPermission())
            mapController.startLocationUpdates();
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }
}
