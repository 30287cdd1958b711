/*
 * Immutable reply to a club payment reservation that pairs a follow-up code with a score, on top
 * of BasicResponse.
 */
package co.dalvevel.izmb.api.model.club;

import co.dalvevel.izmb.model.BasicResponse;

public class ClubPaymentReserveResponse extends BasicResponse {

    private final String followupCode;
    /**
     * Primitive long, so the score is never null.
     */
    private final long score;

    public ClubPaymentReserveResponse(String followupCode, long score) {
        this.followupCode = followupCode;
        this.score = score;
    }

    public String getFollowupCode() {
        return followupCode;
    }

    public long getScore() {
        return score;
    }
}
