/*
 * A Bill extended with a payment outcome: a status code, a message and a followup code.
 */
package co.dalvevel.izmb.ui.bill.receipt;

import co.dalvevel.izmb.model.Bill;

public class ReceiptItem extends Bill {
  private int statusCode;
  private String message;
  private String followupCode;
  
  public ReceiptItem(String billId, String paymentId, int statusCode, String message, String followupCode) {
    super(billId, paymentId);

    this.statusCode = statusCode;
    this.message = message;
    this.followupCode = followupCode;
  }
  public String getFollowupCode() {
    return followupCode;
  }
  public String getMessage() {
    return message;
  }
  /**
   * Status 200 or 0 counts as success. Any other code, including other 2xx values, is a failure.
   */
  public boolean isSuccessful() {
    return statusCode == 200 || statusCode == 0;
  }
}
