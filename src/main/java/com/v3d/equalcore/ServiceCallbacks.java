package com.v3d.equalcore;

/**
 * Callbacks when components are added or removed
 */
public interface ServiceCallbacks {

    /**
     * Called when a component is added.
     */
    void onAdded(final BaseContextComponent component);

    /**
     * Called when a component is removed.
     */
    void onRemoved(final BaseContextComponent component);
}
