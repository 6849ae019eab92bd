package com.v3d.equalcore.internal.exception;

/**
 * This exception is thrown if an error occurred with the Cube.
 * <br/><br/>
 * The error code is available in {@link #error}
 * <ul>
 *     <li> {@link EQError#FATAL_ERROR} : The Cube is unavailable, please stop your module and relaunch it later </li>
 *     <li> {@link EQError#UNDEFINED_MODULE } : The requested module do not exists. Please check your module name </li>
 *     <li> {@link EQError#WRONG_PARAMETERS } : The parameters is wrong. Please check your parameters </li>
 *     <li> {@link EQError#MORE_THAN_ONE_RESULT } : There is more than one KPI in the cube. Please specify your result with additionalParameters </li>
 * </ul>
 */
public class EQEqualSQLException extends EQException {

    /**
     * The specific EQError associated with the exception
     */
    public EQError error;

    /**
     * Create an exception
     * @param error The EQError associated
     * @param detailMessage The detail message
     */
    public EQEqualSQLException(EQError error, String detailMessage) {
        // Keeps the message through the parent class so the standard exception message still
        // works.
        super(detailMessage);
        // Callers read the public error field to tell the failure kinds apart.
        this.error = error;
    }

    /**
     * Create an exception
     * @param detailMessage The detail message
     */
    public EQEqualSQLException(String detailMessage) {
        // This constructor leaves error null, so readers of the error field must handle null.
        super(detailMessage);
    }

    /**
     * Definitions of error code configuration
     */
    public enum EQError {
        /** The Cube is not available, please stop your module and relaunch it later */
        FATAL_ERROR,
        /** The requested module do not exists. Please check your module name */
        UNDEFINED_MODULE,
        /** The parameters is wrong. Please check your parameters */
        WRONG_PARAMETERS,
        /** There is more than one KPI in the cube. Please specify your result with additionalParameters */
        MORE_THAN_ONE_RESULT
    }
}
