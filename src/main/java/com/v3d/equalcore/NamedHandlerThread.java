package com.v3d.equalcore;

import android.os.HandlerThread;

/**
 * Thread with a looper, named after the kernel that it runs.
 */
public class NamedHandlerThread extends HandlerThread {

    public NamedHandlerThread(String name) {
        // Start the thread before asking for its looper.
        super(name);
    }
}
