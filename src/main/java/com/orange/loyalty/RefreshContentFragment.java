package com.orange.loyalty;

/**
 * Listener that refreshes current fragment's data.
 */
public interface RefreshContentFragment {
    /**
     * Implementors reload whatever data the current fragment shows.
     */
    void refreshContent();
}
