/*
 * Stand-in for the trust badge library (com.orange.essentials.otb, not to be had here): only what the
 * app calls, written from its callers.
 */
package com.orange.essentials.otb.model.type;

/**
 * Whether the app makes use of what the element is about.
 */
public enum AppUsesPermission {
    TRUE, FALSE
}
