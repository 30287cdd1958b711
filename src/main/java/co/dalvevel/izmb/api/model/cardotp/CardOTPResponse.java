/*
 * Adds nothing to BasicResponse; it only gives the card OTP reply its own type.
 */
package co.dalvevel.izmb.api.model.cardotp;

import co.dalvevel.izmb.model.BasicResponse;

public class CardOTPResponse extends BasicResponse {
}
