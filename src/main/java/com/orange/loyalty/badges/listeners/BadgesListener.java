/*
 * Callback for badge taps, with one overload per badge model type.
 */
package com.orange.loyalty.badges.listeners;

import com.orange.models.BadgesModel;
import com.orange.models.StarsModel;

public interface BadgesListener {
    void onBadgeClicked(BadgesModel badge);
    void onBadgeClicked(StarsModel badge);
}
