package co.dalvevel.izmb.api.model.otc;

import co.dalvevel.izmb.model.BasicResponse;

import java.util.List;

/**
 * The currencies offered for a financial assessment request.
 */
public class CurrenciesResponse extends BasicResponse {
    private List<Currency> items;

    public List<Currency> getItems() {
        return items;
    }

    public void setItems(List<Currency> items) {
        this.items = items;
    }
}
