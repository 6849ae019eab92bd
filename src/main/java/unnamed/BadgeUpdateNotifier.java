/*
 * Turns the attribute differences that AttributeNotifier holds for two AttributeGroup values into
 * BadgeUpdateListener callbacks. Each callback gets a pair of badges, an old one and a new one,
 * with null standing for a side that does not exist.
 */
package unnamed;

import com.tealium.collect.attribute.AttributeGroup;
import com.tealium.collect.attribute.BadgeAttribute;
import com.tealium.collect.listeners.BadgeUpdateListener;

import java.util.EventListener;
import java.util.List;

public final class BadgeUpdateNotifier extends AttributeNotifier {
    public BadgeUpdateNotifier(AttributeGroup firstGroup, AttributeGroup secondGroup) {
        // The listener class is handed to the superclass together with both groups.
        super(BadgeUpdateListener.class, firstGroup, secondGroup);
    }

    @Override
    public void notifyListener(EventListener eventListener) {
        // The cast fails with ClassCastException if a listener of another type arrives here.
        notifyBadgeUpdates((BadgeUpdateListener) eventListener);
    }

    /**
     * Callbacks go out in a fixed order: removals first, then updates, then additions. Each list
     * is skipped when its getter returns null.
     */
    public void notifyBadgeUpdates(BadgeUpdateListener badgeUpdateListener) {
        if (getRemovedAttributes() != null) {
            for (BadgeAttribute removedAttribute : (List<BadgeAttribute>) getRemovedAttributes()) {
                badgeUpdateListener.onBadgeUpdate(removedAttribute, null);
            }
        }
        if (getUpdatedAttributes() != null) {
            for (BadgeAttribute updatedAttribute : (List<BadgeAttribute>) getUpdatedAttributes()) {
                // The old badge is looked up in the previous-attributes map by the updated badge's
                // id, so the callback pairs the old and new versions of the same badge.
                badgeUpdateListener.onBadgeUpdate((BadgeAttribute) getPreviousAttributes().get(updatedAttribute.getId()), updatedAttribute);
            }
        }
        if (getAddedAttributes() != null) {
            for (BadgeAttribute addedAttribute : (List<BadgeAttribute>) getAddedAttributes()) {
                badgeUpdateListener.onBadgeUpdate(null, addedAttribute);
            }
        }
    }
}
