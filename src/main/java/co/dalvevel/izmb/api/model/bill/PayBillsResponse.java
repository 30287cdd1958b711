/*
 * Response listing the outcome of each paid bill. Each BillPaymentItem is itself a BasicResponse.
 * The constructor copies an item's 401 or 403 status up to the whole response, so code that checks
 * only the outer status sees it.
 */
package co.dalvevel.izmb.api.model.bill;

import co.dalvevel.izmb.model.BasicResponse;

import java.io.Serializable;
import java.util.List;

public class PayBillsResponse extends BasicResponse {

    private final List<BillPaymentItem> items;

    public PayBillsResponse(List<BillPaymentItem> items) {
        this.items = items;

        // A null or empty list skips the scan. Each item with status 401 or 403 overwrites error,
        // message and status, so the last such item wins: statuses 200, 401, 403 leave the outer
        // status at 403.
        if (items != null && !items.isEmpty()) {
            for (BillPaymentItem item : items) {
                BasicResponse response = item;
                if (response.getStatus() == 401 || response.getStatus() == 403) {
                    setError(response.getError());
                    setMessage(response.getMessage());
                    setStatus(response.getStatus());
                }
            }
        }
    }

    public List<BillPaymentItem> getItems() {
        return items;
    }

    /**
     * This is an inner, non-static class, so each item needs an enclosing PayBillsResponse
     * instance when it is built in Java code.
     */
    public class BillPaymentItem extends BasicResponse implements Serializable {

        private final long amount;
        private final String cycle;
        private final String fileCode;
        private final String followupCode;
        private final String billTitle;
        private final String billType;

        public BillPaymentItem(String followupCode, String fileCode, String cycle, String billTitle, String billType, long amount) {
            this.followupCode = followupCode;
            this.fileCode = fileCode;
            this.cycle = cycle;
            this.billTitle = billTitle;
            this.billType = billType;
            this.amount = amount;
        }

        public long getAmount() {
            return amount;
        }

        public String getBillTitle() {
            return billTitle;
        }

        public String getBillType() {
            return billType;
        }

        public String getCycle() {
            return cycle;
        }

        public String getFileCode() {
            return fileCode;
        }

        public String getFollowupCode() {
            return followupCode;
        }
    }
}
