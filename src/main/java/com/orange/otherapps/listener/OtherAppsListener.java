/*
 * Callback reporting which AppAction the user chose for an app entry.
 */
package com.orange.otherapps.listener;

import com.orange.models.OtherAppsServicesModel;
import com.orange.otherapps.utils.AppAction;

public interface OtherAppsListener {
    void onOtherAppClicked(OtherAppsServicesModel item, AppAction action);
}
