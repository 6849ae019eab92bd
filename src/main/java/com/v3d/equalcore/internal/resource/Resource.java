package com.v3d.equalcore.internal.resource;

/**
 * A device resource a test needs for itself.
 */
public enum Resource {
    RADIO,
    DATA;
}
