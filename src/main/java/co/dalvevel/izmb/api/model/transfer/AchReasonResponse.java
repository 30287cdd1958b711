/*
 * Wraps a map from reason key to reason text and, on demand, turns it into a list of AchReason
 * objects, one for each map entry.
 */
package co.dalvevel.izmb.api.model.transfer;

import co.dalvevel.izmb.model.BasicResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AchReasonResponse extends BasicResponse {
    private Map<String, String> reasons;

    public Map<String, String> getReasons() {
        return reasons;
    }

    /**
     * Builds a fresh list on each call by walking the map's entries in the map's own order. An
     * empty map gives an empty list, and a null map throws NullPointerException. The local list
     * shadows the field.
     */
    public List<AchReason> parseReasons(){
        List<AchReason> reasons = new ArrayList<>();
        for (Map.Entry<String,String> reason : this.reasons.entrySet()){
            reasons.add(new AchReason(reason.getKey(),reason.getValue()));
        }
        return reasons;
    }

    public void setReasons(Map<String, String> reasons) {
        this.reasons = reasons;
    }
}
