package com.solvavel.ecollectCF.helper;

import android.accounts.Account;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.RawContacts;
import android.widget.Toast;

public class CallFunctionHelper {

    /**
     * Opens the system insert-contact screen prefilled with name and phone; type is not used. The
     * contact is saved only if the user confirms it there.
     */
    public static void addContact(String phone, String name, String type, Context context) {
        Intent intentInsertEdit = new Intent(Intent.ACTION_INSERT);
        intentInsertEdit.setType(ContactsContract.Contacts.CONTENT_TYPE);
        intentInsertEdit.putExtra(ContactsContract.Intents.Insert.NAME, name);

        intentInsertEdit.putExtra(ContactsContract.Intents.Insert.PHONE, phone);
        // Account extra asks the editor to place the new contact under the com.whatsapp account
        // type.
        Account account = new Account("com.whatsapp",  "vnd.android.cursor.item/vnd.com.whatsapp.voip.call");
        intentInsertEdit.putExtra("android.provider.extra.ACCOUNT",  account);
        context.startActivity(intentInsertEdit);
        Toast.makeText(context,"We are saving the contact with ENS prefix " +
                "please retry the whats app call in 10 seconds",Toast.LENGTH_LONG).show();
    }


    /**
     * Writes the contact straight through the provider with no screen. The raw contact is created
     * first because both data rows reference its id.
     */
    public static void addContact1(String phone, String name, String type, Context context) {

        // Data rows of the new contact are inserted into this table
        Uri mInsertedRawContactUri = ContactsContract.Data.CONTENT_URI;

        // Creates an empty raw contact and gets its _ID value
        long mRawContactId = getRawContactId(context);
        insertContactDisplayName(mInsertedRawContactUri, mRawContactId, name, context);
        insertContactPhoneNumber(mInsertedRawContactUri, mRawContactId, phone, type, context);
        Toast.makeText(context,"We are saving the contact with ENS prefix " +
                "please retry the whats app call in 10 seconds",Toast.LENGTH_LONG).show();
    }

    /**
     * Returns the id of the last matching contact, or null for a null or empty number or when
     * nothing matches.
     */
    public static String contactIdByPhoneNumber(String phoneNumber, Context context) {
        String output = null;
        if (phoneNumber != null && phoneNumber.length() > 0) {
            ContentResolver contentResolver = context.getContentResolver();
            // The number is URI-encoded so characters such as + or # stay inside the path segment.
            Uri contactUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber));
            String[] projection = {ContactsContract.PhoneLookup._ID};
            Cursor cursor = contentResolver.query(contactUri, projection, null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    output = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.PhoneLookup._ID));
                }
                cursor.close();
            }
        }
        return output;
    }

    /**
     * Inserts an empty raw contact with no account and returns its row id, which every data row of
     * the contact must reference.
     */
    public static long getRawContactId(Context context) {
        // Inserts an empty contact
        ContentValues contentValues = new ContentValues();
        Uri insertUri = context.getContentResolver().insert(RawContacts.CONTENT_URI, contentValues);

        return ContentUris.parseId(insertUri);
    }

    /**
     * Returns the first raw contact id the contact has under the com.whatsapp account type, or
     * null when it has none.
     */
    public static String hasWhatsApp(String contactId,Context context) {

        // only the raw contacts of the contact under the com.whatsapp account type
        String uid = null;
        String[] PROJECTION = new String[] {
                RawContacts._ID
        };
        String WHERE = RawContacts.CONTACT_ID + " = ? AND "+RawContacts.ACCOUNT_TYPE+" = ?";
        String[] WHERE_PARAMS = new String[]{contactId, "com.whatsapp"};

        Cursor mCursor = context.getContentResolver().query(RawContacts.CONTENT_URI, PROJECTION, WHERE, WHERE_PARAMS, null);

        if(mCursor != null) {
            while (mCursor.moveToNext()) {
                uid = mCursor.getString(0);
                break;
            }
            mCursor.close();
        }
        return uid;

    }

    /**
     * Inserts the name of the specified contact
     */
    public static void insertContactDisplayName(Uri rawContactUri, long rawContactId, String name, Context context) {
        // Inserts the name of the contact as its given name
        ContentValues contentValues = new ContentValues();
        contentValues.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
        // The MIME type tells the provider which set of columns this data row uses.
        contentValues.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
        contentValues.put(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, name);
        context.getContentResolver().insert(rawContactUri, contentValues);
    }

    public static void insertContactPhoneNumber(Uri rawContactUri, long rawContactId, String phoneNumber, String contactType, Context context) {

        // Builds the values of a new phone number row
        ContentValues contentValues = new ContentValues();

        // Sets the value of the raw contact id column to the new raw contact ID
        contentValues.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);

        // Sets the value of the mimetype column to the mimetype for a phone number
        contentValues.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);

        // Sets the value of the phone number column to the new phone number.
        contentValues.put(ContactsContract.CommonDataKinds.Phone.NUMBER, phoneNumber);

        // Maps the contact type to a phone type, home by default
        int contactTypeCode = ContactsContract.CommonDataKinds.Phone.TYPE_HOME;
        // Matching ignores case; any other value, including null, keeps TYPE_HOME.
        if ("home".equalsIgnoreCase(contactType)) {
            contactTypeCode = ContactsContract.CommonDataKinds.Phone.TYPE_HOME;
        } else if ("mobile".equalsIgnoreCase(contactType)) {
            contactTypeCode = ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE;
        } else if ("work".equalsIgnoreCase(contactType)) {
            contactTypeCode = ContactsContract.CommonDataKinds.Phone.TYPE_WORK;
        }

        contentValues.put(ContactsContract.CommonDataKinds.Phone.TYPE, contactTypeCode);

        // Inserts the row into the table
        context.getContentResolver().insert(rawContactUri, contentValues);
    }
}
