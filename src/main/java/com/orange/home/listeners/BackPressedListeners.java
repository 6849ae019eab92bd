/*
 * Callback for a back-press event; it takes no arguments and returns nothing.
 */
package com.orange.home.listeners;

public interface BackPressedListeners {
	void onBackPressedListener();
}
