/*
 * Adds no fields or methods; everything it carries comes from BasicResponse.
 */
package co.dalvevel.izmb.api.model.cheque;

import co.dalvevel.izmb.model.BasicResponse;

public class RegisterChequeBookResponse extends BasicResponse {
}
