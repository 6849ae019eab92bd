package com.v3d.equalcore;

/**
 * Immutable bundle that passes three collaborators (feature flags, the roaming mode holder and an
 * items result) together as one argument. The fields are public and final, so the getters and
 * direct field access return the same references.
 */
public class DependencyHolder {

    public final FeatureFlags firstDependency;
    public final RoamingModeHolder secondDependency;
    public final ItemsResult thirdDependency;

    public DependencyHolder(FeatureFlags firstDependency, RoamingModeHolder secondDependency, ItemsResult thirdDependency) {
        this.firstDependency = firstDependency;
        this.secondDependency = secondDependency;
        this.thirdDependency = thirdDependency;
    }

    public FeatureFlags getFirstDependency() {
        return firstDependency;
    }

    public RoamingModeHolder getSecondDependency() {
        return secondDependency;
    }

    public ItemsResult getThirdDependency() {
        return thirdDependency;
    }
}
