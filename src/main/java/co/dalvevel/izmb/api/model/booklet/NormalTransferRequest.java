package co.dalvevel.izmb.api.model.booklet;

/**
 * Request to register a single transfer to a deposit in a booklet; the IBAN variant is
 * AchTransferRequest.
 */
public class NormalTransferRequest extends BookletTransferRequest {

    private String destination;
    private long amount;
    private String description;

    /**
     * Arguments are taken in the order AchTransferRequest takes them, without the destination's
     * full name.
     */
    public NormalTransferRequest(String bank, String bankToken, String cif, String sourceDeposit, String currency, String destination, long amount, String description) {
        super(bank, bankToken, cif, sourceDeposit, currency, "normal");
        this.destination = destination;
        this.amount = amount;
        this.description = description;
    }

    public long getAmount() {
        return amount;
    }

    public String getDescription() {
        return description;
    }

    public String getDestination() {
        return destination;
    }
}
