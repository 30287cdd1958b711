/*
 * Gives each sync state a fixed int code, 0 to 4, stored and compared via getValue.
 */
package co.dalvevel.izmb.db.entity;

public enum SyncStatus {
    SYNCED(0),
    SAVE(1),
    UPDATE(2),
    DELETE(3),
    EXCLUDE(4);

    private int value;

    SyncStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
