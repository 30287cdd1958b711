/*
 * Mutable holder for one flight provider's settings: adult, child and infant counts, several
 * endpoint strings, an agency title, an office and two subsystem values. Each getter and setter
 * reads or overwrites its field directly, with no checks or derived state, so setters can be
 * called in any order. A field that is never set keeps its Java default: 0 for the counts and null
 * for the strings.
 */
package co.dalvevel.izmb.api.model.flight;

public class Provider {

    /**
     * The three passenger counts are separate ints stored as given, and nothing here totals them
     * or rejects a negative value.
     */
    private int adultCount;
    private String agencyEndpoint;
    private String agencyTitle;
    private int childCount;
    private String externalProviderEndpoint;
    private int infantCount;
    /**
     * The dalvevel endpoint and subsystem sit beside the agency, external-provider and plain
     * subsystem fields, and each one is set independently of the others.
     */
    private String dalvevelEndpoint;
    private String dalvevelSubsystem;
    private String office;
    private String subsystem;

    public int getAdultCount() {
        return adultCount;
    }

    public String getAgencyEndpoint() {
        return agencyEndpoint;
    }

    public String getAgencyTitle() {
        return agencyTitle;
    }

    public int getChildCount() {
        return childCount;
    }

    public String getExternalProviderEndpoint() {
        return externalProviderEndpoint;
    }

    public int getInfantCount() {
        return infantCount;
    }

    public String getDalvevelEndpoint() {
        return dalvevelEndpoint;
    }

    public String getDalvevelSubsystem() {
        return dalvevelSubsystem;
    }

    public String getOffice() {
        return office;
    }

    public String getSubsystem() {
        return subsystem;
    }

    public void setAdultCount(int adultCount) {
        this.adultCount = adultCount;
    }

    public void setAgencyEndpoint(String agencyEndpoint) {
        this.agencyEndpoint = agencyEndpoint;
    }

    public void setAgencyTitle(String agencyTitle) {
        this.agencyTitle = agencyTitle;
    }

    public void setChildCount(int childCount) {
        this.childCount = childCount;
    }

    public void setExternalProviderEndpoint(String externalProviderEndpoint) {
        this.externalProviderEndpoint = externalProviderEndpoint;
    }

    public void setInfantCount(int infantCount) {
        this.infantCount = infantCount;
    }

    public void setDalvevelEndpoint(String dalvevelEndpoint) {
        this.dalvevelEndpoint = dalvevelEndpoint;
    }

    public void setDalvevelSubsystem(String dalvevelSubsystem) {
        this.dalvevelSubsystem = dalvevelSubsystem;
    }

    public void setOffice(String office) {
        this.office = office;
    }

    public void setSubsystem(String subsystem) {
        this.subsystem = subsystem;
    }
}
