/*
 * Request body for creating a transfer ticket, extending BasicRequest with bank credentials,
 * source, destination, destination name, amount and a list of BatchTransferDestination rows. All
 * fields are final and set once by the constructor.
 */
package co.dalvevel.izmb.api.model.ticket;

import co.dalvevel.izmb.api.model.BasicRequest;
import co.dalvevel.izmb.api.model.transfer.BatchTransferRequest;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TransferTicketRequest extends BasicRequest {

    private final String bankToken;
    private final String bank;
    private final String source;
    private final String destination;
    private final String destinationName;
    /**
     * JSON key names cross over here: the Java field transferType goes out as "type", while
     * ticketType goes out as "transferType", so a server key named transferType holds the ticket
     * type.
     */
    @SerializedName("type")
    private final String transferType;
    @SerializedName("transferType")
    private final String ticketType;
    /**
     * amount is a String, so any formatting or unit conversion happens before construction.
     */
    private final String amount;
    private final List<BatchTransferRequest.BatchTransferDestination> rows;

    /**
     * transferType precedes ticketType among the parameters, matching field order; both are
     * Strings, so swapping them still compiles.
     */
    public TransferTicketRequest(String bankToken, String bank, String source, String destination, String destinationName, String transferType, String ticketType, String amount, List<BatchTransferRequest.BatchTransferDestination> rows) {
        this.bankToken = bankToken;
        this.bank = bank;
        this.source = source;
        this.destination = destination;
        this.destinationName = destinationName;
        this.transferType = transferType;
        this.ticketType = ticketType;
        this.amount = amount;
        this.rows = rows;
    }

    public String getAmount() {
        return amount;
    }

    public String getBank() {
        return bank;
    }

    public String getBankToken() {
        return bankToken;
    }

    public String getDestination() {
        return destination;
    }

    public String getDestinationName() {
        return destinationName;
    }

    public List<BatchTransferRequest.BatchTransferDestination> getRows() {
        return rows;
    }

    public String getSource() {
        return source;
    }

    public String getTicketType() {
        return ticketType;
    }

    public String getTransferType() {
        return transferType;
    }
}
