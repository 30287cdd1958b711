/*
 * Draws individual branch markers for the cluster manager, tinting each with the hue of the app's
 * primary color and titling it with the branch name; clusters keep the library's default look.
 */
package co.dalvevel.izmb.ui.tools.branch;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import co.dalvevel.izmb.R;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

public class BranchClusterRenderer extends DefaultClusterRenderer<BranchClusterItem> {
    private Context context;

    public BranchClusterRenderer(Context context, GoogleMap map, ClusterManager<BranchClusterItem> clusterManager) {
        super(context, map, clusterManager);
        this.context = context;
    }

    /**
     * Converts an ARGB color to HSV and keeps only the hue, from 0 to 360, because a default
     * marker accepts nothing else. Saturation and brightness are dropped, so pure red 0xFFFF0000
     * gives hue 0.
     */
    private BitmapDescriptor getHueIcon(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        return BitmapDescriptorFactory.defaultMarker(hsv[0]);
    }

    @Override
    protected void onClusterRendered(Cluster<BranchClusterItem> cluster, Marker markerDrawable) {
        super.onClusterRendered(cluster, markerDrawable);
    }

    @Override
    protected void onBeforeClusterItemRendered(BranchClusterItem item, MarkerOptions markerOptions) {
        super.onBeforeClusterItemRendered(item, markerOptions);
        markerOptions.icon(getHueIcon(ContextCompat.getColor(context, R.color.colorPrimary)));
        markerOptions.title(item.getBranch().getName());
    }
}
