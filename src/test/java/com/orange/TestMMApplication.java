package com.orange;

import com.orange.application.MMApplication;

/** Test helper: the app object without its start work (measurement SDK, trackers, database). */
public class TestMMApplication extends MMApplication {
    @Override
    public void onCreate() {
        instance = this;
    }
}
