/*
 * Request pairing one payment method with the list of bills it pays; the method is a
 * BillPaymentInfo subclass, such as the card or deposit form. Both fields are mutable, and the
 * empty constructor leaves them null until they are set.
 */
package co.dalvevel.izmb.api.model.bill;

import co.dalvevel.izmb.api.model.BasicRequest;

import java.util.List;

public class PayBillsRequest extends BasicRequest {
    private BillPaymentInfo paymentInfo;
    private List<PayableBill> bills;

    public PayBillsRequest() {
    }

    public PayBillsRequest(BillPaymentInfo paymentInfo, List<PayableBill> bills) {
        this.paymentInfo = paymentInfo;
        this.bills = bills;
    }

    public List<PayableBill> getBills() {
        return bills;
    }

    public BillPaymentInfo getPaymentInfo() {
        return paymentInfo;
    }

    public void setBills(List<PayableBill> bills) {
        this.bills = bills;
    }

    public void setPaymentInfo(BillPaymentInfo paymentInfo) {
        this.paymentInfo = paymentInfo;
    }
}
