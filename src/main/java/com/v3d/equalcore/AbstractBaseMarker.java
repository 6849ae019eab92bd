package com.v3d.equalcore;

/**
 * Empty abstract marker class.
 */
public abstract class AbstractBaseMarker {
}
