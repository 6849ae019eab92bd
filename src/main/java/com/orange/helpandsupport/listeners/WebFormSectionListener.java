/*
 * Callback through which a tapped web form row passes its model to the host.
 */
package com.orange.helpandsupport.listeners;

import com.orange.models.WebFormSectionModel;

public interface WebFormSectionListener {
    void onWebFormSectionSelected(WebFormSectionModel webFormModel);
}
