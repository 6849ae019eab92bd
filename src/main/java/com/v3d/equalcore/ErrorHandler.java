package com.v3d.equalcore;

import com.v3d.equalcore.internal.exception.EQFunctionalException;
import com.v3d.equalcore.internal.exception.EQTechnicalException;

import java.net.URL;

/**
 * Callback used to report errors
 */
public interface ErrorHandler {

    /**
     * Callback called when a technical error occurs
     */
    void handleTechnicalError(EQTechnicalException technicalException);

    /**
     * Callback called when a functional error occurs in inner process
     */
    void handleFunctionalError(EQFunctionalException functionalException);

    /**
     * Handle an error on the given URL with a message
     */
    void handleUrlError(URL url, String message);

}
