/*
 * Declares one back-press callback that returns a boolean to whoever invokes it.
 */
package com.orange.general.interfaces;

public interface BackPressListener {
    boolean onBackPressed();
}
