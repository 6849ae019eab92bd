/*
 * Receives updates of a named numeric value and of an item total with its IP.
 */
package com.v3d.equalcore;

/**
 * Stats listener
 */
public interface StatsListener {

    void onValueUpdated(String type, long value);

    void onItemUpdated(int total, String ip);
}
