/*
 * Represents a saved destination: a number and title, an int type read through DestinationType, a
 * string id and version, and an int flag holding one of the four sync constants. The flag drives
 * isSynced, isDeleted, shouldSave and shouldUpdate, while oldNumber is set only through its
 * setter. Two IBAN checks look at the characters at index 3 and 4 of the number once every "ir" is
 * stripped out.
 */
package co.dalvevel.izmb.db.entity;

import co.dalvevel.izmb.model.DestinationType;

import java.io.Serializable;

public class Destination implements Serializable {

    /**
     * These codes match SyncStatus SYNCED through DELETE by value; there is no counterpart to
     * EXCLUDE.
     */
    public static final int SYNCED = 0;
    public static final int SAVE = 1;
    public static final int UPDATE = 2;
    public static final int DELETE = 3;

    private String number;
    private String id;
    private String title;
    private String version;
    private int type;
    private int flag;
    private String oldNumber;

    public Destination() {
    }

    /**
     * Leaves flag at 0, which isSynced reads as SYNCED.
     */
    public Destination(String number, String title, int type) {
        this.number = number;
        this.title = title;
        this.type = type;
    }

    public Destination(String number, String title, int type, int flag) {
        this.number = number;
        this.title = title;
        this.type = type;
        this.flag = flag;
    }

    public Destination(String number, String id, String title, String version, int type, int flag) {
        this.number = number;
        this.id = id;
        this.title = title;
        this.version = version;
        this.type = type;
        this.flag = flag;
    }

    public static boolean isIranZaminIBAN(String iban) {
        // Lowercases the string, removes every "ir" anywhere in it, then requires '6' at index 3
        // and '9' at index 4: "IR12069..." becomes "12069..." and passes. Fewer than five
        // remaining characters throw ArrayIndexOutOfBoundsException, and a null argument throws
        // NullPointerException.
        return ((iban.toLowerCase().replace("ir", "").toCharArray()[3] == '6') && (iban.toLowerCase().replace("ir", "").toCharArray()[4] == '9'));

    }

    public int getFlag() {
        return this.flag;
    }

    public String getId() {
        return this.id;
    }

    public String getNumber() {
        return this.number;
    }

    public String getOldNumber() {
        return oldNumber;
    }

    public String getTitle() {
        return this.title;
    }

    public int getType() {
        return this.type;
    }

    public String getVersion() {
        return this.version;
    }

    public boolean isDeleted() {
        return this.flag == Destination.DELETE;
    }

    public boolean isIranZaminIBAN() {
        // The strip runs before the type check, so number must be non-null even for non-IBAN
        // types; the character test runs only when the type is IBAN.
        String iban = number.toLowerCase().replace("ir", "");
        return DestinationType.getType(type) == DestinationType.IBAN && ((iban.toCharArray()[3] == '6')
                && (iban.toCharArray()[4] == '9'));

    }

    public boolean isSynced() {
        return this.flag == SYNCED;
    }


    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setOldNumber(String oldNumber) {
        this.oldNumber = oldNumber;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public boolean shouldSave() {
        return this.flag == SAVE;
    }

    public boolean shouldSaveOrUpdate() {
        return shouldSave() || shouldUpdate();
    }

    public boolean shouldUpdate() {
        return this.flag == UPDATE;
    }

}
