/*
 * Request for buying a package that bundles one PaymentInfo and one PackageData, both final and
 * fixed at construction, on top of what BasicRequest provides.
 */
package co.dalvevel.izmb.api.model.internetpackage.purchase;

import co.dalvevel.izmb.api.model.BasicRequest;

public class PurchasePackageRequest extends BasicRequest {

    private final PaymentInfo paymentInfo;
    private final PackageData packageData;

    /**
     * Both references are stored exactly as passed, and neither is checked for null.
     */
    public PurchasePackageRequest(PaymentInfo paymentInfo, PackageData packageData) {
        this.paymentInfo = paymentInfo;
        this.packageData = packageData;
    }

    public PackageData getPackageData() {
        return packageData;
    }

    public PaymentInfo getPaymentInfo() {
        return paymentInfo;
    }
}
