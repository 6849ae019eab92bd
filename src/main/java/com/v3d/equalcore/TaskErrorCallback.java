/*
 * Callback contract for a task's outcome: success, or a technical or functional exception.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.internal.exception.EQFunctionalException;
import com.v3d.equalcore.internal.exception.EQTechnicalException;

public interface TaskErrorCallback {
    void onTechnicalError(EQTechnicalException e);

    void onFunctionalError(EQFunctionalException e);

    void onSuccess();
}
