/*
 * Callback contract letting a fragment hand back navigation to its host.
 */
package com.orange.contact.listeners;

public interface BackPressedListener {
    void backPressed();
}
