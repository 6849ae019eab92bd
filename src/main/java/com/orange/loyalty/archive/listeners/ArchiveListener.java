/*
 * Called when an archived gift row is tapped, passing its computed accepted text.
 */
package com.orange.loyalty.archive.listeners;

import com.orange.models.MyPresentsModel;

public interface ArchiveListener {
        void onArchiveClicked(MyPresentsModel Archive, String acceptedText);
}
