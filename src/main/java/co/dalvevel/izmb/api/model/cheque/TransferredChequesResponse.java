/*
 * Response with one page of TransferredChequeItem entries and a total record count. The no-arg
 * constructor leaves the list null and the total at 0.
 */
package co.dalvevel.izmb.api.model.cheque;

import co.dalvevel.izmb.model.BasicResponse;

import java.util.List;

public class TransferredChequesResponse extends BasicResponse {

    private int totalRecord;
    private List<TransferredChequeItem> transferChequeDtos;

    public TransferredChequesResponse() {
    }

    /**
     * totalRecord comes first here, the reverse of the list-then-total order used by
     * ChequeBooksResponse and ChequeSheetsResponse.
     */
    public TransferredChequesResponse(int totalRecord, List<TransferredChequeItem> transferChequeDtos) {
        this.totalRecord = totalRecord;
        this.transferChequeDtos = transferChequeDtos;
    }

    public int getTotalRecord() {
        return totalRecord;
    }

    public List<TransferredChequeItem> getTransferChequeDtos() {
        return transferChequeDtos;
    }
}
