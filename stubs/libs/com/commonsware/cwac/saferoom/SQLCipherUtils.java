/*
 * Stand-in for CWAC SafeRoom's SQLCipherUtils (com.commonsware.cwac:saferoom), which no package
 * registry here serves. Written from the app's callers (MyApplication) only. This is a plain
 * stand-in: SQLCipher's native library cannot load on the Robolectric host, so the database is
 * plain SQLite (see SafeHelperFactory) and encrypt() leaves the file as it is.
 */
package com.commonsware.cwac.saferoom;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Tells whether a database file is missing, plain SQLite or something else (taken as encrypted).
 */
public class SQLCipherUtils {

    /** What getDatabaseState found. */
    public enum State {
        DOES_NOT_EXIST, UNENCRYPTED, ENCRYPTED
    }

    /** The first 16 bytes of every plain SQLite 3 database file. */
    private static final byte[] SQLITE_HEADER = "SQLite format 3\0".getBytes(StandardCharsets.US_ASCII);

    private SQLCipherUtils() {
    }

    /**
     * Looks at the database named dbName in the app's database directory.
     */
    public static State getDatabaseState(Context context, String dbName) {
        return getDatabaseState(context.getDatabasePath(dbName));
    }

    /**
     * A missing file is DOES_NOT_EXIST; a file that starts with the SQLite 3 header is UNENCRYPTED;
     * anything else (including a file too short to hold the header) is ENCRYPTED.
     */
    public static State getDatabaseState(File dbPath) {
        if (dbPath == null || !dbPath.exists()) {
            return State.DOES_NOT_EXIST;
        }
        byte[] header = new byte[SQLITE_HEADER.length];
        int read = 0;
        try (InputStream in = new FileInputStream(dbPath)) {
            while (read < header.length) {
                int n = in.read(header, read, header.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
        } catch (IOException e) {
            return State.ENCRYPTED;
        }
        if (read < header.length) {
            return State.ENCRYPTED;
        }
        for (int i = 0; i < header.length; i++) {
            if (header[i] != SQLITE_HEADER[i]) {
                return State.ENCRYPTED;
            }
        }
        return State.UNENCRYPTED;
    }

    /**
     * On a device this would rewrite the plain database dbName as an SQLCipher database keyed by
     * passphrase. On this host SQLCipher's native library is not available and SafeHelperFactory
     * opens plain SQLite, so the file is kept as it is (still readable by the app); only the
     * arguments are checked.
     */
    public static void encrypt(Context context, String dbName, char[] passphrase) throws IOException {
        encrypt(context, context.getDatabasePath(dbName), passphrase);
    }

    /**
     * See {@link #encrypt(Context, String, char[])}: the file is kept unchanged on this host.
     */
    public static void encrypt(Context context, File originalFile, char[] passphrase) throws IOException {
        if (passphrase == null) {
            throw new IllegalArgumentException("passphrase is null");
        }
        if (originalFile == null || !originalFile.exists()) {
            throw new IOException("no database file to encrypt");
        }
        // Plain stand-in: nothing is rewritten, so SafeHelperFactory can go on opening the file.
    }
}
