/*
 * Wraps a Branch as a map cluster item whose position is built once, in the constructor, from the
 * branch's latitude and longitude. title and snippet are never assigned in this class, so getTitle
 * and getSnippet return null; marker titles come from BranchClusterRenderer.
 */
package co.dalvevel.izmb.ui.tools.branch;

import co.dalvevel.izmb.db.entity.Branch;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

public class BranchClusterItem implements ClusterItem {
    private Branch branch;
    private LatLng position;
    private String title;
    private String snippet;

    public BranchClusterItem(Branch branch) {
        this.branch = branch;
        position = new LatLng(branch.getLatitude(), branch.getLongitude());
    }

    @Override
    public String getSnippet() {
        return snippet;
    }

    public Branch getBranch() {
        return branch;
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    @Override
    public String getTitle() {
        return title;
    }
}
