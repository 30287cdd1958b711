package co.dalvevel.izmb.util;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.model.OperatorType;

/**
 * Finds the mobile operator of an Iranian mobile number from its prefix.
 */
public final class OperatorUtils {

    private static final String[] MCI = {"0910", "0911", "0912", "0913", "0914", "0915", "0916", "0917", "0918",
            "0919", "0990", "0991", "0992", "0993", "0994"};
    private static final String[] MTN = {"0900", "0901", "0902", "0903", "0904", "0905", "0930", "0933", "0935",
            "0936", "0937", "0938", "0939", "0941"};
    private static final String[] RTL = {"0920", "0921", "0922", "0923"};

    private OperatorUtils() {
    }

    /**
     * Accepts "0912...", "912...", "98912..." and "+98912..."; null when the number is empty or its
     * prefix belongs to no known operator.
     */
    public static OperatorType detectOperator(String mobile) {
        String number = normalize(mobile);
        if (number == null) {
            return null;
        }
        if (startsWithAny(number, MCI)) {
            return OperatorType.MCI;
        }
        if (startsWithAny(number, MTN)) {
            return OperatorType.MTN;
        }
        if (startsWithAny(number, RTL)) {
            return OperatorType.RTL;
        }
        return null;
    }

    /**
     * The operator's logo, or the bank logo when the operator is unknown.
     */
    public static int getOperatorIcon(String mobile) {
        OperatorType type = detectOperator(mobile);
        return type != null ? type.getDrawableId() : R.drawable.iran_zamin;
    }

    private static String normalize(String mobile) {
        if (mobile == null) {
            return null;
        }
        String number = mobile.replaceAll("[\\s-]", "");
        if (number.startsWith("+98")) {
            number = "0" + number.substring(3);
        } else if (number.startsWith("0098")) {
            number = "0" + number.substring(4);
        } else if (number.startsWith("98") && number.length() == 12) {
            number = "0" + number.substring(2);
        } else if (number.startsWith("9")) {
            number = "0" + number;
        }
        return number.length() >= 4 ? number : null;
    }

    private static boolean startsWithAny(String number, String[] prefixes) {
        for (String prefix : prefixes) {
            if (number.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }
}
