/*
 * Wraps a Context so that its internal and external file directories resolve to an "eqcore"
 * subdirectory.
 */
package com.v3d.equalcore;

import android.content.Context;
import android.content.ContextWrapper;

import com.v3d.equalcore.internal.exception.EQTechnicalException;

import java.io.File;

public class EqCoreContextWrapper extends ContextWrapper {
    public EqCoreContextWrapper(Context context) {
        super(context);
    }

    public File getExternalDir() throws EQTechnicalException {
        try {
            return getBaseContext().getExternalFilesDir("eqcore");

        } catch (Exception e) {
            // Any exception from the base context is rethrown as a technical exception with code
            // 10002, and the cause is dropped.
            throw new EQTechnicalException(10002, "Failed to get External Files Dir");
        }
    }

    @Override
    public File getFilesDir() {
        return new File(getBaseContext().getFilesDir(), "eqcore");
    }
}
