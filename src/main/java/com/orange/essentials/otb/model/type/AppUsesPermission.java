package com.orange.essentials.otb.model.type;

/**
 * Whether the app makes use of what the element is about.
 */
public enum AppUsesPermission {
    TRUE, FALSE
}
