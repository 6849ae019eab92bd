/*
 * Stand-in for the trust badge library (com.orange.essentials.otb, not to be had here): only what the
 * app calls, written from its callers.
 */
package com.orange.essentials.otb.manager;

import androidx.appcompat.app.AppCompatActivity;

import com.orange.essentials.otb.model.TrustBadgeElement;

/**
 * Told when the user switches a trust badge element on or off.
 */
public interface BadgeListener {
    void onBadgeChange(TrustBadgeElement trustBadgeElement, boolean newState, AppCompatActivity activity);
}
