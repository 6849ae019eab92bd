/*
 * Callback invoked when the FAQ back button is pressed; it carries no data.
 */
package com.orange.home.listeners;

public interface FaqBackListener {
    void onFaqBackButtonPressed();
}
