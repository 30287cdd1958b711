/*
 * Immutable request holding a card, a request id and a bank, each set once by the constructor.
 */
package co.dalvevel.izmb.api.model.peyvand;

import co.dalvevel.izmb.api.model.BasicRequest;

public class InitRegisterCardRequest extends BasicRequest {
    private final String card;
    /**
     * Held here in its own final field; it is not handed to the BasicRequest constructor.
     */
    private final String requestId;
    private final String bank;

    public InitRegisterCardRequest(String card, String requestId, String bank) {
        this.card = card;
        this.requestId = requestId;
        this.bank = bank;
    }

    public String getBank() {
        return bank;
    }

    public String getCard() {
        return card;
    }

    public String getRequestId() {
        return requestId;
    }
}
