// Stand-in for the phone's contacts provider, which the Robolectric host lacks: a content provider
// under the contacts authority that answers the contacts query (people with a phone number) and
// the phone numbers query of one contact, from the contacts a run adds; no contact has a photo.
package co.dalvevel.izmb.testhost;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public final class ContactsStandIn extends ContentProvider {
    private static final List<String[]> CONTACTS = new ArrayList<>();

    /** Puts the provider on the host, with no contacts. */
    public static void install() {
        CONTACTS.clear();
        ProviderInfo info = new ProviderInfo();
        info.authority = ContactsContract.AUTHORITY;
        Robolectric.buildContentProvider(ContactsStandIn.class).create(info);
    }

    /** A contact with one mobile number. */
    public static void add(String name, String number) {
        CONTACTS.add(new String[]{String.valueOf(CONTACTS.size() + 1), name, number});
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        boolean phones = uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString());
        if (!phones && !uri.equals(ContactsContract.Contacts.CONTENT_URI)) {
            return new MatrixCursor(projection == null ? new String[]{"_id"} : projection);
        }
        MatrixCursor cursor = new MatrixCursor(projection);
        for (String[] contact : CONTACTS) {
            // Only a selection written exactly as "contact_id = N" picks a contact's numbers, and
            // selectionArgs are ignored; the real provider evaluates any SQL selection with its
            // arguments, so "contact_id = ?" with the id as an argument returns no rows here.
            if (phones && !selection.equals(ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contact[0])) {
                continue;
            }
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                switch (projection[i]) {
                    case ContactsContract.Contacts._ID:
                        row[i] = contact[0];
                        break;
                    case ContactsContract.Contacts.LOOKUP_KEY:
                        row[i] = "key" + contact[0];
                        break;
                    case ContactsContract.Contacts.DISPLAY_NAME:
                        row[i] = contact[1];
                        break;
                    case ContactsContract.Contacts.HAS_PHONE_NUMBER:
                        row[i] = 1;
                        break;
                    case ContactsContract.CommonDataKinds.Phone.NUMBER:
                        row[i] = contact[2];
                        break;
                    case ContactsContract.CommonDataKinds.Phone.TYPE:
                        row[i] = ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE;
                        break;
                    default:
                        row[i] = null;
                }
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Writes change nothing here and insert gives null, unlike the real provider, which stores
        // them.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
