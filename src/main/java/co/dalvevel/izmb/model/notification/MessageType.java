/*
 * Message kinds, each tied to a fixed type string, such as "TopupResponseDto" for TOPUP.
 */
package co.dalvevel.izmb.model.notification;

import java.util.ArrayList;
import java.util.List;

public enum MessageType {
    LOYALTY("LoyaltyResponseDto"),
    PLAIN("MessageResponseDto"),
    SMS("SmsMessageResponseDto"),
    ADD_MOBILE("AddMobileNumberResponseDto"),
    CHAPAR("ChaparMessage"),
    TRANSFER("TransferResponseDto"),
    REFUND("RefundResponseDto"),
    BILL("PayBillResponseDto"),
    LOAN("PayLoanResponseDto"),
    TOPUP("TopupResponseDto"),
    SME_PURCHASE("FinalizePurchaseResponse"),
    VAS("VasPurchaseResponse"),
    PIN("OperatorPinPurchaseResponse");

    private String type;

    MessageType(String type) {
        this.type = type;
    }

    /**
     * Exact, case-sensitive match on that string; an unknown or null string gives null rather than
     * throwing.
     */
    public static MessageType byType(String type){
        for (MessageType messageType : MessageType.values()) {
            if (messageType.type.equals(type))
                return messageType;
        }

        return null;
    }

    /**
     * Builds a new list on each call, in declaration order, with one string per constant.
     */
    public static List<String> getTypes() {
        List<String> types = new ArrayList<>();
        for (MessageType messageType : MessageType.values()) {
            types.add(messageType.getType());
        }
        return types;
    }

    public String getType() {
        return type;
    }

}
