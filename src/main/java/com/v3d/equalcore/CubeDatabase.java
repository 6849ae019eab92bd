package com.v3d.equalcore;

import android.content.Context;

public class CubeDatabase extends CubeProvider {
    public CubeDatabase(Context context) {
        // The same file and version as the user-interface stores opened on CubeDatabase.db.
        super("CubeDatabase.db", 15, context);
        // Opens the database at once, so a listener added later is told on registration.
        init(context);
    }
}
