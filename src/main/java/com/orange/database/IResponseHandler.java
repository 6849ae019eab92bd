/*
 * Declares a single callback with no arguments and no result for implementers.
 */
package com.orange.database;

public interface IResponseHandler {

    void onResponseReceived();
}
