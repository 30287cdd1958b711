/*
 * Response carrying a list of integers as items, on top of whatever BasicResponse holds.
 */
package co.dalvevel.izmb.api.model.cheque;

import co.dalvevel.izmb.model.BasicResponse;

import java.util.List;

public class AvailableChequeSheetResponse extends BasicResponse {

    private List<Integer> items;

    /**
     * Leaves items null, so getItems returns null for a response built this way.
     */
    public AvailableChequeSheetResponse() {
    }

    public AvailableChequeSheetResponse(List<Integer> items) {
        this.items = items;
    }

    public List<Integer> getItems() {
        return items;
    }
}
