/*
 * Gson-mapped reply listing a customer's saved destinations, along with a success flag, an error
 * code and a message. Each DestinationEntity keeps raw string fields. getDestinationType turns the
 * numeric EntityType string into a DestinationType value. This class does not extend
 * BasicResponse.
 */
package co.dalvevel.izmb.api.model.customersclub;

import co.dalvevel.izmb.model.DestinationType;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CustomerDestinationCardResponse {

    /**
     * Null when the DestinationEntities key is absent, because nothing here replaces it with an
     * empty list.
     */
    @SerializedName("DestinationEntities")
    private List<DestinationEntity> entities;

    /**
     * Primitive int and boolean, so absent ErrorCode or IsSuccess keys read as 0 and false.
     */
    @SerializedName("ErrorCode")
    private int errorCode;

    @SerializedName("IsSuccess")
    private boolean isSuccess;

    @SerializedName("Message")
    private String message;

    public CustomerDestinationCardResponse() {
    }

    public List<DestinationEntity> getEntities() {
        return entities;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setEntities(List<DestinationEntity> entities) {
        this.entities = entities;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing response object.
     */
    public class DestinationEntity {

        @SerializedName("CreateDate")
        private String createDate;

        @SerializedName("CustomerNumber")
        private String customerNumber;

        @SerializedName("EntityType")
        private String entityType;

        @SerializedName("Name")
        private String name;

        @SerializedName("Value")
        private String value;

        public DestinationEntity() {
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getCustomerNumber() {
            return customerNumber;
        }

        /**
         * Parses entityType as an integer and maps 2 to IBAN, 3 to ACCOUNT, 4 to MOBILE and any
         * other number to CARD. For example, "3" gives ACCOUNT, while "1" or "7" gives CARD. A
         * null or non-numeric entityType makes Integer.valueOf throw NumberFormatException, so the
         * CARD default is not reached in that case.
         */
        public DestinationType getDestinationType() {
            int entityTypeInt = Integer.valueOf(entityType);
            switch (entityTypeInt) {
                case 2:
                    return DestinationType.IBAN;
                case 3:
                    return DestinationType.ACCOUNT;
                case 4:
                    return DestinationType.MOBILE;
                default:
                    return DestinationType.CARD;
            }
        }

        public String getEntityType() {
            return entityType;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        /**
         * value is the only entity field with a setter; the other fields have none here.
         */
        public void setValue(String value) {
            this.value = value;
        }
    }
}
