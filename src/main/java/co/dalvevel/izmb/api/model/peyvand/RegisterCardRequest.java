/*
 * Immutable request bundling six strings (card, bank, code, request id, mobile and card
 * reference), each set once by the constructor and exposed by a getter.
 */
package co.dalvevel.izmb.api.model.peyvand;

import co.dalvevel.izmb.api.model.BasicRequest;

public class RegisterCardRequest extends BasicRequest {
    private final String card;
    private final String bank;
    private final String code;
    private final String requestId;
    private final String mobile;
    private final String cardReference;

    /**
     * All six parameters are Strings, so passing them out of the order card, bank, code,
     * requestId, mobile, cardReference still compiles and stores values in the wrong fields.
     */
    public RegisterCardRequest(String card, String bank, String code, String requestId, String mobile, String cardReference) {
        this.card = card;
        this.bank = bank;
        this.code = code;
        this.requestId = requestId;
        this.mobile = mobile;
        this.cardReference = cardReference;
    }

    public String getBank() {
        return bank;
    }

    public String getCard() {
        return card;
    }

    public String getCardReference() {
        return cardReference;
    }

    public String getCode() {
        return code;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRequestId() {
        return requestId;
    }
}
