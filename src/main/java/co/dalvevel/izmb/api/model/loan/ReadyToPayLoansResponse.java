/*
 * Response wrapping the list of ReadyToPayLoanItem entries.
 */
package co.dalvevel.izmb.api.model.loan;

import co.dalvevel.izmb.model.BasicResponse;

import java.util.List;

public class ReadyToPayLoansResponse extends BasicResponse {

    private List<ReadyToPayLoanItem> items;

    /**
     * Leaves items null, unlike LoansResponse, which always starts with an empty list.
     */
    public ReadyToPayLoansResponse() {
    }

    public ReadyToPayLoansResponse(List<ReadyToPayLoanItem> items) {
        this.items = items;
    }

    public List<ReadyToPayLoanItem> getItems() {
        return items;
    }
}
