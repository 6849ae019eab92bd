package com.v3d.equalcore;

public interface Refreshable2 {

    /**
     * Implemented by objects that can reload their state on demand.
     */
    void refresh();
}
