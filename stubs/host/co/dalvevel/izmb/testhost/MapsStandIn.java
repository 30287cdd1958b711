// Stand-in for Google Play services' maps renderer (the host program behind SupportMapFragment
// and GoogleMap), which the Robolectric host lacks: a plain map that keeps what the app draws on it
// (markers with their titles, circles, the camera, the info-window adapter) and shows each
// marker's title as a text line in the fragment's view. Installed for every test by
// src/test/resources/robolectric.properties.
package co.dalvevel.izmb.testhost;

import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zze;
import com.google.android.gms.internal.maps.zzt;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(value = SupportMapFragment.class, isInAndroidSdk = false)
public class MapsStandIn {
    private static final WeakHashMap<SupportMapFragment, MapState> MAPS = new WeakHashMap<>();

    @RealObject
    private SupportMapFragment fragment;

    /** The map of a fragment: what the app drew on it. */
    public static MapState mapOf(SupportMapFragment fragment) {
        return state(fragment);
    }

    private static MapState state(SupportMapFragment fragment) {
        synchronized (MAPS) {
            MapState state = MAPS.get(fragment);
            if (state == null) {
                state = new MapState();
                MAPS.put(fragment, state);
            }
            return state;
        }
    }

    @Implementation
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout view = new LinearLayout(inflater.getContext());
        view.setOrientation(LinearLayout.VERTICAL);
        MapState state = state(fragment);
        state.view = view;
        state.show();
        return view;
    }

    /** The map is ready at once: the callback runs on the main thread. */
    @Implementation
    protected void getMapAsync(OnMapReadyCallback callback) {
        MapState state = state(fragment);
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(state.map));
    }

    /** One map: markers, circles, camera and the listeners the app set. */
    public static final class MapState implements InvocationHandler {
        public final List<MarkerState> markers = new ArrayList<>();
        public final GoogleMap map;
        public Object infoWindowAdapter;
        /** Whether the app turned the my-location layer on, and the circles it drew. */
        public boolean myLocation;
        public int circles;
        /**
         * The camera never moves: camera-moving calls on the map reach the default branch of
         * invoke and change nothing, so getCameraPosition always returns this position, unlike a
         * real map.
         */
        private CameraPosition camera = new CameraPosition(new LatLng(35.7, 51.4), 10f, 0f, 0f);
        private LinearLayout view;

        MapState() {
            // Bitmap descriptors and camera updates made after this carry only the name of the
            // factory method that made them, not an image or a camera change.
            BitmapDescriptorFactory.zza((zze) proxy(zze.class, (p, m, a) -> ObjectWrapper.wrap(m.getName())));
            com.google.android.gms.maps.CameraUpdateFactory.zza((com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate)
                    proxy(com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate.class, (p, m, a) -> ObjectWrapper.wrap(m.getName())));
            map = new GoogleMap((IGoogleMapDelegate) proxy(IGoogleMapDelegate.class, this));
        }

        /** The titles of the markers on show (those with one), in the order they were added. */
        public List<String> titles() {
            List<String> titles = new ArrayList<>();
            for (MarkerState marker : markers) {
                if (marker.visible && marker.title != null) {
                    titles.add(marker.title);
                }
            }
            return titles;
        }

        /** The info window that the app's adapter gives for the marker with this title, or null. */
        public View infoWindow(String title) throws Exception {
            for (MarkerState marker : markers) {
                if (marker.visible && title.equals(marker.title) && infoWindowAdapter != null) {
                    for (Method method : infoWindowAdapter.getClass().getMethods()) {
                        if (method.getReturnType() == IObjectWrapper.class && method.getParameterTypes().length == 1
                                && method.getParameterTypes()[0] == zzt.class) {
                            method.setAccessible(true);
                            IObjectWrapper window = (IObjectWrapper) method.invoke(infoWindowAdapter, marker.delegate);
                            if (window != null && ObjectWrapper.unwrap(window) instanceof View) {
                                return (View) ObjectWrapper.unwrap(window);
                            }
                        }
                    }
                }
            }
            return null;
        }

        void show() {
            if (view == null) {
                return;
            }
            view.removeAllViews();
            for (String title : titles()) {
                TextView line = new TextView(view.getContext());
                line.setText(title);
                view.addView(line);
            }
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            switch (method.getName()) {
                case "getCameraPosition":
                    return camera;
                case "addMarker":
                    MarkerState marker = new MarkerState(this, (MarkerOptions) args[0]);
                    markers.add(marker);
                    show();
                    return marker.delegate;
                case "setMyLocationEnabled":
                    // The flag is only stored; a real map throws SecurityException when the
                    // location permission is missing.
                    myLocation = (Boolean) args[0];
                    return null;
                case "addCircle":
                    circles++;
                    // A circle is only counted; calls on the returned circle change nothing and
                    // answer null, zero or false.
                    return proxy(method.getReturnType(), (p, m, a) -> fallback(m));
                case "setInfoWindowAdapter":
                    infoWindowAdapter = args[0];
                    return null;
                case "getProjection":
                    return proxy(com.google.android.gms.maps.internal.IProjectionDelegate.class, (p, m, a) -> {
                        if ("getVisibleRegion".equals(m.getName())) {
                            // The whole world is always in view, and screen points are longitude
                            // and latitude times 1000, so (35.7, 51.4) maps to Point(51400, 35700)
                            // and back; a real projection depends on the camera and the view's
                            // size.
                            LatLngBounds world = new LatLngBounds(new LatLng(-85, -180), new LatLng(85, 179.9));
                            return new VisibleRegion(world.southwest, new LatLng(-85, 179.9), new LatLng(85, -180), world.northeast, world);
                        }
                        if ("toScreenLocation".equals(m.getName())) {
                            LatLng at = (LatLng) a[0];
                            return ObjectWrapper.wrap(new Point((int) (at.longitude * 1000), (int) (at.latitude * 1000)));
                        }
                        if ("fromScreenLocation".equals(m.getName())) {
                            Point at = (Point) ObjectWrapper.unwrap((IObjectWrapper) a[0]);
                            return new LatLng(at.y / 1000.0, at.x / 1000.0);
                        }
                        return fallback(m);
                    });
                default:
                    // Any other map call is ignored: methods returning an interface get a proxy
                    // that answers null, zero or false, and the rest answer that directly.
                    return method.getReturnType().isInterface() && method.getReturnType() != IObjectWrapper.class
                            ? proxy(method.getReturnType(), (p, m, a) -> fallback(m)) : fallback(method);
            }
        }
    }

    /** One marker: its options as the app set and changed them. */
    public static final class MarkerState implements InvocationHandler {
        private static int next;
        public final String id = "m" + next++;
        public String title;
        public String snippet;
        public LatLng position;
        public boolean visible;
        public float alpha;
        final zzt delegate;
        private final MapState map;

        MarkerState(MapState map, MarkerOptions options) {
            this.map = map;
            title = options.getTitle();
            snippet = options.getSnippet();
            position = options.getPosition();
            visible = options.isVisible();
            alpha = options.getAlpha();
            delegate = (zzt) proxy(zzt.class, this);
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            switch (method.getName()) {
                case "getId":
                    return id;
                case "remove":
                    map.markers.remove(this);
                    map.show();
                    return null;
                case "setPosition":
                    position = (LatLng) args[0];
                    return null;
                case "getPosition":
                    return position;
                case "setTitle":
                    title = (String) args[0];
                    map.show();
                    return null;
                case "getTitle":
                    return title;
                case "setSnippet":
                    snippet = (String) args[0];
                    return null;
                case "getSnippet":
                    return snippet;
                case "setVisible":
                    visible = (Boolean) args[0];
                    map.show();
                    return null;
                case "isVisible":
                    return visible;
                case "setAlpha":
                    alpha = (Float) args[0];
                    return null;
                case "getAlpha":
                    return alpha;
                case "zzj":
                    return args == null || args.length == 0 ? (Object) System.identityHashCode(this) : (Object) (args[0] == proxy);
                default:
                    // Other marker calls are ignored and answer null, zero or false.
                    return fallback(method);
            }
        }
    }

    private static Object proxy(Class<?> type, InvocationHandler handler) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            if (m.getDeclaringClass() == Object.class) {
                switch (m.getName()) {
                    case "equals":
                        return p == a[0];
                    case "hashCode":
                        return System.identityHashCode(p);
                    default:
                        return type.getSimpleName() + "@stand-in";
                }
            }
            return handler.invoke(p, m, a);
        });
    }

    /** The plain answer of a call the stand-in does not model: nothing, false, zero. */
    private static Object fallback(Method method) {
        Class<?> type = method.getReturnType();
        if (type == boolean.class) {
            return false;
        }
        if (type == int.class) {
            return 0;
        }
        if (type == float.class) {
            return 0f;
        }
        if (type == double.class) {
            return 0d;
        }
        if (type == long.class) {
            return 0L;
        }
        return null;
    }
}
