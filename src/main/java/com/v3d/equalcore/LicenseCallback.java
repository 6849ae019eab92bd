package com.v3d.equalcore;

import com.v3d.equalcore.internal.exception.EQFunctionalException;
import com.v3d.equalcore.internal.exception.EQTechnicalException;

/**
 * Result of a registration of this device with the portal.
 */
public interface LicenseCallback {

    /**
     * Called once the portal grants a valid DQA id, or when one is already stored.
     */
    void onDqaIdAccepted();

    void onFunctionalError(EQFunctionalException e);

    /**
     * Also receives failures from building the request or parsing the reply.
     */
    void onTechnicalError(EQTechnicalException e);
}
