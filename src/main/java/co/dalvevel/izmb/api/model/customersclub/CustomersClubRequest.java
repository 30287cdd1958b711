/*
 * Gson-mapped request body holding an input string and a partner username, serialized under the
 * Input and PartnerUsername keys.
 */
package co.dalvevel.izmb.api.model.customersclub;

import com.google.gson.annotations.SerializedName;

public class CustomersClubRequest {

    @SerializedName("Input")
    private String input;

    @SerializedName("PartnerUsername")
    private String partnerUsername;

    /**
     * Neither argument is checked for null, and both can be replaced later through the setters.
     */
    public CustomersClubRequest(String input, String partnerUsername) {
        this.input = input;
        this.partnerUsername = partnerUsername;
    }

    public String getInput() {
        return input;
    }

    public String getPartnerUsername() {
        return partnerUsername;
    }

    public void setInput(String input) {
        this.input = input;
    }

    public void setPartnerUsername(String partnerUsername) {
        this.partnerUsername = partnerUsername;
    }
}
