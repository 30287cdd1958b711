/*
 * Immutable package details for a purchase: four strings set once in the constructor and read
 * through getters, and PurchasePackageRequest pairs them with a PaymentInfo.
 */
package co.dalvevel.izmb.api.model.internetpackage.purchase;

public class PackageData {

    private final String operatorType;
    private final String packageId;
    private final String cellNumber;
    private final String requestId;

    /**
     * Every parameter is a String, so swapped arguments still compile; keep the order operator
     * type, package id, cell number, request id.
     */
    public PackageData(String operatorType, String packageId, String cellNumber, String requestId) {
        this.operatorType = operatorType;
        this.packageId = packageId;
        this.cellNumber = cellNumber;
        this.requestId = requestId;
    }

    public String getCellNumber() {
        return cellNumber;
    }

    public String getOperatorType() {
        return operatorType;
    }

    public String getPackageId() {
        return packageId;
    }

    public String getRequestId() {
        return requestId;
    }
}
