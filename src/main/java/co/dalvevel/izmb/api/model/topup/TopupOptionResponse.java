/*
 * Lists the top-up choices per operator: each Item pairs an operator type with the amounts offered
 * for it, and the response keeps the items in the order given.
 */
package co.dalvevel.izmb.api.model.topup;

import co.dalvevel.izmb.model.BasicResponse;

import java.util.List;

public class TopupOptionResponse extends BasicResponse {

    private final List<Item> items;


    public TopupOptionResponse(List<Item> items) {
        // The list reference is kept as passed, so later changes by the caller show through
        // getItems.
        this.items = items;
    }

    public List<Item> getItems() {
        return items;
    }

    public static class Item {

        private final String operatorType;
        private final List<Long> amounts;

        public Item(String operatorType, List<Long> amounts) {
            this.operatorType = operatorType;
            this.amounts = amounts;
        }

        public List<Long> getAmounts() {
            return amounts;
        }

        public String getOperatorType() {
            return operatorType;
        }
    }


}
