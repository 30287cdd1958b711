/*
 * Describes a bank through a name, logo bytes, colour, SWIFT code, deposit pattern and a long
 * min/max pair. It also offers two static format checks on account numbers and IBANs. The checks
 * use no instance state and can be called without a `Bank`.
 */
package co.dalvevel.izmb.db.entity;

import android.text.TextUtils;

import java.math.BigInteger;

public class Bank {

    /**
     * An IBAN passes when its rearranged number leaves remainder 1 after dividing by 97.
     */
    private static final BigInteger IBAN_VALIDATION_DIVISOR = new BigInteger("97");
    private static final BigInteger IBAN_VALIDATION_REMAINDER = new BigInteger("1");
    private long id;
    private String name;
    private byte[] logo;
    private String color;
    private String swiftCode;
    private String depositPattern;
    private long minPaya;
    private long maxPaya;

    /**
     * `id` is not a parameter, so it stays 0 until `setId` is called.
     */
    public Bank(String name, byte[] logo, String color, String swiftCode, String depositPattern, long minPaya, long maxPaya) {
        this.name = name;
        this.logo = logo;
        this.color = color;
        this.swiftCode = swiftCode;
        this.depositPattern = depositPattern;
        this.minPaya = minPaya;
        this.maxPaya = maxPaya;
    }

    private static int getCountryCodeValue(char c) {
        // Maps a letter to a number by its alphabet offset plus 10: 'A' gives 10, 'I' gives 18 and
        // 'R' gives 27.
        return (c - 'A') + 10;
    }

    public static boolean isValidAccount(String account) {
        // For example, "123-4567" passes: it is not empty, "1234567" is all digits, it has a dash,
        // its length 8 is over 6, and it does not end with a dash. "1234567" fails because it has
        // no dash.
        if (!TextUtils.isEmpty(account)
                && TextUtils.isDigitsOnly(account.replaceAll("-", ""))
                && account.contains("-")
                && account.length() > 6
                && !account.endsWith("-")
                )
            return true;
        return false;
    }

    public static boolean isValidIBAN(String iban) {
        // Only 26-character IBANs starting with "IR" and followed by 24 digits reach the checksum.
        if (iban.length() != 26) return false;

        if (!iban.startsWith("IR")) return false;

        if (!TextUtils.isDigitsOnly(iban.substring(2))) return false;

        // Extract 4 leftmost characters
        String countryCode = iban.substring(0, 2);
        String checkDigits = iban.substring(2, 4);
        String bban = iban.substring(4, 26);

        // Convert the IBAN to a decimal integer
        return (new BigInteger(bban + getCountryCodeValue(countryCode.charAt(0)) + getCountryCodeValue(countryCode.charAt(1)) + checkDigits))
                .mod(IBAN_VALIDATION_DIVISOR)
                .compareTo(IBAN_VALIDATION_REMAINDER)
                == 0;
    }

    public String getColor() {
        return color;
    }

    public String getDepositPattern() {
        return depositPattern;
    }

    public long getId() {
        return id;
    }

    public byte[] getLogo() {
        return logo;
    }

    public long getMaxPaya() {
        return maxPaya;
    }

    public long getMinPaya() {
        return minPaya;
    }

    public String getName() {
        return name;
    }

    public String getSwiftCode() {
        return swiftCode;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setDepositPattern(String depositPattern) {
        this.depositPattern = depositPattern;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLogo(byte[] logo) {
        this.logo = logo;
    }

    public void setMaxPaya(long maxPaya) {
        this.maxPaya = maxPaya;
    }

    public void setMinPaya(long minPaya) {
        this.minPaya = minPaya;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSwiftCode(String swiftCode) {
        this.swiftCode = swiftCode;
    }
}
