package com.v3d.equalcore;

/**
 * A trigger that the triggers manager starts and stops with the application-usage collection.
 */
public interface LifecycleListener {

    /**
     * Called when the collection starts, and onStop when it stops.
     */
    void onStart();

    void onStop();
}
