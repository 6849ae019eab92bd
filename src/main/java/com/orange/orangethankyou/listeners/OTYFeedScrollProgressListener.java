/*
 * Single-method callback taking scroll progress annotated to lie between 0 and 1.
 */
package com.orange.orangethankyou.listeners;

import androidx.annotation.FloatRange;

public interface OTYFeedScrollProgressListener {
    void setScrollProgress(@FloatRange(from = 0.0, to = 1.0) float scrollProgress);
}
