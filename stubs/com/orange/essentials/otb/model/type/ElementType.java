/*
 * Stand-in for the trust badge library (com.orange.essentials.otb, not to be had here): only what the
 * app calls, written from its callers.
 */
package com.orange.essentials.otb.model.type;

/**
 * Where an element is listed: with the main permissions, or with the data of the app.
 */
public enum ElementType {
    MAIN, APP_DATA
}
