/*
 * BasicResponse subtype with no members of its own; only inherited state is carried.
 */
package co.dalvevel.izmb.api.model.profile;

import co.dalvevel.izmb.model.BasicResponse;

public class DeviceDisableResponse extends BasicResponse {
}
