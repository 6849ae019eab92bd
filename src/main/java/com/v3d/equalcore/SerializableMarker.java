package com.v3d.equalcore;

/**
 * Marker interface to tag external objects.
 * 
 * Client should not use it.
 */
public interface SerializableMarker {}
