/*
 * Callback the help list uses to hand the tapped HelpModel to its host.
 */
package com.orange.helpandsupport.listeners;

import com.orange.models.HelpModel;

public interface HelpSectionListener {

    void onHelpSectionSelected(HelpModel helpModel);
}
