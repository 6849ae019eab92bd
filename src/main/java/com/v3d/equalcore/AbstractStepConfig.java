package com.v3d.equalcore;

import java.util.Set;
import java.util.TreeSet;

public abstract class AbstractStepConfig {

    public final ScanNetwork owner;
    public final int minValue;
    public final int maxValue;
    public final int priority;
    public final int weightFactor;
    public final String actualName;
    public final String baseName;
    public final String type;

    /**
     * A TreeSet needs mutually comparable items. It is filled by applyItems during construction.
     */
    public Set items = new TreeSet();


    public AbstractStepConfig(
            ScanNetwork owner, int minValue, int maxValue, int priority,
            int weightFactor, String actualName, String type, Set<? extends Object> items) {

        this.owner = owner;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.priority = priority;
        this.weightFactor = weightFactor;
        this.actualName = actualName;
        this.baseName = stripSuffix(actualName);
        this.type = type;


        // This calls a subclass method from the constructor, before the subclass's own fields are
        // initialized.
        applyItems(items);
    }

    // Drops the last two characters of the name
    public final String stripSuffix(String name) {
        if(name == null)
            return null;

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

    public Set getItems() {
        return items;
    }

    public abstract void applyItems(Set<? extends Object> items);

}
