/*
 * Holds a questionnaire configuration made of an enabled flag, a version and a list of item
 * groups, plus an index of those groups by kind. Two configurations match when their flags,
 * versions and list sizes agree and each item finds a matching group of the same kind in the
 * other's index.
 */
package com.v3d.equalcore;

import java.util.ArrayList;
import java.util.HashMap;

public class EventQuestionnaireConfig implements Matchable {

    public final boolean enabled;
    public final int version;
    public final ArrayList<ItemGroup> items;
    public final HashMap<Integer, ItemGroup> itemsById;

    public EventQuestionnaireConfig(boolean enabled, int version, ArrayList<ItemGroup> items) {
        this.enabled = enabled;
        this.version = version;
        this.itemsById = new HashMap<>();
        // A null list becomes an empty one, so the size check in matches always has a list.
        if (items == null) {
            this.items = new ArrayList<>(0);
        } else {
            this.items = items;
            for (ItemGroup item : items) {
                // Items sharing a kind overwrite each other here, so the map keeps the last one
                // while the list keeps both.
                this.itemsById.put(item.getKind(), item);
            }
        }
    }

    @Override
    public boolean isValid() {
        return enabled;
    }

    public ArrayList<ItemGroup> getItems() {
        return items;
    }

    @Override
    public boolean matches(Matchable other) {
        if (other instanceof EventQuestionnaireConfig) {
            if (this.enabled != ((EventQuestionnaireConfig) other).enabled) {
                return false;
            }

            if (this.version != ((EventQuestionnaireConfig) other).version) {
                return false;
            }

            if (this.items.size() != ((EventQuestionnaireConfig) other).items.size()) {
                return false;
            }

            for (ItemGroup item : items) {
                int itemKind = item.getKind();
                // Groups are looked up by kind rather than position, so item order does not affect
                // the result.
                if (!((EventQuestionnaireConfig) other).itemsById.containsKey(itemKind) ||
                        !item.matches(((EventQuestionnaireConfig) other).itemsById.get(itemKind))) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

}
