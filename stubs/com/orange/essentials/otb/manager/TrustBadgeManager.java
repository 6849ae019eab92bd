/*
 * Stand-in for the trust badge library (com.orange.essentials.otb, not to be had here): only what the
 * app calls, written from its callers.
 */
package com.orange.essentials.otb.manager;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.orange.essentials.otb.model.Term;
import com.orange.essentials.otb.model.TrustBadgeElement;
import com.orange.essentials.otb.model.type.GroupType;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the trust badge elements and terms the app declares, and tells the badge listeners when
 * the user changes one.
 */
public enum TrustBadgeManager {
    INSTANCE;

    private Context context;
    private List<TrustBadgeElement> trustBadgeElements = new ArrayList<>();
    private List<Term> terms = new ArrayList<>();
    private final List<BadgeListener> badgeListeners = new ArrayList<>();

    public void initialize(Context context, List<TrustBadgeElement> trustBadgeElements, List<Term> terms) {
        this.context = context.getApplicationContext();
        this.trustBadgeElements = trustBadgeElements == null ? new ArrayList<>() : trustBadgeElements;
        this.terms = terms == null ? new ArrayList<>() : terms;
    }

    public boolean isInitialized() {
        return context != null;
    }

    public List<TrustBadgeElement> getTrustBadgeElements() {
        return trustBadgeElements;
    }

    public List<Term> getTerms() {
        return terms;
    }

    /**
     * The element of the given group, or null when the app declared none.
     */
    public TrustBadgeElement getSpecificPermission(GroupType groupType) {
        for (TrustBadgeElement element : trustBadgeElements) {
            if (element.getGroupType() == groupType) {
                return element;
            }
        }
        return null;
    }

    public void badgeChanged(TrustBadgeElement trustBadgeElement, boolean newState, AppCompatActivity activity) {
        for (BadgeListener listener : new ArrayList<>(badgeListeners)) {
            listener.onBadgeChange(trustBadgeElement, newState, activity);
        }
    }

    public List<BadgeListener> getBadgeListeners() {
        return badgeListeners;
    }

    public void addBadgeListener(BadgeListener listener) {
        badgeListeners.add(listener);
    }

    public void removeBadgeListener(BadgeListener listener) {
        badgeListeners.remove(listener);
    }

    public void clearBadgeListeners() {
        badgeListeners.clear();
    }
}
