/*
 * Callback receiving either a long result or a technical error.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.internal.exception.EQTechnicalException;

public interface ResultCallback
{
    public void onValue(long result);

    public void onError(EQTechnicalException exception);
}
