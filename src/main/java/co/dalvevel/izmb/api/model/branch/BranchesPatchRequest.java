/*
 * Request that adds one optional lastUpdateDate to BasicRequest; being a boxed Long, it stays null
 * when never set.
 */
package co.dalvevel.izmb.api.model.branch;

import co.dalvevel.izmb.api.model.BasicRequest;

public class BranchesPatchRequest extends BasicRequest {
    private Long lastUpdateDate;

    public Long getLastUpdateDate() {
        return lastUpdateDate;
    }

    public void setLastUpdateDate(Long lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }
}
