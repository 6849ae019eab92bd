// Stand-in for Tealium's BadgeUpdateListener (com.tealium, not served).
package com.tealium.collect.listeners;

import com.tealium.collect.attribute.BadgeAttribute;

import java.util.EventListener;

public interface BadgeUpdateListener extends EventListener {

    /**
     * Old is null for an added badge, new is null for a removed one.
     */
    void onBadgeUpdate(BadgeAttribute oldBadge, BadgeAttribute newBadge);
}
