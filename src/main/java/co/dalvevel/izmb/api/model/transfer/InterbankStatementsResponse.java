/*
 * Wraps a list of InterbankStatementItem rows, storing the list reference exactly as passed.
 */
package co.dalvevel.izmb.api.model.transfer;

import co.dalvevel.izmb.model.BasicResponse;

import java.util.List;

public class InterbankStatementsResponse extends BasicResponse {

    private final List<InterbankStatementItem> items;

    /**
     * Leaves items null rather than empty, so callers of getItems must null-check it.
     */
    public InterbankStatementsResponse() {
        this.items = null;
    }

    public InterbankStatementsResponse(List<InterbankStatementItem> items) {
        this.items = items;
    }

    public List<InterbankStatementItem> getItems() {
        return items;
    }
}
