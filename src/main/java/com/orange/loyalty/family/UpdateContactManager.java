/*
 * Holds one app-wide ContactLiveData so workers can post contact-name updates to observers.
 */
package com.orange.loyalty.family;

public class UpdateContactManager {

    public static final ContactLiveData liveData = new ContactLiveData();

    public static ContactLiveData getContactLiveData() {
        return liveData;
    }

    public static void updateContactManager(String topic) {
        liveData.setUpdate(topic);
    }
}
