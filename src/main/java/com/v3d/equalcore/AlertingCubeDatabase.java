/*
 * Builds a cube provider bound to its own database file and number, then calls init with the
 * context.
 */
package com.v3d.equalcore;

import android.content.Context;

public class AlertingCubeDatabase extends CubeProvider {
    public AlertingCubeDatabase(Context context) {
        super("AlertingCubeDatabase.db", 15, context);
        init(context);
    }
}
