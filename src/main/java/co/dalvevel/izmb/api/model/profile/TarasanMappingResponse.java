/*
 * BasicResponse combining one TrasanAccountInfo with an array of UserInfo entries.
 * TrasanAccountInfo holds the same seven strings, in the same order, as
 * ApplyTarasanMappingRequest, while each UserInfo pairs an id with an info type, a value and a
 * status. Both nested classes are immutable.
 */
package co.dalvevel.izmb.api.model.profile;

import co.dalvevel.izmb.model.BasicResponse;

public class TarasanMappingResponse extends BasicResponse {
    private final TrasanAccountInfo trasan;
    /**
     * The array is stored as passed, not copied, so the caller and getUserVerifiableInfos share it
     * and element changes show through.
     */
    private final UserInfo[] userVerifiableInfos;

    public TarasanMappingResponse(TrasanAccountInfo trasan, UserInfo[] userVerifiableInfos) {
        super();
        this.trasan = trasan;
        this.userVerifiableInfos = userVerifiableInfos;
    }

    public TrasanAccountInfo getTrasan() {
        return trasan;
    }

    public UserInfo[] getUserVerifiableInfos() {
        return userVerifiableInfos;
    }


    /**
     * Inner, non-static class, so it is built through an enclosing response, e.g. response.new
     * TrasanAccountInfo(...); all seven constructor arguments are Strings, so their order must be
     * kept by hand.
     */
    public class TrasanAccountInfo {
        private final String accountBank;
        private final String account;
        private final String cardBank;
        private final String cardPan;
        private final String shaba;
        private final String ownerFullName;
        private final String shabaBankName;

        public TrasanAccountInfo(String accountBank, String account, String cardBank, String cardPan, String shaba, String ownerFullName, String shabaBankName) {
            this.accountBank = accountBank;
            this.account = account;
            this.cardBank = cardBank;
            this.cardPan = cardPan;
            this.shaba = shaba;
            this.ownerFullName = ownerFullName;
            this.shabaBankName = shabaBankName;
        }

        public String getAccount() {
            return account;
        }

        public String getAccountBank() {
            return accountBank;
        }

        public String getCardBank() {
            return cardBank;
        }

        public String getCardPan() {
            return cardPan;
        }

        public String getOwnerFullName() {
            return ownerFullName;
        }

        public String getShaba() {
            return shaba;
        }

        public String getShabaBankName() {
            return shabaBankName;
        }
    }

    /**
     * Also inner and non-static; infoType, value and status are free strings with no checks, and
     * id is a primitive long that cannot be null.
     */
    public class UserInfo {

        private final long id;
        private final String infoType;
        private final String value;
        private final String status;

        public UserInfo(long id, String infoType, String value, String status) {
            this.id = id;
            this.infoType = infoType;
            this.value = value;
            this.status = status;
        }

        public long getId() {
            return id;
        }

        public String getInfoType() {
            return infoType;
        }

        public String getStatus() {
            return status;
        }

        public String getValue() {
            return value;
        }
    }
}
