/*
 * Holds one contact's id, display name and display number in memory; it has no Gson or Parcel
 * support.
 */
package com.orange.models;

import androidx.annotation.NonNull;

public class FamilyMemContactModel {
    private String displayNumber;
    private String displayName;
    private String contactId;

    public FamilyMemContactModel() {
    }

    public String getContactId() {
        return contactId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getDisplayNumber() {
        return displayNumber;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setDisplayNumber(String displayNumber) {
        this.displayNumber = displayNumber;
    }

    @NonNull
    @Override
    public String toString() {
        // Null fields print as null; for example, a model built with name X and number 123 gives
        // "id :null, Name :X, Number :123".
        return "id :" + getContactId() + ", Name :" + getDisplayName() + ", Number :" +getDisplayNumber();
    }

    /**
     * The parameter order is name then number, the reverse of the field order; the contact id
     * stays null.
     */
    public FamilyMemContactModel(String displayName, String displayNumber) {
        this.displayNumber = displayNumber;
        this.displayName = displayName;
    }

    public FamilyMemContactModel(String displayNumber) {
        this.displayNumber = displayNumber;
    }
}
