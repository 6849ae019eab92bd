package com.v3d.equalcore.internal.utils.safemode;

/**
 * How far the SDK has stepped back after repeated failures.
 */
public enum SafeModeState {
    /**
     * Declaration order sets ordinal() and compareTo(), so reordering changes both.
     */
    DISABLED,
    LIMITED_MODE,
    SAFE_MODE;
}
