/*
 * Callback that receives a feed scroll event as a single int delta value.
 */
package com.orange.home.listeners;

public interface FeedScrollListener {
    void onFeedScrolled(int mLastScrollDY);
}
