package com.v3d.equalcore;

/**
 * Type of a holder of feature flags, such as {@link FeatureFlags}.
 */
public interface FlagProvider {
}
