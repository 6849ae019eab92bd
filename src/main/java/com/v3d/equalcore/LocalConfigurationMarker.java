/*
 * Empty marker interface with no methods; types implement it only as a tag.
 */
package com.v3d.equalcore;

public interface LocalConfigurationMarker {

}
