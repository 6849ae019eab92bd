package com.v3d.equalcore.external.manager;

import com.v3d.equalcore.external.manager.ticket.EQPermissionsGroup;

/**
 * This interface is implemented by an APK. It should return the missing permissions based on the client implementation. <br /><br />
 *     If any permissions are missing, a broadcast will be sent with the missing permissions.
 */
public interface EQPermissionsManager extends EQPermissionsGroup, EQManagerInterface {

	// Action to broadcast when permissions are missing. This action can be use from external apps
	// to listen Equal broadcast. The extras with this action is in this class.
	public static final String ACTION_NEED_PERMISSIONS = "com.v3d.equalone.ACTION_NEED_PERMISSIONS";

	// Extra with the missing permissions for ACTION_NEED_PERMISSIONS.
	public static final String EXTRA_PERMISSIONS = "com.v3d.eqcore.equalone.EXTRA_PERMISSIONS";

	/**
	 * This is method needs to be invoked by the application when the permissions changed.
	 */
	void onPermissionsChanged();
}
