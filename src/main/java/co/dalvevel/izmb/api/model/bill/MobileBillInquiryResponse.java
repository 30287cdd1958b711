/*
 * Response to a mobile bill inquiry, carrying one PayableBill that is fixed at construction.
 */
package co.dalvevel.izmb.api.model.bill;

import co.dalvevel.izmb.model.BasicResponse;

public class MobileBillInquiryResponse extends BasicResponse {

    private final PayableBill payBillDto;

    public MobileBillInquiryResponse(PayableBill payBillDto) {
        this.payBillDto = payBillDto;
    }

    public PayableBill getPayBillDto() {
        return payBillDto;
    }
}
