/*
 * Shows the device's location on a Google Map held in a SupportMapFragment, with a GoogleApiClient
 * driven by that fragment's lifecycle. The constructor registers for fragment lifecycle callbacks
 * and requests the map. When the fragment starts, the client connects; when it stops, the client
 * disconnects. Resume and pause start and stop location updates, and detach unregisters the
 * callbacks. startLocationUpdates only proceeds once the map is ready and the client is connected,
 * so both onMapReady and onConnected call it and whichever happens second gets through. Every fix
 * goes through onLocationChanged, which draws a circle and marker on the first fix and moves them
 * after that.
 */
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
 * location. map stays null until onMapReady, and onLocationChanged ignores fixes before that.
 */
public class MapRenderComponent extends androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks implements OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {

    /**
     * Taken from the fragment's activity in the constructor; used for permission checks, string
     * lookups and starting the settings screen.
     */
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
    /**
     * Created together with circle by addOverlay; onLocationChanged treats both being non-null as
     * meaning the overlay already exists.
     */
    protected com.google.android.gms.maps.model.Marker marker;


    /**
     * Intervals are in milliseconds.
     */
    protected long updateInterval = 60000L;
    /**
     * The initializer values here never survive construction: the two-argument constructor passes
     * 6000 and 3000 instead.
     */
    protected long fastestInterval = 30000L;

    /**
     * Passed unchanged to LocationRequest.setPriority.
     */
    protected int priority = 100;

    /**
     * When false, startLocationUpdates returns at once, so the my-location layer and overlay are
     * never set up.
     */
    protected boolean locationEnabled = true;
    /**
     * Guards startLocationUpdates against a second request; it is set before the asynchronous
     * settings check answers and is cleared only by stopLocationUpdates.
     */
    protected boolean requestingUpdates = false;
    /**
     * Limits showLocationSettingsDialog to one dialog at a time; cleared by the cancel action and
     * by onLocationSettingsResult when settings are usable.
     */
    protected boolean dialogShowing = false;


    /**
     * The cast throws ClassCastException unless the fragment's host is a FragmentActivity. The given
     * intervals and priority replace the field defaults.
     */
    public MapRenderComponent(final SupportMapFragment mapFragment, final long updateInterval, final long fastestInterval, final int priority, final boolean locationEnabled) {
        final FragmentActivity activity = (FragmentActivity) (context = mapFragment.getActivity());

        this.mapFragment = mapFragment;
        this.updateInterval = updateInterval;
        this.fastestInterval = fastestInterval;
        this.priority = priority;
        this.locationEnabled = locationEnabled;

        // The client is only built here; connect is called from onFragmentStarted, so nothing
        // connects until the fragment starts.
        final GoogleApiClient.Builder apiClientBuilder = new GoogleApiClient.Builder(activity);
        apiClientBuilder.addConnectionCallbacks(this);
        apiClientBuilder.addOnConnectionFailedListener(this);
        apiClientBuilder.addApi(com.google.android.gms.location.LocationServices.API);
        apiClient = apiClientBuilder.build();

        // The true argument also reports child fragments, which is why every lifecycle callback
        // below first checks that the fragment equals mapFragment.
        mapFragment.getActivity().getSupportFragmentManager().registerFragmentLifecycleCallbacks(this, true);
        // The map arrives later through onMapReady; until then map is null, and
        // startLocationUpdates and onLocationChanged return early.
        mapFragment.getMapAsync(this);
    }

    public MapRenderComponent(final SupportMapFragment mapFragment, final boolean locationEnabled) {
        // Uses 6000 ms and 3000 ms, a tenth of the field initializers, with priority 100.
        this(mapFragment, 6000L, 3000L, 100, locationEnabled);
    }

    /**
     * Clearing dialogShowing lets a later unsatisfied settings result show the dialog again.
     */
    private void onSettingsCancel(final MyAlertDialog dialog) {
        dialogShowing = false;
        dialog.dismiss();
    }

    private void onSettingsAccept(final MyAlertDialog dialog) {
        // Leaving for the settings screen pauses the fragment, which stops updates and clears
        // requestingUpdates while the client is connected, so resuming runs a fresh settings
        // check.
        context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        dialog.dismiss();
    }

    /**
     * Requests updates only if GPS or network location is usable. When both are off it shows the
     * dialog and leaves requestingUpdates true, so no new check starts until stopLocationUpdates
     * clears it.
     */
    private void onLocationSettingsResult(final LocationRequest request, final com.google.android.gms.location.LocationSettingsResult locationSettingsResult) {
        // Location settings are not satisfied; ask the user to enable location service.
        if (!locationSettingsResult.getLocationSettingsStates().isGpsUsable() && !locationSettingsResult.getLocationSettingsStates().isNetworkLocationUsable()) {
            showLocationSettingsDialog();
        } else {
            // Registers this object as the LocationListener, so fixes arrive in onLocationChanged;
            // stopLocationUpdates removes the same listener.
            com.google.android.gms.location.LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, request, this);
            dialogShowing = false;
            requestingUpdates = true;
        }
    }

    /**
     * Checks the location settings and requests location updates from the FusedLocationProviderApi.
     */
    public void startLocationUpdates() {

        // Each guard turns the call into a no-op: location turned off, map not ready, client not
        // connected, or a request already under way.
        if (!locationEnabled || map == null || !apiClient.isConnected() || requestingUpdates)
            return;

        // at least one location permission is required
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            return;

        // enables my location layer which adds a button to the map for centring on the current location
        map.setMyLocationEnabled(true);

        //setup map overlay
        onLocationChanged(com.google.android.gms.location.LocationServices.FusedLocationApi.getLastLocation(apiClient));


        // Built from the interval, fastest interval and priority chosen at construction; it is
        // only submitted once onLocationSettingsResult finds the device settings usable.
        final LocationRequest locationRequest = new LocationRequest();
        locationRequest.setInterval(updateInterval);
        locationRequest.setFastestInterval(fastestInterval);
        locationRequest.setPriority(priority);

        final com.google.android.gms.location.LocationSettingsRequest.Builder builder = new com.google.android.gms.location.LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        final com.google.android.gms.location.LocationSettingsRequest locationSettingsRequest = builder.build();

        // The answer comes asynchronously, and the callback reuses the same locationRequest
        // captured here.
        com.google.android.gms.location.LocationServices.SettingsApi.checkLocationSettings(apiClient, locationSettingsRequest)
                .setResultCallback(locationSettingsResult -> onLocationSettingsResult(locationRequest, locationSettingsResult));

        // Set before the settings result arrives, so calls made while the check is pending stop at
        // the requestingUpdates guard.
        requestingUpdates = true;
    }

    /**
     * Removes location updates from the FusedLocationProviderApi.
     */
    public void stopLocationUpdates() {
        // onFragmentPaused calls this only while the client is connected; clearing
        // requestingUpdates lets the next resume request updates again.
        com.google.android.gms.location.LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, this);
        requestingUpdates = false;
    }

    /**
     * Requires circle and marker to be non-null. onLocationChanged checks this before calling.
     */
    protected void updateOverlay(final LatLng latlng) {
        circle.setCenter(latlng);
        marker.setPosition(latlng);
    }

    @Override
    public void onMapReady(final com.google.android.gms.maps.GoogleMap googleMap) {
        // Storing the map is what lets startLocationUpdates and onLocationChanged proceed.
        map = googleMap;
        final com.google.android.gms.maps.UiSettings uiSettings = map.getUiSettings();
        uiSettings.setAllGesturesEnabled(true);
        uiSettings.setCompassEnabled(true);
        uiSettings.setMyLocationButtonEnabled(true);
        uiSettings.setZoomControlsEnabled(true);
        // The listener's boolean result decides whether the map also runs its own centring; see
        // onMyLocationButtonClick.
        map.setOnMyLocationButtonClickListener(this::onMyLocationButtonClick);
        // Covers the case where the client connected before the map was ready.
        startLocationUpdates();
    }

    @Override
    public void onFragmentDetached(final androidx.fragment.app.FragmentManager fm, final Fragment f) {
        // Once the map fragment detaches, this object stops receiving lifecycle callbacks from fm.
        if (mapFragment.equals(f))
            fm.unregisterFragmentLifecycleCallbacks(this);
    }

    @Override
    public void onFragmentPaused(final androidx.fragment.app.FragmentManager fm, final Fragment f) {
        // Pause comes before stop, so updates are removed while the client is still connected,
        // before onFragmentStopped disconnects it.
        if (mapFragment.equals(f) && apiClient.isConnected())
            stopLocationUpdates();
    }

    @Override
    public void onFragmentResumed(final androidx.fragment.app.FragmentManager fm, final Fragment f) {
        // If the client is not connected yet, onConnected starts the updates instead.
        if (mapFragment.equals(f) && apiClient.isConnected())
            startLocationUpdates();
    }

    @Override
    public void onFragmentStarted(final androidx.fragment.app.FragmentManager fm, final Fragment f) {
        // Connecting is asynchronous; success calls onConnected and failure calls
        // onConnectionFailed.
        if (mapFragment.equals(f))
            apiClient.connect();
    }

    @Override
    public void onFragmentStopped(final androidx.fragment.app.FragmentManager fm, final Fragment f) {
        // Pairs with the connect call in onFragmentStarted.
        if (mapFragment.equals(f))
            apiClient.disconnect();
    }

    @Override
    public void onConnected(Bundle connectionHint) {

        Log.d("MapRenderComponent", "onConnected: " + connectionHint);
        // Covers the case where the map was ready before the connection finished.
        startLocationUpdates();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult result) {
        // Failures are only logged, with no retry, so location stays off until the fragment starts
        // again and connect runs once more.
        Log.d("MapRenderComponent", "Connection failed: ConnectionResult.getErrorCode() = " + result.getErrorCode());
    }

    @Override
    public void onConnectionSuspended(int cause) {
        Log.d("MapRenderComponent", "onConnectionSuspended: " + cause);
        // Reconnects at once; onConnected then calls startLocationUpdates, which still returns
        // early if requestingUpdates is true.
        apiClient.connect();
    }

    /**
     * Shows a {@link MyAlertDialog} if the user has turned off location in settings.
     */
    protected void showLocationSettingsDialog() {
        // Prevents stacked dialogs when several unsatisfied settings results arrive.
        if (!dialogShowing) {
            dialogShowing = true;

            final MyAlertDialog dialog = MyAlertDialog.newInstance(context.getString(R.string.enable_location_serivce),
                    context.getString(R.string.enable_location_serivce_description),
                    context.getString(R.string.cancel),
                    context.getString(R.string.accept),
                    this::onSettingsCancel,
                    this::onSettingsAccept);
            // Shown through mapFragment's child fragment manager; such child fragments also reach
            // this object's lifecycle callbacks but fail the mapFragment check.
            dialog.show(mapFragment.getChildFragmentManager(), null);
        }
    }

    /**
     * Requires map to be non-null, which onLocationChanged checks before calling. It overwrites
     * the circle and marker references without removing the old shapes, so callers remove those
     * first, as onMyLocationButtonClick does.
     */
    protected void addOverlay(final LatLng latLng) {
        // add circle overlay
        final com.google.android.gms.maps.GoogleMap googleMap = map;
        final com.google.android.gms.maps.model.CircleOptions circleOptions = new com.google.android.gms.maps.model.CircleOptions();
        circleOptions.center(latLng);
        // The radius is in metres, so the circle spans 1 km around the fix; fill and stroke share
        // the same RGB and differ only in alpha, giving a faint fill with an opaque outline.
        circleOptions.radius(1000.0);
        circleOptions.fillColor(0x1103A9F4);
        circleOptions.strokeColor(0xFF03A9F4);
        circleOptions.strokeWidth(4.0f);
        circle = googleMap.addCircle(circleOptions);

        // add pegman marker
        final com.google.android.gms.maps.GoogleMap googleMapMarker = map;

        final com.google.android.gms.maps.model.MarkerOptions markerOptions = new com.google.android.gms.maps.model.MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.pegman));
        marker = googleMapMarker.addMarker(markerOptions);
    }

    /**
     * Returns false only when neither location permission is granted. Nulling circle and marker
     * makes onLocationChanged add a fresh overlay and recenter the camera.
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

                // Uses the last known fix rather than waiting for a new one; with no fix yet,
                // nothing is redrawn but the click is still reported as handled.
                Location location = com.google.android.gms.location.LocationServices.FusedLocationApi.getLastLocation(apiClient);
                if (location != null) {
                    if (marker != null)
                        marker.remove();
                    if (circle != null)
                        circle.remove();
                    marker = null;
                    circle = null;
                    onLocationChanged(location);
                }

            }
        }
        // Returning true tells the map the click was handled, so its own centring does not run;
        // any camera move comes from onLocationChanged instead.
        return true;
    }


    @Override
    public void onLocationChanged(final Location location) {

        // Fixes that arrive before onMapReady are dropped; getLastLocation can return null, and
        // startLocationUpdates passes that straight in.
        if (map == null || location == null)
            return;

        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        // An existing overlay is moved without touching the camera, so any panning by the user is
        // kept between updates.
        if (circle != null && marker != null)
            updateOverlay(latLng);
        else {
            // Reached on the first fix, or on the first fix after onMyLocationButtonClick cleared
            // the overlay: draws the overlay and zooms to level 14 centred on the fix.
            addOverlay(latLng);
            // Move the map so that it is centered on the initial circle
            map.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(latLng, 14.0f));
        }
    }

}
