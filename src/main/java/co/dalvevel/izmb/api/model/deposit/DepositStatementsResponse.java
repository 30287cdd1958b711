/*
 * Response model holding a list of DepositStatement entries. The no-argument constructor leaves
 * items null rather than empty, so callers must null-check the list before iterating.
 */
package co.dalvevel.izmb.api.model.deposit;

import co.dalvevel.izmb.model.BasicResponse;

import java.util.List;

public class DepositStatementsResponse extends BasicResponse {
    private final List<DepositStatement> items;

    public DepositStatementsResponse() {
        items = null;
    }

    public DepositStatementsResponse(List<DepositStatement> items) {
        this.items = items;
    }


    public List<DepositStatement> getItems() {
        return items;
    }

}
