/*
 * Base for channel entries that belong to a ScanNetwork. It holds a value range, a priority, a
 * weight, and a name split into a base name and a suffix. Subclasses decide, through applyItems,
 * how the given item set fills the sorted items field.
 */
package com.v3d.equalcore;

import java.util.Set;
import java.util.TreeSet;

public abstract class BaseChannelEntry {

    public final ScanNetwork owner;
    public final int minValue;
    public final int maxValue;
    public final int priority;
    public final int weight;
    public final String rawName;
    public final String baseName;
    public final String suffix;

    /**
     * The TreeSet keeps items in ascending numeric order. It is created before the constructor
     * body runs, so applyItems starts from an empty set.
     */
    public Set<Integer> items = new TreeSet<>();


    public BaseChannelEntry(
            ScanNetwork owner, int minValue, int maxValue, int priority,
            int weight, String rawName, String suffix, Set<Integer> items) {

        this.owner = owner;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.priority = priority;
        this.weight = weight;
        this.rawName = rawName;
        // baseName is derived from rawName, not from the suffix argument.
        this.baseName = stripSuffix(rawName);
        this.suffix = suffix;


        // applyItems runs inside this constructor, before any subclass constructor body, so
        // subclass fields are still unassigned while it executes.
        applyItems(items);
    }

    // Drops the last two characters of the name
    public final String stripSuffix(String name) {
        if(name == null)
            return null;

        // For example "ch01" gives "ch". A non-null name shorter than two characters makes
        // substring throw StringIndexOutOfBoundsException.
        return name.substring(0, name.length() - 2);
    }

    public int getMinValue(){
        return minValue;
    }

    public int getMaxValue(){
        return maxValue;
    }

    public ScanNetwork getOwner()  {
        return owner;
    }

    public Set<Integer> getItems() {
        return items;
    }

    public abstract void applyItems(Set<Integer> items);

}
