package com.orange.reload.listener;

import com.orange.reload.ui.SavedReloadNumbers;

/**
 * Callback for a tap on a saved reload number row.
 */
public interface ContactItemClickListener {
    /**
     * Clicked on recyclerview item
     *
     * @param item of {@link SavedReloadNumbers}
     */
    void onContactItemClicked(SavedReloadNumbers item);
}
