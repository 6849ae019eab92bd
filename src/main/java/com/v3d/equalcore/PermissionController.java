/*
 * Supplies a binder stub as its value. Each onPermissionsChanged call on the stub looks up
 * "permission_manager" from KernelApi anew and forwards the notification to it.
 */
package com.v3d.equalcore;

public class PermissionController extends AbstractValueSupplier {

    public PermissionController() {
        this.value = new IPermissionManagerApi.Stub() {
            @Override
            public void onPermissionsChanged() {
                permissionManagerOf(PermissionController.this).onPermissionsChanged();
            }
        };
    }

    @Override
    public Object computeValue() {
        return this.value;
    }

    public static PermissionsListener permissionManagerOf(PermissionController permissionController) {
        return permissionController.getPermissionManager();
    }

    public final PermissionsListener getPermissionManager() {
        // The cast throws ClassCastException if that manager is not a PermissionsListener.
        return (PermissionsListener) KernelApi.getManager("permission_manager");
    }
}
