/*
 * BasicResponse listing active device items, each linking to a Device with its own id, os, unique
 * identity, name, and first and last register times. An ActiveDeviceItem adds per-item data around
 * that device: last access, app version, status, last ip and three date values. Both nested
 * classes are immutable, while the outer list can be swapped through setItems.
 */
package co.dalvevel.izmb.api.model.profile;

import co.dalvevel.izmb.model.BasicResponse;

import java.util.ArrayList;
import java.util.List;

public class DeviceListResponse extends BasicResponse {
    /**
     * The constructor always overwrites this empty default, so the held list is whatever the
     * caller passed, null included.
     */
    private List<ActiveDeviceItem> items = new ArrayList<>();

    public DeviceListResponse(List<ActiveDeviceItem> items) {
        super();
        this.items = items;
    }

    public List<ActiveDeviceItem> getItems() {
        return items;
    }

    public void setItems(List<ActiveDeviceItem> items) {
        this.items = items;
    }

    /**
     * Inner, non-static class, so construction needs an enclosing DeviceListResponse, e.g.
     * response.new Device(...).
     */
    public class Device {
        private final long id;
        private final String os;
        private final String uniqueIdentity;
        private final String name;
        /**
         * Both register times are raw longs; no conversion or ordering between them is enforced
         * here.
         */
        private final long firstRegisterTime;
        private final long lastRegisterTime;

        public Device(long id, String os, String uniqueIdentity, String name, long firstRegisterTime, long lastRegisterTime) {
            this.id = id;
            this.os = os;
            this.uniqueIdentity = uniqueIdentity;
            this.name = name;
            this.firstRegisterTime = firstRegisterTime;
            this.lastRegisterTime = lastRegisterTime;
        }

        public long getFirstRegisterTime() {
            return firstRegisterTime;
        }

        public long getId() {
            return id;
        }

        public long getLastRegisterTime() {
            return lastRegisterTime;
        }

        public String getName() {
            return name;
        }

        public String getOs() {
            return os;
        }

        public String getUniqueIdentity() {
            return uniqueIdentity;
        }
    }


    /**
     * Also inner and non-static; it holds a Device by reference, so several items may share one
     * Device object.
     */
    public class ActiveDeviceItem {
        private final long id;
        private final Device device;
        /**
         * Like the three date fields below, a raw long with no unit conversion applied here.
         */
        private final long lastAccess;
        private final String appVersion;
        private final String status;
        private final String lastIp;
        private final long registerDate;
        private final long firstRegisterDate;
        private final long lastUpdateDate;

        /**
         * Five of the nine arguments are longs, so mixing up id, lastAccess, registerDate,
         * firstRegisterDate and lastUpdateDate compiles without error.
         */
        public ActiveDeviceItem(long id, Device device, long lastAccess, String appVersion, String status, String lastIp, long registerDate, long firstRegisterDate, long lastUpdateDate) {
            this.id = id;
            this.device = device;
            this.lastAccess = lastAccess;
            this.appVersion = appVersion;
            this.status = status;
            this.lastIp = lastIp;
            this.registerDate = registerDate;
            this.firstRegisterDate = firstRegisterDate;
            this.lastUpdateDate = lastUpdateDate;
        }

        public String getAppVersion() {
            return appVersion;
        }

        public Device getDevice() {
            return device;
        }

        public long getFirstRegisterDate() {
            return firstRegisterDate;
        }

        public long getId() {
            return id;
        }

        public long getLastAccess() {
            return lastAccess;
        }

        public String getLastIp() {
            return lastIp;
        }

        public long getLastUpdateDate() {
            return lastUpdateDate;
        }

        public long getRegisterDate() {
            return registerDate;
        }

        public String getStatus() {
            return status;
        }
    }
}
