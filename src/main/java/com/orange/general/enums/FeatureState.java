/*
 * Names three states a feature can be in: visible, disabled or hidden.
 */
package com.orange.general.enums;

public enum FeatureState {
    VISIBLE,
    DISABLED,
    HIDDEN
}
