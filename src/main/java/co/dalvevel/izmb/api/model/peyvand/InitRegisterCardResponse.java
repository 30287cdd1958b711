/*
 * BasicResponse adding a reference and a mobile value, both fixed at construction.
 */
package co.dalvevel.izmb.api.model.peyvand;

import co.dalvevel.izmb.model.BasicResponse;

public class InitRegisterCardResponse extends BasicResponse {
    private final String reference;
    private final String mobile;

    public InitRegisterCardResponse(String reference, String mobile) {
        super();
        this.reference = reference;
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
    }

    public String getReference() {
        return reference;
    }



    /**
     * Wraps both strings in single quotes and prints a null field as null, e.g. reference null and
     * mobile "m" give InitRegisterCardResponse{reference='null', mobile='m'}.
     */
    @Override
    public String toString() {
        return "InitRegisterCardResponse{" +
                "reference='" + reference + '\'' +
                ", mobile='" + mobile + '\'' +
                '}';
    }
}
