/*
 * Wraps a list of FinancialAssessment records on top of BasicResponse, and the list stays null
 * until setItems is called.
 */
package co.dalvevel.izmb.api.model.otc;

import co.dalvevel.izmb.model.BasicResponse;

import java.util.List;

public class FinancialAssessmentsResponse extends BasicResponse {
    private List<FinancialAssessment> items;

    public List<FinancialAssessment> getItems() {
        return items;
    }

    public void setItems(List<FinancialAssessment> items) {
        this.items = items;
    }
}
