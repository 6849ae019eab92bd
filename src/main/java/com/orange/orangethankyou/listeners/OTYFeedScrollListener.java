/*
 * Single-method callback that receives an integer vertical scroll offset.
 */
package com.orange.orangethankyou.listeners;

public interface OTYFeedScrollListener {
    void onFeedScrolled(int verticalOffset);
}
