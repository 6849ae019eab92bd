package com.v3d.equalcore;

public interface Disposable {

    /**
     * Implemented by objects that can reload their state on demand.
     */
    void refresh();
}
