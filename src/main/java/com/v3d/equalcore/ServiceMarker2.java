package com.v3d.equalcore;

/**
 * Marker of the values whose change makes the configuration manager rebuild the configuration:
 * a server configuration, the user settings or an activation response.
 */
public interface ServiceMarker2 {
}
