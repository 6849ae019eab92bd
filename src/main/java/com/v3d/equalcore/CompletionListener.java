package com.v3d.equalcore;

/**
 * Called once the work has finished.
 */
public interface CompletionListener {

    /**
     * To notify that treatment is completed
     *
     */
    void onCompleted();
}
