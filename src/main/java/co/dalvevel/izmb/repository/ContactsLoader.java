/*
 * Reads the device contacts through a ContentResolver and turns them into ContactItem rows, one
 * per accepted mobile number. readContacts does the blocking provider queries and the photo
 * decoding. getContacts runs it on an RxJava io thread and reports IN_PROGRESS, then the list or
 * the error, through LiveData.
 */
package co.dalvevel.izmb.repository;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.ContactsContract;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.ui.common.contacts.ContactsAdapter.ContactItem;
import co.dalvevel.izmb.util.ListUtils;
import co.dalvevel.izmb.util.StringUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ContactsLoader {

    private ContentResolver resolver;

    public ContactsLoader(ContentResolver resolver) {
        this.resolver = resolver;
    }

    /**
     * Builds the list in three passes. First it makes one ContactItem per contact and accepted
     * number, in query order. Then ListUtils.keepLastOccurrences runs over entries whose phone and
     * name both match. Finally it sorts by name. A contact with two accepted numbers yields two
     * items that share one avatar Bitmap.
     */
    private List<ContactItem> readContacts() {

        List<ContactItem> contacts = new ArrayList<>();
        String[] projection = {
                ContactsContract.Contacts._ID,
                ContactsContract.Contacts.LOOKUP_KEY,
                ContactsContract.Contacts.DISPLAY_NAME,
                ContactsContract.Contacts.HAS_PHONE_NUMBER};
        // HAS_PHONE_NUMBER is at index 3, so the selection asks the provider for rows where that
        // column is greater than 0.
        String selection = projection[3] + ">0";

        // ContentResolver.query can return null. That would throw on moveToNext, and the exception
        // would reach the error branch in getContacts.
        Cursor cursor = resolver.query(ContactsContract.Contacts.CONTENT_URI, projection, selection, null,
                ContactsContract.Contacts.SORT_KEY_PRIMARY);

        while (cursor.moveToNext()) {

            // Get contact id
            String contactId = cursor.getString(cursor.getColumnIndex(projection[0]));

            // Get lookup key
            cursor.getString(cursor.getColumnIndex(projection[1]));

            // Get display name
            String displayName = cursor.getString(cursor.getColumnIndex(projection[2]));

            Uri uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, Long.parseLong(contactId));
            InputStream input = ContactsContract.Contacts.openContactPhotoInputStream(resolver, uri);
            Bitmap avatar = null;

            // The photo stream is null for a contact without a photo, which leaves avatar null. A
            // failure to close the stream is only printed.
            if (input != null) {
                avatar = BitmapFactory.decodeStream(input);
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Query all the phone numbers if the contact has any
            String[] phoneProjection = {
                    ContactsContract.CommonDataKinds.Phone.NUMBER,
                    ContactsContract.CommonDataKinds.Phone.TYPE};
            // contactId comes from the numeric _ID column and was parsed as a long above, so it is
            // put straight into the selection text.
            String phoneSelection = ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId;
            Cursor phoneCursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, phoneProjection, phoneSelection, null, null);

            while (phoneCursor.moveToNext()) {

                // Get phone number
                String phoneNumber = StringUtils.normalizePhoneNumber(phoneCursor.getString(phoneCursor.getColumnIndex(phoneProjection[0])));

                // Get phone type
                phoneCursor.getInt(phoneCursor.getColumnIndex(phoneProjection[1]));

                // Keep only 11-digit numbers starting with 090 to 093
                if (phoneNumber.matches("(090|091|092|093).*") && phoneNumber.length() == 11) {
                    contacts.add(new ContactItem(displayName, phoneNumber, avatar, 1));
                }
            }
            phoneCursor.close();
        }

        cursor.close();

        contacts = ListUtils.keepLastOccurrences(contacts,
                (a, b) -> a.getPhone().equals(b.getPhone()) && a.getName().equals(b.getName()));

        // String.compareTo orders case-sensitively by UTF-16 code and replaces the
        // SORT_KEY_PRIMARY order of the query. For example, "Zoe" sorts before "adam" because 'Z'
        // is 90 and 'a' is 97.
        Collections.sort(contacts, (lhs, rhs) -> lhs.getName().compareTo(rhs.getName()));

        return contacts;
    }

    /**
     * The setValue call here needs the main thread. The list is built on Schedulers.io, delivered
     * on the main thread and posted with postValue. The Disposable is dropped, which the
     * CheckResult suppression covers, so the read cannot be cancelled from here.
     */
    @SuppressLint("CheckResult")
    public LiveData<LiveResponse<List<ContactItem>>> getContacts() {

        MutableLiveData<LiveResponse<List<ContactItem>>> liveData = new MutableLiveData<>();
        liveData.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

        Observable
            .fromCallable(() -> readContacts())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(contacts -> liveData.postValue(LiveResponse.of(contacts)), error -> liveData.postValue(LiveResponse.of(error)));


        return liveData;
    }
}
