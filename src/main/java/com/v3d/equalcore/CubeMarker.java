package com.v3d.equalcore;

/**
 * Marker of the events handed to an AsyncEventDispatcher.
 */
public interface CubeMarker {
}
