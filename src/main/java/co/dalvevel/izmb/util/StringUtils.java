/*
 * Static, stateless helpers that format numbers and reshape phone and card strings for display;
 * DateTime uses padTwoDigits for its date and time text.
 */
package co.dalvevel.izmb.util;

import android.os.Build;
import android.telephony.PhoneNumberUtils;

import androidx.annotation.NonNull;

import java.util.Locale;

public class StringUtils {
    /**
     * Grouping follows the default locale, so 1234567 gives "1,234,567" under a US locale.
     */
    public static String formatGrouped(long number) {
        return String.format(Locale.getDefault(), "%,d", number);
    }

    public static String insertEvery(String str, int insertAt, char delim) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            builder.append(str.charAt(i));
            // No delimiter follows the last character, so "12345678" with 4 and '-' gives
            // "1234-5678"; an insertAt of 0 throws ArithmeticException on any non-empty string.
            if (i < str.length() - 1 && (i + 1) % insertAt == 0) {
                builder.append(delim);
            }
        }
        return builder.toString();
    }

    public static String extractDigits(String input) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            if (Character.isDigit(c)) {
                builder.append(c);
            }
        }
        return builder.toString();
    }

    public static boolean isNullOrEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    @NonNull
    public static String normalizePhoneNumber(String phoneNumber) {
        String phone;
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)) {
            phone = PhoneNumberUtils.normalizeNumber(phoneNumber);
        } else {
            phone = phoneNumber.replaceAll("[^\\d]", "");
        }
        // The length test spares 11-digit numbers that start with "98", while "989121234567"
        // becomes "09121234567".
        if (phone.startsWith("98") && phone.length() > 11) {
            phone = "0" + phone.substring(2);
        }
        if (phone.startsWith("+98")) {
            phone = "0" + phone.substring(3);
        }
        // Ten digits starting with 90 to 93 get a leading 0, so "9121234567" becomes
        // "09121234567"; the length test runs first so substring cannot run past a shorter string.
        if (phone.length() == 10 && !phone.substring(0, 1).equals("0") && phone.substring(0, 2).matches("(90|91|92|93)")) {
            phone = "0" + phone;
        }
        return phone.trim();
    }

    @NonNull
    public static String padTwoDigits(long number) {
        return number < 10 ? "0" + number : String.valueOf(number);
    }

    public static Long floorToMultiple(Long num, int mul) {
        // Integer division truncates toward zero, so 17 with 5 gives 15 and -17 gives -15; a null
        // num or a mul of 0 throws.
        return num / mul * mul;
    }

    public static String valueOrDash(String value) {
        return value != null ? value : "-";
    }

    public static String valueOrDefault(String value, String valueDef) {
        return value != null ? value : valueDef;
    }

    public static String formatPhoneWithSeparator(String source, char separator){
        // Only 11-character input is reshaped: its last four characters, the separator, then
        // characters 1 to 3, so "09121234567" with '-' gives "4567-912"; anything else comes back
        // unchanged.
        if(source!=null && source.length()==11) {
            StringBuilder result = new StringBuilder();
            result.append(source.substring(7));
            result.append(separator);
            result.append(source.substring(1, 4));

            return result.toString();
        }else
            return source;
    }

    public static String maskCardNumber(String source){
        // Spaces are dropped before the length check, so "1234 5678 9012 3456" becomes "**** ****
        // **** 3456"; other lengths return the input with its spaces intact.
        String cut=source.contains(" ")?source.replaceAll(" ",""):source;
        if(cut.length()==16) {
            String lastset = cut.substring(12, 16);
            cut = "**** **** **** " + lastset;
            return cut;
        }
        else
            return source;
    }

}
