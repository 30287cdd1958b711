/*
 * Callback through which a session row reports a disable request for the item it shows.
 */
package co.dalvevel.izmb.ui.more.sessions;

import co.dalvevel.izmb.api.model.profile.DeviceListResponse;

public interface SessionActionListener {
    void onDisable(DeviceListResponse.ActiveDeviceItem item);
}
