/*
 * Bundles a name, an int drawable value and a FeatureState. All three are set through the
 * constructor and read back through getters; there are no setters.
 */
package com.orange.models;

import com.orange.general.enums.FeatureState;

public class ViewTypeModel {
    String name;
    int drawable;
    FeatureState featureState;

    public ViewTypeModel(String name, int drawable, FeatureState featureState) {
        this.name=name;
        this.drawable=drawable;
        this.featureState=featureState;
    }

    public int getDrawable() {
        return drawable;
    }

    public FeatureState getFeatureState() {
        return featureState;
    }

    public String getName() {
        return name;
    }

}
