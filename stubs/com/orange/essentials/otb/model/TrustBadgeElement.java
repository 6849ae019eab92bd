/*
 * Stand-in for the trust badge library (com.orange.essentials.otb, not to be had here): only what the
 * app calls, written from its callers.
 */
package com.orange.essentials.otb.model;

import com.orange.essentials.otb.model.type.AppUsesPermission;
import com.orange.essentials.otb.model.type.ElementType;
import com.orange.essentials.otb.model.type.GroupType;
import com.orange.essentials.otb.model.type.UserPermissionStatus;

/**
 * One line of the trust badge screen: a permission or a kind of data, whether the app uses it and
 * whether the user allows it. A toggable element lets the user change it on the screen; an
 * auto-configured one shows the state the app keeps for it.
 */
public class TrustBadgeElement {
    private final GroupType groupType;
    private final ElementType elementType;
    private final String nameKey;
    private final String name;
    private final String description;
    private int iconId;
    private boolean toggable;
    private boolean shouldBeAutoConfigured;
    private AppUsesPermission appUsesPermission = AppUsesPermission.TRUE;
    private UserPermissionStatus userPermissionStatus = UserPermissionStatus.NOT_GRANTED;

    public TrustBadgeElement(GroupType groupType, ElementType elementType, String name, String description) {
        this.groupType = groupType;
        this.elementType = elementType;
        this.nameKey = groupType.name().toLowerCase();
        this.name = name;
        this.description = description;
    }

    public GroupType getGroupType() {
        return groupType;
    }

    public ElementType getElementType() {
        return elementType;
    }

    /**
     * Key under which the user's choice for this element is kept.
     */
    public String getNameKey() {
        return nameKey;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public boolean isToggable() {
        return toggable;
    }

    public void setToggable(boolean toggable) {
        this.toggable = toggable;
    }

    public boolean isShouldBeAutoConfigured() {
        return shouldBeAutoConfigured;
    }

    public void setShouldBeAutoConfigured(boolean shouldBeAutoConfigured) {
        this.shouldBeAutoConfigured = shouldBeAutoConfigured;
    }

    public AppUsesPermission getAppUsesPermission() {
        return appUsesPermission;
    }

    public void setAppUsesPermission(AppUsesPermission appUsesPermission) {
        this.appUsesPermission = appUsesPermission;
    }

    public UserPermissionStatus getUserPermissionStatus() {
        return userPermissionStatus;
    }

    public void setUserPermissionStatus(UserPermissionStatus userPermissionStatus) {
        this.userPermissionStatus = userPermissionStatus;
    }

    @Override
    public String toString() {
        return nameKey + "=" + userPermissionStatus;
    }
}
