/*
 * Mutable BasicResponse holding an int point total and a list of GiftOption entries named topUps,
 * each replaceable by its setter.
 */
package co.dalvevel.izmb.api.model.profile;

import co.dalvevel.izmb.model.BasicResponse;

import java.util.List;

public class GiftOptionsResponse extends BasicResponse {
    private int point;
    /**
     * Stored and returned as the same reference; null is accepted and returned unchanged.
     */
    private List<GiftOption> topUps;

    public GiftOptionsResponse(int point, List<GiftOption> topUps) {
        super();
        this.point = point;
        this.topUps = topUps;
    }

    public int getPoint() {
        return point;
    }

    public List<GiftOption> getTopUps() {
        return topUps;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public void setTopUps(List<GiftOption> topUps) {
        this.topUps = topUps;
    }
}
