package com.v3d.equalcore;

/**
 * Service marker interface, without members.
 */
public interface ServiceMarker {
}
