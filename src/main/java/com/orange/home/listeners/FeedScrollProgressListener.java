package com.orange.home.listeners;

import androidx.annotation.FloatRange;

/**
 * Receives scroll progress of the feed as a fraction of its length.
 */
public interface FeedScrollProgressListener {
    /**
     * @param value progress of scroll
     *              Float between [0,1]
     *              0 - start
     *              1 - end
     */
    void setScrollProgress(@FloatRange(from = 0.0, to = 1.0) float value);
}
