package com.orange.tariff.listeners;

import com.orange.models.SiblingAccountsProfile;

import java.util.ArrayList;

/**
 * Hands the loaded sibling profiles to the host so it can name them from the contacts.
 */
public interface ContactDataUpdateListener {
    /**
     * Gets the whole list of loaded sibling profiles in one call.
     */
    void updateContactData(ArrayList<SiblingAccountsProfile> profileList);
}
