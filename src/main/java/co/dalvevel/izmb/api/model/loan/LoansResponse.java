/*
 * Response holding LoanItem entries plus a totalRecords count that is supplied separately rather
 * than taken from the list size.
 */
package co.dalvevel.izmb.api.model.loan;

import co.dalvevel.izmb.model.BasicResponse;

import java.util.ArrayList;
import java.util.List;

public class LoansResponse extends BasicResponse {
    /**
     * Never null, because it is initialized here and never reassigned.
     */
    private List<LoanItem> items = new ArrayList<>();
    private int totalRecords = 0;

    public LoansResponse() {
    }

    public LoansResponse(int code, String message, String description) {
        super(code, message, description);
    }

    /**
     * A null argument leaves items empty. A non-null list is copied, but the LoanItem objects are
     * shared.
     */
    public LoansResponse(List<LoanItem> items, int totalRecords) {
        if (items != null)
            this.items.addAll(items);
        this.totalRecords = totalRecords;
    }

    public List<LoanItem> getItems() {
        return items;
    }

    public int getTotalRecords() {
        return totalRecords;
    }
}
