/*
 * Immutable BasicResponse with a point count and an introducer's uuid and name, all fixed by the
 * constructor.
 */
package co.dalvevel.izmb.api.model.profile;

import co.dalvevel.izmb.model.BasicResponse;

public class LoyaltyInfo extends BasicResponse {
    /**
     * Boxed Integer, so it may be null; unboxing a null result from getPoint into an int throws
     * NullPointerException.
     */
    private final Integer point;
    private final String introducerUuid;
    private final String introducerName;

    public LoyaltyInfo(Integer point, String introducerUuid, String introducerName) {
        super();
        this.point = point;
        this.introducerUuid = introducerUuid;
        this.introducerName = introducerName;
    }

    public String getIntroducerName() {
        return introducerName;
    }

    public String getIntroducerUuid() {
        return introducerUuid;
    }

    public Integer getPoint() {
        return point;
    }
}
