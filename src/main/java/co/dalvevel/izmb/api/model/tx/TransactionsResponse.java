/*
 * Wraps a list of TransactionHistory entities, either the list passed in or a fresh empty one.
 */
package co.dalvevel.izmb.api.model.tx;

import co.dalvevel.izmb.db.entity.TransactionHistory;
import co.dalvevel.izmb.model.BasicResponse;

import java.util.ArrayList;
import java.util.List;

public class TransactionsResponse extends BasicResponse {
    private final List<TransactionHistory> items;

    /**
     * Starts with an empty ArrayList, so getItems is not null on this path, unlike the no-argument
     * InterbankStatementsResponse.
     */
    public TransactionsResponse() {
        items = new ArrayList<>();
    }

    public TransactionsResponse(List<TransactionHistory> items) {
        this.items = items;
    }

    public List<TransactionHistory> getItems() {
        return items;
    }
}
