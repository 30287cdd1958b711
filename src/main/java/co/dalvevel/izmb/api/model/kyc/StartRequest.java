/*
 * Mutable request carrying a mobile string and a device string, given in the constructor and
 * replaceable by setters, on top of what BasicRequest provides.
 */
package co.dalvevel.izmb.api.model.kyc;

import co.dalvevel.izmb.api.model.BasicRequest;

public class StartRequest extends BasicRequest {

    private String mobile;
    private String device;

    /**
     * Both parameters are Strings, so passing them in the wrong order compiles; mobile comes
     * first.
     */
    public StartRequest(String mobile, String device) {
        this.mobile = mobile;
        this.device = device;
    }

    public String getDevice() {
        return device;
    }

    public String getMobile() {
        return mobile;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
