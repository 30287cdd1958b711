/*
 * Holds one branch record: name and code, phone and fax, address, branch type, bank name, a
 * latitude/longitude position and a deleted flag.
 */
package co.dalvevel.izmb.db.entity;

public class Branch {

    private long branchId;
    private String name;
    private String code;
    private String phone;
    private String fax;
    private String address;
    private String branchType;
    /**
     * Coordinates are plain doubles, so an unset position reads as 0.0, 0.0 rather than null.
     */
    private double latitude;
    private double longitude;
    private String bank;
    /**
     * Being transient, this flag is skipped by Java serialization and by any serializer that
     * honours the modifier, so it lives only in memory; it is set through the full constructor or
     * setDeleted.
     */
    private transient boolean deleted;

    /**
     * Leaves every field at its default (null strings, 0 id and coordinates, false deleted) for
     * code that fills the object through setters.
     */
    public Branch() {
    }

    public Branch(long branchId, String name, String code, String phone, String fax, String address, String branchType, double latitude, double longitude, String bank, boolean deleted) {
        this.branchId = branchId;
        this.name = name;
        this.code = code;
        this.phone = phone;
        this.fax = fax;
        this.address = address;
        this.branchType = branchType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.bank = bank;
        this.deleted = deleted;
    }

    public String getAddress() {
        return address;
    }

    public String getBank() {
        return bank;
    }

    public long getBranchId() {
        return branchId;
    }

    public String getBranchType() {
        return branchType;
    }

    public String getCode() {
        return code;
    }

    public String getFax() {
        return fax;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setBranchId(long branchId) {
        this.branchId = branchId;
    }

    public void setBranchType(String branchType) {
        this.branchType = branchType;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
