/*
 * Stand-in for the trust badge library (com.orange.essentials.otb, not to be had here): only what the
 * app calls, written from its callers.
 */
package com.orange.essentials.otb.manager;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.orange.essentials.otb.model.TrustBadgeElement;
import com.orange.essentials.otb.model.type.AppUsesPermission;
import com.orange.essentials.otb.model.type.ElementType;
import com.orange.essentials.otb.model.type.GroupType;
import com.orange.essentials.otb.model.type.UserPermissionStatus;
import com.orange.myorange.obe.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds trust badge elements, with the names and descriptions of their group.
 */
public class TrustBadgeElementFactory {

    /**
     * The device permissions the app uses (location, phone), granted as the system says.
     */
    public static List<TrustBadgeElement> getDefaultPermissionElements(Context context) {
        List<TrustBadgeElement> elements = new ArrayList<>();
        elements.add(permission(context, GroupType.LOCATION, Manifest.permission.ACCESS_FINE_LOCATION));
        elements.add(permission(context, GroupType.PHONE_STATE, Manifest.permission.READ_PHONE_STATE));
        return elements;
    }

    private static TrustBadgeElement permission(Context context, GroupType groupType, String permission) {
        TrustBadgeElement element = build(context, groupType, ElementType.MAIN, AppUsesPermission.TRUE, false);
        element.setShouldBeAutoConfigured(true);
        element.setUserPermissionStatus(ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
                ? UserPermissionStatus.GRANTED : UserPermissionStatus.NOT_GRANTED);
        return element;
    }

    public static TrustBadgeElement build(Context context, GroupType groupType, ElementType elementType, AppUsesPermission appUsesPermission, boolean toggable) {
        int nameId;
        int descriptionId;
        switch (groupType) {
            case LOCATION:
                nameId = R.string.otb_main_data_location_title;
                descriptionId = R.string.otb_main_data_location_desc;
                break;
            case PHONE_STATE:
                nameId = R.string.otb_other_data_phone_title;
                descriptionId = R.string.otb_other_data_phone_desc;
                break;
            case NOTIFICATIONS:
                nameId = R.string.otb_app_data_notifications_title;
                descriptionId = R.string.otb_app_data_notifications_desc;
                break;
            default:
                nameId = R.string.otb_app_data_improvement_program_title;
                descriptionId = R.string.otb_app_data_improvement_program_desc;
                break;
        }
        TrustBadgeElement element = build(context, groupType, elementType, nameId, descriptionId);
        element.setAppUsesPermission(appUsesPermission);
        element.setToggable(toggable);
        return element;
    }

    public static TrustBadgeElement build(Context context, GroupType groupType, ElementType elementType, int nameId, int descriptionId) {
        return new TrustBadgeElement(groupType, elementType, context.getString(nameId), context.getString(descriptionId));
    }
}
