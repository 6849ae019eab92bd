/*
 * Callback with no arguments, signalled once NBA data is available.
 */
package com.orange.home.listeners;

public interface NBAAvailableListener {
    void onNBADataAvailable();
}
