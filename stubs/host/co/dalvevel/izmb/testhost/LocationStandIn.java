// Stand-in for Google Play services' location (the fused location provider and the location
// settings check behind GoogleApiClient), which the Robolectric host lacks: a client that connects
// at once, a last known position that tests set, and location settings whose GPS and network
// providers tests switch on or off. Installed for every test by src/test/resources/robolectric.properties.
package co.dalvevel.izmb.testhost;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

public final class LocationStandIn {
    /** The device's last known position; null when it has none. */
    public static Location lastLocation;
    /** Whether the GPS and the network location providers are on in the device's settings. */
    public static boolean gpsOn = true;
    public static boolean networkOn = true;

    private LocationStandIn() {
    }

    /** Resets to a device at this position with both location providers on. */
    public static void at(double latitude, double longitude) {
        Location location = new Location("fused");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        lastLocation = location;
        gpsOn = true;
        networkOn = true;
    }

    /** GoogleApiClient.Builder: builds a client that connects at once. */
    @Implements(value = GoogleApiClient.Builder.class, isInAndroidSdk = false)
    public static class BuilderStandIn {
        private final List<GoogleApiClient.ConnectionCallbacks> callbacks = new ArrayList<>();
        @RealObject
        private GoogleApiClient.Builder builder;

        @Implementation
        protected GoogleApiClient.Builder addConnectionCallbacks(GoogleApiClient.ConnectionCallbacks listener) {
            callbacks.add(listener);
            return builder;
        }

        @Implementation
        protected GoogleApiClient build() {
            // The client ignores the APIs and failure listeners given to the builder and never
            // fails to connect, unlike the real one.
            return new Client(callbacks);
        }
    }

    /** The fused location provider (LocationServices.FusedLocationApi). */
    @Implements(className = "com.google.android.gms.internal.location.zzq", isInAndroidSdk = false)
    public static class FusedStandIn {
        @Implementation
        protected Location getLastLocation(GoogleApiClient client) {
            return lastLocation;
        }

        @Implementation
        protected PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
            if (lastLocation != null) {
                // The last position is delivered once, and the request's interval and priority are
                // ignored; the real provider keeps sending updates until they are removed.
                new Handler(Looper.getMainLooper()).post(() -> listener.onLocationChanged(lastLocation));
            }
            return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
        }

        @Implementation
        protected PendingResult<Status> removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
            return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
        }
    }

    /** The location settings check (LocationServices.SettingsApi). */
    @Implements(className = "com.google.android.gms.internal.location.zzbk", isInAndroidSdk = false)
    public static class SettingsStandIn {
        @Implementation
        protected PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client, LocationSettingsRequest request) {
            // The status is success even when GPS or network is off and the request's priority is
            // ignored, whereas the real check reports RESOLUTION_REQUIRED when the request needs a
            // provider that is off.
            LocationSettingsStates states = new LocationSettingsStates(gpsOn, networkOn, false, gpsOn, networkOn, false);
            return PendingResults.immediatePendingResult(new LocationSettingsResult(Status.RESULT_SUCCESS, states));
        }
    }

    /** A client that connects on the main thread after connect(), as the real one does, and tells its callbacks. */
    static final class Client extends GoogleApiClient {
        private final List<ConnectionCallbacks> callbacks;
        private boolean connected;
        private boolean connecting;

        Client(List<ConnectionCallbacks> callbacks) {
            this.callbacks = new ArrayList<>(callbacks);
        }

        @Override
        public void connect() {
            if (connected || connecting) {
                return;
            }
            connecting = true;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (!connecting) {
                    return;
                }
                connecting = false;
                connected = true;
                for (ConnectionCallbacks callback : new ArrayList<>(callbacks)) {
                    callback.onConnected(null);
                }
            });
        }

        @Override
        public void disconnect() {
            connected = false;
            connecting = false;
        }

        @Override
        public boolean isConnected() {
            return connected;
        }

        @Override
        public boolean isConnecting() {
            return connecting;
        }

        @Override
        public boolean hasConnectedApi(Api<?> api) {
            return connected;
        }

        @Override
        public ConnectionResult getConnectionResult(Api<?> api) {
            return ConnectionResult.RESULT_SUCCESS;
        }

        @Override
        public ConnectionResult blockingConnect() {
            // Returns success before the client is connected, because connecting is only posted to
            // the main looper; the real call blocks until the connection is made.
            connect();
            return ConnectionResult.RESULT_SUCCESS;
        }

        @Override
        public ConnectionResult blockingConnect(long time, TimeUnit unit) {
            return blockingConnect();
        }

        @Override
        public void reconnect() {
            disconnect();
            connect();
        }

        @Override
        public PendingResult<Status> clearDefaultAccountAndReconnect() {
            return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
        }

        @Override
        public void stopAutoManage(FragmentActivity activity) {
        }

        @Override
        public void registerConnectionCallbacks(ConnectionCallbacks listener) {
            callbacks.add(listener);
        }

        @Override
        public boolean isConnectionCallbacksRegistered(ConnectionCallbacks listener) {
            return callbacks.contains(listener);
        }

        @Override
        public void unregisterConnectionCallbacks(ConnectionCallbacks listener) {
            callbacks.remove(listener);
        }

        /**
         * Failure listeners are dropped, so isConnectionFailedListenerRegistered stays false even
         * after registering, unlike the real client.
         */
        @Override
        public void registerConnectionFailedListener(OnConnectionFailedListener listener) {
        }

        @Override
        public boolean isConnectionFailedListenerRegistered(OnConnectionFailedListener listener) {
            return false;
        }

        @Override
        public void unregisterConnectionFailedListener(OnConnectionFailedListener listener) {
        }

        @Override
        public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        }
    }
}
