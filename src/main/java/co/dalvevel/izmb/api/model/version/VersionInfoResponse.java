/*
 * Response wrapper that carries one VersionInfo payload on top of what BasicResponse holds. The
 * no-arg constructor leaves data null until setData is called, and the other constructor fills it
 * at once.
 */
package co.dalvevel.izmb.api.model.version;

import co.dalvevel.izmb.model.BasicResponse;
import co.dalvevel.izmb.model.version.VersionInfo;

public class VersionInfoResponse extends BasicResponse {
    private VersionInfo data;

    public VersionInfoResponse() {
    }

    public VersionInfoResponse(VersionInfo data) {
        this.data = data;
    }

    public VersionInfo getData() {
        return data;
    }

    public void setData(VersionInfo data) {
        this.data = data;
    }
}
