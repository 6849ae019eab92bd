/*
 * Adds methods to attach and detach scroll-progress listeners and scroll-offset listeners to the
 * click callbacks, so one implementer handles both feed clicks and scroll subscriptions.
 */
package com.orange.orangethankyou.listeners;

public interface OTYHomeFeedListener extends OTYHomeFeedClickListener {
    void setFeedScrollProgressListener(OTYFeedScrollProgressListener feedScrollProgressListener);

    void removeFeedScrollProgressListener(OTYFeedScrollProgressListener feedScrollProgressListener);

    void addScrollListener(OTYFeedScrollListener feedScrollListener);

    void removeScrollListener(OTYFeedScrollListener feedScrollListener);
}
