/*
 * Shows bank branches as clustered markers on a Google map and lets the user open the phone dialer
 * from a marker's info window. onMapReady must run first: it creates the cluster manager and
 * renderer and routes the map's camera, marker and info-window events through the cluster manager.
 * setBranches then replaces all items, skipping branches without coordinates, and reclusters;
 * before the map is ready it does nothing. BranchInfoWindowAdapter builds each window from the
 * branch behind the marker.
 */
package co.dalvevel.izmb.ui.tools.branch;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import co.dalvevel.izmb.db.entity.Branch;
import co.dalvevel.izmb.widget.MapRenderComponent;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.ClusterManager;

import java.util.List;

public class BranchMapController extends MapRenderComponent {
    private ClusterManager<BranchClusterItem> clusterManager;

    private BranchClusterRenderer renderer;

    public BranchMapController(SupportMapFragment mapFragment, boolean isLazyLoad) {
        super(mapFragment, isLazyLoad);
    }

    private void addMarker(Branch branch) {
        BranchClusterItem clusterItem = new BranchClusterItem(branch);
        clusterManager.addItem(clusterItem);
    }

    /**
     * Finds the branch behind the marker through the renderer and opens the dialer with its phone
     * as a tel URI. ACTION_DIAL only fills in the number; the user still places the call.
     */
    private void dialBranchPhone(Marker marker) {
        if (!TextUtils.isEmpty(marker.getTitle())) {
            final BranchClusterItem item = renderer.getClusterItem(marker);
            final Branch branch = item.getBranch();
            if (branch != null) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", branch.getPhone(), null));
                context.startActivity(intent);
            }
        }
    }

    private void setupMap(GoogleMap googleMap) {
        // clusterManager and renderer stay null until the map is ready and onMapReady runs.
        clusterManager = new ClusterManager<>(context, googleMap);
        renderer = new BranchClusterRenderer(context, googleMap, clusterManager);
        // Returning false leaves the click unconsumed, so the map still shows the info window and
        // moves the camera as it does by default.
        clusterManager.getMarkerCollection().setOnMarkerClickListener(marker -> {
            return false;
        });
        clusterManager.setRenderer(renderer);
        clusterManager.getMarkerCollection().setInfoWindowAdapter(new BranchInfoWindowAdapter());
        clusterManager.getMarkerCollection().setOnInfoWindowClickListener(marker -> dialBranchPhone(marker));
    }


    /**
     * Existing items are cleared even when branches is null, so passing null removes every marker
     * once the map is ready.
     */
    public void setBranches(List<Branch> branches) {
        if (clusterManager != null) {
            clusterManager.clearItems();
            if (map != null && branches != null) {
                for (Branch branch : branches) {
                    // A branch is skipped if either coordinate is exactly 0. For example, latitude
                    // 35.7 with longitude 0 is dropped.
                    if (branch.getLatitude() != 0 && branch.getLongitude() != 0)
                        addMarker(branch);
                }

            }
            // cluster() recomputes and redraws the clusters; without it, items added or removed
            // above would not change what the map shows.
            clusterManager.cluster();
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        super.onMapReady(googleMap);
        setupMap(googleMap);
        // The map hands these events to the cluster manager, which passes them to the
        // marker-collection listeners set in setupMap. For this reason setupMap has to run before
        // these lines, since clusterManager is null until then.
        map.setInfoWindowAdapter(clusterManager.getMarkerManager());
        map.setOnCameraIdleListener(clusterManager);
        map.setOnMarkerClickListener(clusterManager);
        map.setOnInfoWindowClickListener(clusterManager);
    }

    /**
     * getInfoWindow supplies the whole window. getInfoContents returns null, so when getInfoWindow
     * also returns null the map draws its default window.
     */
    private class BranchInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
        @Override
        public View getInfoContents(Marker marker) {
            return null;
        }

        @Override
        public View getInfoWindow(Marker marker) {
            if (!TextUtils.isEmpty(marker.getTitle())) {
                final BranchClusterItem item = renderer.getClusterItem(marker);
                final Branch branch = item.getBranch();
                if (branch != null) {
                    final BranchSnippetView view = new BranchSnippetView(context);
                    // The title is the name, plus the code in parentheses when there is one; for
                    // example, name Central with code 101 gives "Central (101)". An empty address
                    // is shown as "-".
                    view.setTitle(branch.getName() + (!TextUtils.isEmpty(branch.getCode()) ? (" (" + branch.getCode() + ")") : ""));
                    view.setAddress(!TextUtils.isEmpty(branch.getAddress()) ? branch.getAddress() : "-");
                    // Any phone text that contains the substring null is shown as "-".
                    view.setTel(!branch.getPhone().contains("null") ? branch.getPhone() : "-");
                    view.setMoreVisible(false);
                    return view;
                }
            }
            return null;
        }
    }
}
