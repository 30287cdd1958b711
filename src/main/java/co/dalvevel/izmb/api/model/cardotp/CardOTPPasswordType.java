/*
 * Lists the card actions an OTP can be issued for, and maps a position number back to the constant
 * at that position.
 */
package co.dalvevel.izmb.api.model.cardotp;

public enum CardOTPPasswordType {
    BALANCE_REQUEST,
    STATEMENT_REQUEST,
    TRANSFER,
    TRANSFER_TO_DEPOSIT,
    TOP_UP,
    BILL,
    PAY_LOAN,
    CHARITY,
    PURCHASE,
    BLOCK,
    INDIRECT_TOP_UP,
    INTERNET,
    GIFT_CARD;

    /**
     * Index 0 gives BALANCE_REQUEST and 12 gives GIFT_CARD; any other index returns null rather
     * than throwing.
     */
    public static CardOTPPasswordType getType(int index) {
        for (CardOTPPasswordType cardOTPPasswordType : CardOTPPasswordType.values()) {
            if (cardOTPPasswordType.ordinal() == index) {
                return cardOTPPasswordType;
            }
        }
        return null;
    }
}
