package com.v3d.equalcore;

/**
 * Implementers provide a name.
 */
public interface NamedItem {

    /**
     * @return the name
     */
    String getName();
}
