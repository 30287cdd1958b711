package co.dalvevel.izmb.widget;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.MyAlertDialog;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;

import com.google.android.gms.common.ConnectionResult;

/**
 * Ties location updates to mapFragment's lifecycle and draws a circle and marker at the current
 * location. map stays null until a(...) receives it, and u(...) ignores locations before that.
 */
public class MapRenderComponent extends androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks implements OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {

    protected Context context;
    protected SupportMapFragment mapFragment;

    /**
     * Provides the entry point to Google Play services.
     */
    protected GoogleApiClient apiClient;

    /**
     * Fragment MAP object
     */
    protected com.google.android.gms.maps.GoogleMap map;


    /**
     * MAP OVERLAY for current location
     */
    protected com.google.android.gms.maps.model.Circle circle;
    protected com.google.android.gms.maps.model.Marker marker;


    /**
     * Intervals are in milliseconds.
     */
    protected long updateInterval = 60000L;
    protected long fastestInterval = 30000L;

    protected int priority = 100;

    protected boolean locationEnabled = true;
    protected boolean requestingUpdates = false;
    protected boolean dialogShowing = false;


    /**
     * The cast throws ClassCastException unless the fragment's host is of type d. The given
     * intervals and priority replace the field defaults.
     */
    public MapRenderComponent(final SupportMapFragment mapFragment, final long updateInterval, final long fastestInterval, final int priority, final boolean locationEnabled) {
        final FragmentActivity activity = (FragmentActivity) (context = mapFragment.getActivity());

        this.mapFragment = mapFragment;
        this.updateInterval = updateInterval;
        this.fastestInterval = fastestInterval;
        this.priority = priority;
        this.locationEnabled = locationEnabled;

        final GoogleApiClient.Builder apiClientBuilder = new GoogleApiClient.Builder(activity);
        apiClientBuilder.b(this);
        apiClientBuilder.c(this);
        apiClientBuilder.a(com.google.android.gms.location.LocationServices.c);
        apiClient = apiClientBuilder.d();

        mapFragment.getActivity().getSupportFragmentManager().M0(this, true);
        mapFragment.a2(this);
    }

    /**
     * Uses 6000 ms and 3000 ms instead of the 60000/30000 field defaults.
     */
    public MapRenderComponent(final SupportMapFragment mapFragment, final boolean locationEnabled) {
        this(mapFragment, 6000L, 3000L, 100, true);
    }

    /**
     * Cancel clears dialogShowing. Accept does not, so after accept the dialog stays suppressed
     * until a satisfied settings result clears the flag.
     */
    private void onSettingsCancel(final MyAlertDialog dialog) {
        dialogShowing = false;
        dialog.dismiss();
    }

    private void onSettingsAccept(final MyAlertDialog dialog) {
        context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        dialog.dismiss();
    }

    /**
     * The dialog is shown only when both status checks fail. Otherwise updates are requested and
     * the flags updated.
     */
    private void onLocationSettingsResult(final LocationRequest request, final com.google.android.gms.location.LocationSettingsResult locationSettingsResult) {
        // Location settings are not satisfied; ask the user to enable location service.
        if (!locationSettingsResult.v0().J0() && !locationSettingsResult.v0().L0()) {
            showLocationSettingsDialog();
        } else {
            com.google.android.gms.location.LocationServices.d_4.a(apiClient, request, this);
            dialogShowing = false;
            requestingUpdates = true;
        }
    }

    /**
     * Checks the location settings and requests location updates from the FusedLocationProviderApi.
     */
    public void startLocationUpdates() {

        if (!locationEnabled || !apiClient.isConnected() || requestingUpdates)
            return;

        // at least one location permission is required
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            return;

        // enables my location layer which adds a button to the map for centring on the current location
        map.h(true);

        //setup map overlay
        u(com.google.android.gms.location.LocationServices.d_4.b(apiClient));


        final LocationRequest locationRequest = new LocationRequest();
        locationRequest.I0(updateInterval);
        locationRequest.y0(fastestInterval);
        locationRequest.J0(priority);

        final com.google.android.gms.location.LocationSettingsRequest.Builder builder = new com.google.android.gms.location.LocationSettingsRequest.Builder();
        builder.a(locationRequest);
        final com.google.android.gms.location.LocationSettingsRequest locationSettingsRequest = builder.b();

        // The result arrives asynchronously in onLocationSettingsResult.
        com.google.android.gms.location.LocationServices.e.a(apiClient, locationSettingsRequest)
                .e(locationSettingsResult -> onLocationSettingsResult(locationRequest, locationSettingsResult));

        // Set before the result arrives, so repeated calls while the check is pending return
        // early.
        requestingUpdates = true;
    }

    /**
     * Removes location updates from the FusedLocationProviderApi.
     */
    public void stopLocationUpdates() {
        com.google.android.gms.location.LocationServices.d_4.c(apiClient, this);
        requestingUpdates = false;
    }

    /**
     * Requires circle and marker to be non-null. u(...) checks this before calling.
     */
    protected void updateOverlay(final LatLng latlng) {
        circle.a(latlng);
        marker.d(latlng);
    }

    /**
     * Stores the map and routes the my-location button to onMyLocationButtonClick.
     */
    @Override
    public void onMapReady(final com.google.android.gms.maps.GoogleMap googleMap) {
        map = googleMap;
        final com.google.android.gms.maps.UiSettings uiSettings = map.f();
        uiSettings.a(true);
        uiSettings.b(true);
        uiSettings.c(true);
        uiSettings.d(true);
        map.l(this::onMyLocationButtonClick);
    }

    /**
     * Each lifecycle callback acts only for mapFragment. Events for other fragments are ignored.
     */
    @Override
    public void e(final androidx.fragment.app.FragmentManager fm, final Fragment f) {
        if (mapFragment.equals(f))
            fm.e1(this);
    }

    /**
     * Start and stop run only while the client is connected.
     */
    @Override
    public void g(final androidx.fragment.app.FragmentManager fm, final Fragment f) {
        if (mapFragment.equals(f) && apiClient.isConnected())
            stopLocationUpdates();
    }

    @Override
    public void j(final androidx.fragment.app.FragmentManager fm, final Fragment f) {
        if (mapFragment.equals(f) && apiClient.isConnected())
            startLocationUpdates();
    }

    @Override
    public void l(final androidx.fragment.app.FragmentManager fm, final Fragment f) {
        if (mapFragment.equals(f))
            apiClient.d();
    }

    @Override
    public void m(final androidx.fragment.app.FragmentManager fm, final Fragment f) {
        if (mapFragment.equals(f))
            apiClient.f();
    }

    /**
     * Updates start here because startLocationUpdates returns early while disconnected.
     */
    @Override
    public void onConnected(Bundle connectionHint) {

        Log.d("MapRenderComponent", "onConnected: " + connectionHint);
        startLocationUpdates();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult result) {
        Log.d("MapRenderComponent", "Connection failed: ConnectionResult.getErrorCode() = " + result.v0());
    }

    @Override
    public void onConnectionSuspended(int cause) {
        Log.d("MapRenderComponent", "onConnectionSuspended: " + cause);
        apiClient.d();
    }

    /**
     * Shows a {@link MyAlertDialog} if the user has turned off location in settings.
     */
    protected void showLocationSettingsDialog() {
        if (!dialogShowing) {
            dialogShowing = true;

            final MyAlertDialog dialog = MyAlertDialog.newInstance(context.getString(R.string.enable_location_serivce),
                    context.getString(R.string.enable_location_serivce_description),
                    context.getString(R.string.cancel),
                    context.getString(R.string.accept),
                    this::onSettingsCancel,
                    this::onSettingsAccept);
            dialog.show(mapFragment.getChildFragmentManager(), null);
        }
    }

    /**
     * Replaces the circle and marker references with new overlays at latLng.
     */
    protected void addOverlay(final LatLng latLng) {
        // add circle overlay
        final com.google.android.gms.maps.GoogleMap googleMap = map;
        final com.google.android.gms.maps.model.CircleOptions circleOptions = new com.google.android.gms.maps.model.CircleOptions();
        circleOptions.v0(latLng);
        circleOptions.R0(1000.0);
        circleOptions.y0(0x1103A9F4);
        circleOptions.S0(0xFF03A9F4);
        circleOptions.T0(4.0f);
        circle = googleMap.a(circleOptions);

        // add pegman marker
        final com.google.android.gms.maps.GoogleMap googleMapMarker = map;

        final com.google.android.gms.maps.model.MarkerOptions markerOptions = new com.google.android.gms.maps.model.MarkerOptions();
        markerOptions.U0(latLng);
        markerOptions.Q0(com.google.android.gms.maps.model.BitmapDescriptorFactory.c(R.drawable.pegman));
        marker = googleMapMarker.b(markerOptions);
    }

    /**
     * Returns false only when neither location permission is granted. Nulling circle and marker
     * makes u(...) add a fresh overlay and recenter the camera.
     */
    protected boolean onMyLocationButtonClick() {
        if (!locationEnabled)
            startLocationUpdates();
        else {
            if (apiClient.isConnected()) {

                // at least one location permission is required
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                    return false;

                Location location = com.google.android.gms.location.LocationServices.d_4.b(apiClient);
                if (location != null) {
                    marker = null;
                    circle = null;
                    u(location);
                }

            }
        }
        return true;
    }


    /**
     * Null locations and fixes before the map is ready are ignored. The first fix adds the overlay
     * and centers the camera at zoom 14. Later fixes move the overlay but not the camera.
     */
    @Override
    public void u(final Location location) {

        if (map == null || location == null)
            return;

        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        if (circle != null && marker != null)
            updateOverlay(latLng);
        else {
            addOverlay(latLng);
            // Move the map so that it is centered on the initial circle
            map.c(com.google.android.gms.maps.CameraUpdateFactory.a(latLng, 14.0f));
        }
    }

}
