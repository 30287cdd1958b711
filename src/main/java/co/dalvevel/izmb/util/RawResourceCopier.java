package co.dalvevel.izmb.util;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Runs the SQL statements of a raw resource (UTF-8 text, each statement ending with ';' at the
 * end of a line) against a database, e.g. to fill the Calendar table.
 */
public final class RawResourceCopier {

    private RawResourceCopier() {
    }

    /**
     * A statement may span lines. Blank lines and lines starting with "--" are skipped. An
     * unreadable resource is only logged; a failing statement throws, so the caller's transaction
     * rolls back.
     */
    public static void copy(SupportSQLiteDatabase database, Context context, int rawResId) {
        try (InputStream in = context.getResources().openRawResource(rawResId);
             BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            StringBuilder statement = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                String trimmed = line.trim();
                if (trimmed.isEmpty() || trimmed.startsWith("--")) {
                    continue;
                }
                statement.append(line).append('\n');
                if (trimmed.endsWith(";")) {
                    database.execSQL(statement.toString());
                    statement.setLength(0);
                }
            }
            if (statement.toString().trim().length() > 0) {
                database.execSQL(statement.toString());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
