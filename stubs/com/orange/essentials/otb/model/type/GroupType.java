/*
 * Stand-in for the trust badge library (com.orange.essentials.otb, not to be had here): only what the
 * app calls, written from its callers.
 */
package com.orange.essentials.otb.model.type;

/**
 * What a trust badge element is about: a device permission, or a kind of data the app uses.
 */
public enum GroupType {
    LOCATION, PHONE_STATE, NOTIFICATIONS, IMPROVEMENT_PROGRAM, CUSTOM_DATA
}
