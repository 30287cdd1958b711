/*
 * Request that passes the kind "card" to DestinationOwnerRequest and carries a source card's
 * number, pin, expiration and cvv2, plus a flag for using a deposit as the destination. It takes
 * no cif. The four strings are final and have only getters.
 */
package co.dalvevel.izmb.api.model.transfer;

public class DestinationOwnerByCardRequest extends DestinationOwnerRequest {

	private final String source, sourcePin, sourceExpiration, sourceCvv2;
	private boolean depositAsDestination = false;

	/**
	 * The four String parameters are adjacent, so passing them in a different order compiles
	 * silently and stores them under the wrong names.
	 */
	public DestinationOwnerByCardRequest(String source, String sourcePin, String sourceExpiration, String sourceCvv2,
                                         boolean depositAsDestination) {
		super("card");
		this.source = source;
		this.sourcePin = sourcePin;
		this.sourceExpiration = sourceExpiration;
		this.sourceCvv2 = sourceCvv2;
		this.depositAsDestination = depositAsDestination;
	}

	public String getSource() {
		return source;
	}

	public String getSourceCvv2() {
		return sourceCvv2;
	}

	public String getSourceExpiration() {
		return sourceExpiration;
	}

	public String getSourcePin() {
		return sourcePin;
	}

    public boolean isDepositAsDestination() {
        return depositAsDestination;
    }
}
