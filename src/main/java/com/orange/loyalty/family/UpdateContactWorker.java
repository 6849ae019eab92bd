/*
 * Fills in display names for phone numbers by looking them up in the device contacts as background
 * work. doWork reads the input data and takes one of three paths. It uses a JSON list of numbers
 * under "profileList", a JSON list of SiblingAccountsProfile under "secondaryProfile", or, when
 * both are empty, every family contact from the database. Each path tries three written forms of a
 * number and stores the first name found. It then posts an update through UpdateContactManager so
 * observers can refresh.
 */
package com.orange.loyalty.family;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orange.database.FamilyMembersDataSource;
import com.orange.database.SiblingAccountsDataSource;
import com.orange.models.FamilyMemContactModel;
import com.orange.models.SiblingAccountsProfile;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class UpdateContactWorker extends Worker {

    /**
     * Kept to reach the content resolver for contact lookups.
     */
    public Context context;

    public UpdateContactWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }

    @NonNull
    @Override
    public Result doWork() {
        String items = getInputData().getString("profileList");
        // "profileList" takes priority; "secondaryProfile" is read only when it is absent or
        // empty.
        if (!TextUtils.isEmpty(items)) {
            Type type = new TypeToken<ArrayList<String>>() {
            }.getType();
            ArrayList<String> msisdnList = new Gson().fromJson(items, type);
            if (msisdnList != null) {
                updateSiblingContactNames(msisdnList);
            }
        } else {
            String list = getInputData().getString("secondaryProfile");
            if (!TextUtils.isEmpty(list)) {
                Type type = new TypeToken<ArrayList<SiblingAccountsProfile>>() {
                }.getType();
                ArrayList<SiblingAccountsProfile> profileList = new Gson().fromJson(list, type);
                if (profileList != null) {
                    updateSiblingProfileContactNames(profileList);
                }
            } else {
                updateFamilyContactNames();

            }
        }
        // Success is returned on every path that completes, whether or not any name was found.
        return Result.success();
    }

    public final void updateSiblingContactNames(ArrayList<String> msisdnList) {
        ArrayList<Map<String, String>> list = new ArrayList<>();
        for (int i = 0; i < msisdnList.size(); i++) {
            if (!TextUtils.isEmpty(msisdnList.get(i))) {
                String contactName = "";
                // replaceFirst drops the first "32" in the string. Example: "32470123456" becomes
                // "470123456", giving the candidates "0470123456", "+32470123456" and
                // "0032470123456".
                String number = msisdnList.get(i).replaceFirst("32", "");
                // Try the local, "+32" and "0032" forms of the number
                ArrayList<String> contactNumberList = new ArrayList<>();
                contactNumberList.add("0" + number);
                contactNumberList.add("+32" + number);
                contactNumberList.add("0032" + number);

                // The first candidate that resolves a name ends the search. If none does, the
                // empty name is still passed to the data source for this number.
                for (int s = 0; s < contactNumberList.size(); s++) {
                    contactName = getContactDisplayNameByNumber(contactNumberList.get(s));
                    if (!TextUtils.isEmpty(contactName)) {
                        break;
                    }
                }
                SiblingAccountsDataSource.updateContactName(msisdnList.get(i), contactName);
                Map<String, String> contactMap = new HashMap<>();
                contactMap.put(msisdnList.get(i), contactName);
                list.add(contactMap);
            }
        }
        // Observers receive every stored sibling profile re-read from the database, not only the
        // numbers just updated.
        ArrayList<SiblingAccountsProfile> siblingAccountsProfileArrayList = SiblingAccountsDataSource.getSiblingProfiles();
        Gson gson = new Gson();
        UpdateContactManager.updateContactManager(gson.toJson(siblingAccountsProfileArrayList));
    }

    public final void updateSiblingProfileContactNames(ArrayList<SiblingAccountsProfile> profileList) {
        for (int i = 0; i < profileList.size(); i++) {
            // Null entries and profiles that already have a contact name are skipped and keep
            // their value.
            if (profileList.get(i) != null && TextUtils.isEmpty(profileList.get(i).getContactName())) {
                String contactName = "";
                String number = profileList.get(i).getMsisdn().replaceFirst("32", "");
                // Try the local, "+32" and "0032" forms of the number
                ArrayList<String> contactNumberList = new ArrayList<>();
                contactNumberList.add("0" + number);
                contactNumberList.add("+32" + number);
                contactNumberList.add("0032" + number);

                for (int s = 0; s < contactNumberList.size(); s++) {
                    contactName = getContactDisplayNameByNumber(contactNumberList.get(s));
                    if (!TextUtils.isEmpty(contactName)) {
                        break;
                    }
                }
                profileList.get(i).setContactName(contactName);
                SiblingAccountsDataSource.updateContactName(profileList.get(i));
            }
        }
        Gson gson = new Gson();
        // The whole list passed in is posted, with updated and skipped entries alike.
        UpdateContactManager.updateContactManager(gson.toJson(profileList));
    }

    public final void updateFamilyContactNames() {
        ArrayList<FamilyMemContactModel> familyMemContactModelArrayList = FamilyMembersDataSource.getFamilyContacts();
        if (familyMemContactModelArrayList != null && !familyMemContactModelArrayList.isEmpty()) {

        }

        // Every family contact is looked up again, even one that already has a name, and an
        // unmatched number overwrites its display name with an empty string.
        for (int i = 0; i < familyMemContactModelArrayList.size(); i++) {
            String number = familyMemContactModelArrayList.get(i).getDisplayNumber();
            String contactName = "";
            number = number.replaceFirst("32", "");
            // Try the local, "+32" and "0032" forms of the number
            ArrayList<String> contactNumberList = new ArrayList<>();
            contactNumberList.add("0" + number);
            contactNumberList.add("+32" + number);
            contactNumberList.add("0032" + number);
            for (int s = 0; s < contactNumberList.size(); s++) {
                contactName = getContactDisplayNameByNumber(contactNumberList.get(s));
                if (!TextUtils.isEmpty(contactName)) {
                    break;
                }
            }
            familyMemContactModelArrayList.get(i).setDisplayName(contactName);
            FamilyMembersDataSource.updateFamilyContact(familyMemContactModelArrayList.get(i));
        }
        // Only a fixed marker is posted, so observers must reload the family contacts themselves.
        UpdateContactManager.updateContactManager("contactsUpdated");
    }

    /**
     * Get the contact name from phone number
     *
     * @param phoneNumber Phone number
     * @return Contact name
     */
    public String getContactDisplayNameByNumber(String phoneNumber) {
        // PhoneLookup matches numbers loosely, so the hit is checked below before its name is
        // trusted.
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber));
        String name = "";
        String contactNumber = "";
        Cursor contactLookup = context.getContentResolver().query(uri, new String[]{ContactsContract.PhoneLookup._ID, ContactsContract.PhoneLookup.DISPLAY_NAME, ContactsContract.PhoneLookup.NUMBER}, null, null, null);
        try {
            // Only the first matching row is read.
            if (contactLookup != null && contactLookup.getCount() > 0) {
                contactLookup.moveToNext();
                name = contactLookup.getString(contactLookup.getColumnIndexOrThrow(ContactsContract.PhoneLookup.DISPLAY_NAME));
                contactNumber = contactLookup.getString(contactLookup.getColumnIndexOrThrow(ContactsContract.PhoneLookup.NUMBER));
            }
        } finally {
            // The cursor is closed in finally, so it is released even if a column is missing.
            if (contactLookup != null) {
                contactLookup.close();
            }
        }
        // The stored number, with whitespace removed, must equal the candidate exactly. Example:
        // "+32 470 12 34 56" matches "+32470123456" but not "0470123456", so that lookup returns
        // an empty string and the caller tries the next form.
        if (!TextUtils.isEmpty(contactNumber) && contactNumber.replaceAll("\\s+", "").equalsIgnoreCase(phoneNumber)) {
            return name;
        }
        return "";
    }
}
