package co.dalvevel.izmb.api.model.transfer;

import co.dalvevel.izmb.api.model.BasicRequest;

/**
 * Common body of the transfer requests: the customer number, the kind of transfer ("card",
 * "normal", "ach"), the destination and the amount, kept as the text given.
 */
public class TransferRequest extends BasicRequest {

    protected final String type;
    protected final String destination;
    protected final String amount;

    public TransferRequest(String cif, String type, String destination, String amount) {
        super(cif);
        this.type = type;
        this.destination = destination;
        this.amount = amount;
    }

    public String getDestination() {
        return destination;
    }

    public String getType() {
        return type;
    }
}
