/*
 * Response body that carries a list of change-log strings, set once in the constructor, on top of
 * what BasicResponse holds.
 */
package co.dalvevel.izmb.api.model.version;

import co.dalvevel.izmb.model.BasicResponse;

import java.util.List;

public class ChangeLogsResponse extends BasicResponse {
    private final List<String> items;

    public ChangeLogsResponse(List<String> items) {
        this.items = items;
    }

    public List<String> getItems() {
        return items;
    }
}
