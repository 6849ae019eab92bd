package com.orange.essentials.otb.model.type;

/**
 * Whether the user allows what the element is about.
 */
public enum UserPermissionStatus {
    GRANTED, NOT_GRANTED
}
