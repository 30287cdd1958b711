/*
 * Serializable branch record mapped by Gson. The JSON keys BranchId, HeadBranchName and Name fill
 * its fields, and setters allow changing them afterwards.
 */
package co.dalvevel.izmb.api.model.customersclub;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Branch implements Serializable {

    /**
     * Primitive int, so a missing BranchId key leaves it at 0 rather than null.
     */
    @SerializedName("BranchId")
    private int branchId;
    @SerializedName("HeadBranchName")
    private String headBranchName;
    @SerializedName("Name")
    private String name;

    /**
     * Creates an empty instance whose fields are filled afterwards.
     */
    public Branch() {
    }

    public int getBranchId() {
        return branchId;
    }

    public String getHeadBranchName() {
        return headBranchName;
    }

    public String getName() {
        return name;
    }

    public void setBranchId(int branchId) {
        this.branchId = branchId;
    }

    public void setHeadBranchName(String headBranchName) {
        this.headBranchName = headBranchName;
    }

    public void setName(String name) {
        this.name = name;
    }
}
