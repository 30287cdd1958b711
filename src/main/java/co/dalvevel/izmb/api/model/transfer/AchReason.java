package co.dalvevel.izmb.api.model.transfer;

/**
 * One reason an ACH transfer may be made for: the code sent with the transfer and the text shown
 * for it.
 */
public class AchReason {

    private String code;
    private String value;

    public AchReason(String code, String value) {
        this.code = code;
        this.value = value;
    }

    public String getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }
}
