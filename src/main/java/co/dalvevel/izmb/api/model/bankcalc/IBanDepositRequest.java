/*
 * Request carrying a bank token and a flag that chooses whether detail is wanted.
 */
package co.dalvevel.izmb.api.model.bankcalc;

import co.dalvevel.izmb.api.model.BasicRequest;

public class IBanDepositRequest extends BasicRequest {
    /**
     * There is no getter; only the token constructor sets this field, and the boolean constructor
     * leaves it null.
     */
    private String bankToken;
    private boolean withDetail;

    public IBanDepositRequest(String bankToken) {
        this.bankToken = bankToken;
        // Supplying a token always turns detail on.
        this.withDetail = true;
    }

    public IBanDepositRequest(boolean withDetail) {
        this.withDetail = withDetail;
    }

    public boolean isWithDetail() {
        return withDetail;
    }

    public void setWithDetail(boolean withDetail) {
        this.withDetail = withDetail;
    }
}
