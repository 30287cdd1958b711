/*
 * Mutable request body filled through setters after construction. Only the implicit no-argument
 * constructor exists, so this class never sets the inherited cif.
 */
package co.dalvevel.izmb.api.model.branch;

import co.dalvevel.izmb.api.model.BasicRequest;

import java.util.List;

/**
 * Asks for the branches of the given banks within distance (metres) of a point.
 */
public class BranchesRequest extends BasicRequest {

    /**
     * Boxed Doubles stay null until their setter runs, so an unset value differs from 0.0.
     */
    private Double distance;
    private Double latitude;
    private Double longitude;
    private List<String> banks;

    public List<String> getBanks() {
        return banks;
    }

    public Double getDistance() {
        return distance;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show up here.
     */
    public void setBanks(List<String> banks) {
        this.banks = banks;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }
}
