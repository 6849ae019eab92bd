/*
 * Forwards the permissions-changed notification to a PermissionManagerClient and reports itself as
 * always available, keeping no other state.
 */
package com.v3d.equalcore.inpc.client.manager;

import com.v3d.equalcore.Availability;
import com.v3d.equalcore.PermissionManagerClient;
import com.v3d.equalcore.external.manager.EQPermissionsManager;

/**
 * Implementation of {@link EQPermissionsManager} on client side.
 */
public class PermissionsManagerProxy implements EQPermissionsManager, Availability {

    
    /**
     * Not final; whichever client it holds when onPermissionsChanged runs receives the call.
     */
    public PermissionManagerClient permissionsListener;
    

    public PermissionsManagerProxy(PermissionManagerClient permissionsListener) {
        this.permissionsListener = permissionsListener;
    }

    @Override
    public void onPermissionsChanged() {
        permissionsListener.onPermissionsChanged();
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

}
