/*
 * Stand-in for the trust badge library (com.orange.essentials.otb, not to be had here): only what the
 * app calls, written from its callers.
 */
package com.orange.essentials.otb.model.type;

/**
 * Whether the user allows what the element is about.
 */
public enum UserPermissionStatus {
    GRANTED, NOT_GRANTED
}
