/*
 * Carries an operator string and a mobile number, both final and set once by the constructor.
 * Since there are no setters, other values need a new request.
 */
package co.dalvevel.izmb.api.model.internetpackage.fetch;

import co.dalvevel.izmb.api.model.BasicRequest;

/**
 * To fetch the internet packages of a mobile operator
 */

public class FetchPackagesRequest extends BasicRequest {

    private final String operator;
    private final String mobile;

    public FetchPackagesRequest(String operator, String mobile) {
        this.operator = operator;
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOperator() {
        return operator;
    }
}
