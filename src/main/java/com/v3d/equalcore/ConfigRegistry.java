/*
 * Lazily creates one shared registry holding a single mutable map; the instance check is not
 * synchronized.
 */
package com.v3d.equalcore;

import java.util.HashMap;

public class ConfigRegistry {

    public final HashMap map = new HashMap<>();

    public static ConfigRegistry instance;

    public static ConfigRegistry getInstance() {

        if (instance == null) {
            instance = new ConfigRegistry();
        }

        return instance;
    }

}
