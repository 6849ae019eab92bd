package com.v3d.equalcore;

import android.content.Context;

public class SdkCubeDatabase extends CubeProvider {
    public SdkCubeDatabase(Context context) {
        // The same file and version as the statistics store opened on SDKCubeDatabase.db.
        super("SDKCubeDatabase.db", 410, context);
        // Runs after the super constructor has set the file name and version.
        init(context);
    }
}
