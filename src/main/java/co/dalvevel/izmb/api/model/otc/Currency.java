/*
 * Pairs a numeric currency id with a name held in nameFa. FinancialAssessment and
 * FinancialAssessmentRequest both embed it.
 */
package co.dalvevel.izmb.api.model.otc;

public class Currency {
    private long id;
    private String nameFa;

    public long getId() {
        return id;
    }

    public String getNameFa() {
        return nameFa;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setNameFa(String nameFa) {
        this.nameFa = nameFa;
    }
}
