package com.v3d.equalcore;

import java.util.HashMap;

/**
 * Parameters of a web service request, as a map of names to values.
 */
public interface MapSupplier {

    /**
     * Raw HashMap, so the names and values are not typed here.
     */
    HashMap asMap();
}
