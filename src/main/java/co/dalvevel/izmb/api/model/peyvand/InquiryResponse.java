/*
 * Immutable BasicResponse reporting whether code verification is needed, plus a request id and an
 * array of cards that each hold only a pan. toString prints the flag, the id and every card
 * through the nested card's own toString.
 */
package co.dalvevel.izmb.api.model.peyvand;

import co.dalvevel.izmb.model.BasicResponse;

import java.util.Arrays;

public class InquiryResponse extends BasicResponse {
    private final boolean needCodeVerification;
    private final String requestId;
    private final PeyvandCard[] cards;

    public InquiryResponse(boolean needCodeVerification, String requestId, PeyvandCard[] cards) {
        this.needCodeVerification = needCodeVerification;
        this.requestId = requestId;
        // The array reference is kept as passed, not copied, so later changes the caller makes to
        // it show through getCards.
        this.cards = cards;
    }

    public PeyvandCard[] getCards() {
        return cards;
    }

    public String getRequestId() {
        return requestId;
    }

    public boolean needCodeVerification() {
        return needCodeVerification;
    }

    @Override
    public String toString() {
        return "PeyvandInquiryResponse{" +
                "needCodeVerification=" + needCodeVerification +
                ", requestId='" + requestId + '\'' +
                ", cards=" + Arrays.toString(cards) +
                '}';
    }

    /**
     * Inner, non-static class, so creating one needs an enclosing InquiryResponse instance.
     */
    public class PeyvandCard {
        private final String pan;

        public PeyvandCard(String pan) {
            this.pan = pan;
        }

        public String getPan() {
            return pan;
        }

        @Override
        public String toString() {
            return "PeyvandCard{" +
                    "pan='" + pan + '\'' +
                    '}';
        }
    }
}
