/*
 * Wraps the list of ChequeBook records returned for cheque book requests on top of BasicResponse,
 * and items is null until setItems is called.
 */
package co.dalvevel.izmb.api.model.otc;

import co.dalvevel.izmb.model.BasicResponse;

import java.util.List;

public class RequestedChequesResponse extends BasicResponse {
    private List<ChequeBook> items;

    public List<ChequeBook> getItems() {
        return items;
    }

    public void setItems(List<ChequeBook> items) {
        this.items = items;
    }
}
