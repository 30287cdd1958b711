/*
 * Password-change reply with no fields beyond those inherited from BasicResponse.
 */
package co.dalvevel.izmb.api.model.customer;

import co.dalvevel.izmb.model.BasicResponse;

public class ChangePasswordResponse extends BasicResponse {
}
