package com.orange.loyalty.family.listener;

import com.orange.models.FamilyMemContactModel;

// Notifies the listener that add member has been clicked
public interface FamilyContactDataListener {
    /**
     * Called with the row's model when the add-contact button of a row without a display name is
     * clicked.
     */
    void addFamilyMembersContact(FamilyMemContactModel contact);
}
