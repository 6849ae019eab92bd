package com.orange.tariff.listeners;

import com.orange.models.SiblingAccountsProfile;

/**
 * Clicks on the rows of the "manage my products" list.
 */
public interface ManageProductListener {
    void onProfileClicked(SiblingAccountsProfile aSiblingAccountsProfile);

    void onInternetClicked(SiblingAccountsProfile aSiblingAccountsProfile);

    /**
     * The TV, security and news rows pass only a number or a product name, not a profile.
     */
    void onTvClicked(String aMsisdn);

    void onLoadMoreClicked();

    void onSecurityStatusClicked(String aProductName);

    void onDigitalNewsClicked(String aProductName);
}
