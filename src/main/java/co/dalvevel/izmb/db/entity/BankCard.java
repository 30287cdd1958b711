/*
 * Models a stored bank card that also acts as a Deposit, exposing its id, pan, balance and trimmed
 * title through the Deposit getters. An int syncStatus, set from SyncStatus by the constructors
 * and compared in isDeleted, isSynced and shouldSave, records the card's pending sync action.
 * Access by cif works in two modes: a set cif limits the card to that one code, while a null cif
 * falls back to the allowedCifs string that addAllowedCif builds and isCifAllowed searches. A
 * static Luhn check validates card numbers without needing an instance.
 */
package co.dalvevel.izmb.db.entity;

import android.text.TextUtils;

import co.dalvevel.izmb.model.Deposit;

import java.io.Serializable;

public class BankCard implements Deposit, Serializable {
    public static final char CARD_NUMBER_DIVIDER = '-';
    public static final int CARD_NUMBER_DIVIDER_POSITION = 4;
    public static final String CARD_UPDATED = "CardUpdated";

    private long id;
    private long bankId;
    private Long bankAccountId;
    private String cvv2;
    private String expirationDate;
    private String pan;
    private String title;
    private Long balance;
    private String cif;
    private String allowedCifs;
    /**
     * Holds a SyncStatus code rather than the enum, so setSyncStatus accepts any int, and only the
     * SYNCED, SAVE and DELETE codes are recognised by the checks below.
     */
    private int syncStatus;
    private String version;
    private String serverId;

    /**
     * A new card starts as SAVE; the second constructor takes the status explicitly instead. The
     * storedPin argument is kept in cvv2 and returned by getCvv2.
     */
    public BankCard(long bankId, Long bankAccountId, String pan, String storedPin, String expirationDate, String title, Long balance, String cif, String allowedCifs) {
        this.bankId = bankId;
        this.bankAccountId = bankAccountId;
        this.pan = pan;
        this.cvv2 = storedPin;
        this.expirationDate = expirationDate;
        this.title = title;
        this.balance = balance;
        this.cif = cif;
        this.allowedCifs = allowedCifs;
        this.syncStatus = SyncStatus.SAVE.getValue();
    }

    public BankCard(long bankId, Long bankAccountId, String pan, String storedPin, String expirationDate, String title, Long balance, String cif, String allowedCifs, SyncStatus status) {
        this.bankId = bankId;
        this.bankAccountId = bankAccountId;
        this.pan = pan;
        this.cvv2 = storedPin;
        this.expirationDate = expirationDate;
        this.title = title;
        this.balance = balance;
        this.cif = cif;
        this.allowedCifs = allowedCifs;
        this.syncStatus = status.getValue();
    }

    /**
     * Luhn (or mod 10) algorithm to validate the credit cards
     *
     * @param cardNumber credit card number
     * @return true if is a valid credit card number
     */
    public static boolean isValidCardNumber(String cardNumber) {
        // Every second digit, counted from the right starting at the next-to-last, is doubled, and a
        // two-digit result is summed: 8 becomes 16, then 1+6 = 7. Any non-digit returns false. An
        // empty string sums to 0 and passes.
        int sum = 0;
        // A null cardNumber throws NullPointerException here.
        for (int i = 0; i < cardNumber.length(); i++) {
            int digit;
            try {
                // Integer.parseInt reads through Character.digit, so non-ASCII decimal digits such
                // as Arabic-Indic ones also parse and count.
                digit = Integer.parseInt(Character.toString(cardNumber.charAt(i)));
            } catch (NumberFormatException e) {
                return false;
            }
            // An even distance from the end picks every second digit counting from the right: for
            // "18", '1' doubles to 2, then 2 + 8 = 10, so the number passes.
            if (((cardNumber.length() - i) % 2) == 0) {
                digit = digit * 2;
                if (digit > 9) {
                    digit = digit / 10 + digit % 10;
                }
            }
            sum += digit;
        }
        return (sum % 10) == 0;
    }

    /**
     * Entries are wrapped in '#' and joined by commas: from empty, adding "12" gives "#12#", then
     * "34" gives "#12#,#34#", and adding "12" again changes nothing. Nothing is recorded while cif
     * is set, since isCifAllowed ignores the list in that case.
     */
    public void addAllowedCif(String allowedCif) {
        if (this.cif != null)
            return;

        if (TextUtils.isEmpty(getAllowedCifs())) {
            setAllowedCifs("#" + allowedCif + "#");
        } else if (!getAllowedCifs().contains("#" + allowedCif + "#")) {
            setAllowedCifs(getAllowedCifs() + ",#" + allowedCif + "#");
        }
    }

    public String getAllowedCifs() {
        return allowedCifs;
    }

    public Long getBalance() {
        return balance;
    }

    public Long getBankAccountId() {
        return bankAccountId;
    }

    public long getBankId() {
        return bankId;
    }

    public String getCif() {
        return cif;
    }

    public String getCvv2() {
        return cvv2;
    }

    @Override
    public Long getDepositBalance() {
        return balance;
    }

    @Override
    public long getDepositId() {
        return id;
    }

    @Override
    public String getDepositNumber() {
        return pan;
    }

    @Override
    public String getDepositTitle() {
        // Trims surrounding whitespace for display; a null title stays null.
        return title != null ? title.trim() : title;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public long getId() {
        return id;
    }

    public String getPan() {
        return pan;
    }

    public String getServerId() {
        return serverId;
    }

    public int getSyncStatus() {
        return syncStatus;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int getType() {
        return 1;
    }

    public String getVersion() {
        return version;
    }

    /**
     * A set cif allows only an exact match. Otherwise the '#' wrappers stop a prefix from
     * matching: with "#123#" stored, "12" searches for "#12#" and fails. A null argument or a null
     * list gives false.
     */
    public boolean isCifAllowed(String cif) {
        if (cif == null) return false;
        if (this.cif != null) {
            return this.cif.equals(cif);
        }
        if (this.allowedCifs == null) {
            return false;
        }
        return allowedCifs.contains("#" + cif + "#");
    }

    public boolean isDeleted() {
        return syncStatus == SyncStatus.DELETE.getValue();
    }

    public boolean isSynced() {
        return syncStatus == SyncStatus.SYNCED.getValue();
    }

    public void setAllowedCifs(String allowedCifs) {
        this.allowedCifs = allowedCifs;
    }

    public void setBalance(Long balance) {
        this.balance = balance;
    }

    public void setBankAccountId(Long bankAccountId) {
        this.bankAccountId = bankAccountId;
    }

    public void setBankId(long bankId) {
        this.bankId = bankId;
    }

    public void setCif(String cif) {
        this.cif = cif;
    }

    public void setCvv2(String cvv2) {
        this.cvv2 = cvv2;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setSyncStatus(int syncStatus) {
        this.syncStatus = syncStatus;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public boolean shouldSave() {
        return syncStatus == SyncStatus.SAVE.getValue();
    }
}
