package com.orange.loyalty.family;

import androidx.lifecycle.LiveData;

/**
 * LiveData carrying a topic string; observers get only the latest one.
 */
public class ContactLiveData extends LiveData<String> {


    /**
     * Set the latest update in the contact manager
     * Fires an observer if exists
     *
     * @param update String topic update
     */
    public void setUpdate(String update) {
        // postValue may be called from a worker thread; if several posts land before the main
        // thread runs, only the last one reaches observers.
        postValue(update);
    }
}
