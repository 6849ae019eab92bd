/*
 * Holds survey conditions keyed by an integer index and compares two such sets through the
 * Matchable contract, leaving the per-item comparison to Condition.isSameAs.
 */
package com.v3d.equalcore;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Matches another set only when both map the same keys to configurations that are pairwise
 * isSameAs.
 */
public class SurveyItemSet implements Matchable {

    /**
     * The constructor replaces this empty map with its argument, stored without a copy. A null
     * argument therefore leaves items null, and matches then fails on the size call.
     */
    public HashMap<Integer, Condition> items = new HashMap<Integer, Condition> ();

    public SurveyItemSet(HashMap<Integer, Condition> items) {
        this.items = items;
    }

    @Override
    public boolean isValid() {
        // Every set counts as valid, whatever its contents.
        return true;
    }

    /**
     * Size check first, so each left key having a match on the right proves equal key sets; a null
     * value on the left throws.
     */
    public final boolean areItemsEqual(HashMap<Integer, Condition> left, HashMap<Integer, Condition> right) {
        if (left.size() != right.size()) {
            return false;
        }
        for (Map.Entry<Integer, Condition> leftItem : left.entrySet()) {
            Condition rightItem = right.get(leftItem.getKey());
            if (rightItem == null) {
                return false;
            }
            if (!leftItem.getValue().isSameAs(rightItem)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns null when no item is stored under that key.
     */
    public Condition getItem(int index) {
        return this.items.get(index);
    }

    @Override
    public boolean matches(Matchable other) {
        // Any other Matchable type, and null, gives false.
        return (other instanceof SurveyItemSet) &&
                this.areItemsEqual(this.items, ((SurveyItemSet) other).items);
    }
}
