/*
 * Response wrapping a list of per-cheque block results, each pairing a cheque number with its
 * blocking status; the getter returns the same list reference the constructor received.
 */
package co.dalvevel.izmb.api.model.cheque;

import co.dalvevel.izmb.model.BasicResponse;

import java.util.List;

public class ChequeBlockResponse extends BasicResponse {

    private final List<ChequeBlockStatusItem> blockStatusDtos;

    public ChequeBlockResponse(List<ChequeBlockStatusItem> blockStatusDtos) {
        this.blockStatusDtos = blockStatusDtos;
    }

    public List<ChequeBlockStatusItem> getBlockStatusDtos() {
        return blockStatusDtos;
    }
}
