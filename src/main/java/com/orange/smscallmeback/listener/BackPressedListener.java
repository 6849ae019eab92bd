/*
 * Callback a screen uses to ask its host activity to handle a back action.
 */
package com.orange.smscallmeback.listener;

public interface BackPressedListener {
    void backPressed();
}
