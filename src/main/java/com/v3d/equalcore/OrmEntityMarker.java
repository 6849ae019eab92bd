/*
 * Marker interface with no members, implemented to tag ORM entity types.
 */
package com.v3d.equalcore;

public interface OrmEntityMarker {
}
