/*
 * Pairs a HomeDataManager error category with a flag telling whether that category failed, plus an
 * optional message text.
 */
package com.orange.home;

import com.orange.home.data.HomeDataManager;

public class ApiErrorType {

    public boolean error;
    public String errorMessage;
    public HomeDataManager.ErrorType errorType;

    /**
     * The message is not set here and stays null until setErrorMessage is called.
     */
    public ApiErrorType(HomeDataManager.ErrorType errorType, boolean error) {
        this.errorType = errorType;
        this.error = error;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public boolean isError() {
        return error;
    }

    public void setIsError(boolean isError) {
        this.error = isError;
    }
}
