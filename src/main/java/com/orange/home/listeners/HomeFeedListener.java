/*
 * Extends the feed click callbacks with methods to register and unregister scroll listeners and a
 * scroll-progress listener.
 */
package com.orange.home.listeners;

public interface HomeFeedListener extends HomeFeedClickListener {
    void addScrollListener(FeedScrollListener feedScrollListener);

    void removeScrollListener(FeedScrollListener feedScrollListener);

    void setFeedScrollProgressListener(FeedScrollProgressListener feedScrollProgressListener);

    void removeFeedScrollProgressListener(FeedScrollProgressListener feedScrollProgressListener);
}
