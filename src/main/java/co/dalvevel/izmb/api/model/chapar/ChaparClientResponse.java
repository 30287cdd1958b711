/*
 * Wraps one client record as the data of a BasicResponse. The nested ChaparClient holds an id, a
 * mobile number, two long timestamps and an ACTIVE or INACTIVE status.
 */
package co.dalvevel.izmb.api.model.chapar;

import co.dalvevel.izmb.model.BasicResponse;

public class ChaparClientResponse extends BasicResponse {

    private ChaparClient data;

    /**
     * With this constructor, data stays null until setData is called.
     */
    public ChaparClientResponse() {
    }

    public ChaparClientResponse(ChaparClient data) {
        this.data = data;
    }

    public ChaparClient getData() {
        return data;
    }

    public void setData(ChaparClient data) {
        this.data = data;
    }

    /**
     * Static, so it can be created without an outer response instance. It has no no-argument
     * constructor, so its values come from the five-argument constructor or from the setters.
     */
    public static class ChaparClient {
        private String uuid;
        private String mobileNo;
        /**
         * Both dates are raw long values; this class fixes no unit or time zone for them.
         */
        private long registerDate;
        private long lastUpdateDate;
        private ClientStatus status;

        public ChaparClient(String uuid, String mobileNo, long registerDate, long lastUpdateDate, ClientStatus status) {
            this.uuid = uuid;
            this.mobileNo = mobileNo;
            this.registerDate = registerDate;
            this.lastUpdateDate = lastUpdateDate;
            this.status = status;
        }

        public long getLastUpdateDate() {
            return lastUpdateDate;
        }

        public String getMobileNo() {
            return mobileNo;
        }

        public long getRegisterDate() {
            return registerDate;
        }

        public ClientStatus getStatus() {
            return status;
        }

        public String getUuid() {
            return uuid;
        }

        public void setLastUpdateDate(long lastUpdateDate) {
            this.lastUpdateDate = lastUpdateDate;
        }

        public void setMobileNo(String mobileNo) {
            this.mobileNo = mobileNo;
        }

        public void setRegisterDate(long registerDate) {
            this.registerDate = registerDate;
        }

        public void setStatus(ClientStatus status) {
            this.status = status;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }
    }

    /**
     * Status has only these two constants, though the constructor and setter also accept null.
     */
    public enum ClientStatus {
        ACTIVE,
        INACTIVE
    }
}
