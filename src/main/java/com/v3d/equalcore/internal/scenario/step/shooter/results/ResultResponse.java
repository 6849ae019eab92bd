/*
 * Immutable result of a results-server call: a State naming the outcome plus optional HTTP code,
 * message and body text.
 */
package com.v3d.equalcore.internal.scenario.step.shooter.results;

public class ResultResponse {

    /**
     * MscoreResultsClient returns OK with data, HTTP_ERROR and NO_RESULTS_FOUND with code and
     * message, and the other states with no details.
     */
    public enum State {OK, WRONG_PARAMETERS, HTTP_ERROR, CONNECTION_EXCEPTION, CONNECTION_TIMEOUT, MISSING_MSCORE_HEADER, NO_RESULTS_FOUND}

    public final State state;
    public final int httpCode;
    public final String httpMessage;
    public final String data;

    public ResultResponse(State state, int code, String msg) {
        this(state, code, msg, null);
    }

    public ResultResponse(State state, String data) {
        // Data-carrying results are recorded with code 200 and no message, whatever the actual 2xx
        // status was.
        this(state, 200, null, data);
    }

    public ResultResponse(State state) {
        // Results without a response use -1 as the HTTP code and null message and data.
        this(state, -1, null, null);
    }

    public ResultResponse(State state, int code, String msg, String data) {

        this.state = state;
        this.httpCode = code;
        this.httpMessage = msg;
        this.data = data;
    }

    public String getData() {
        return data;
    }

    public int getHttpCode() {
        return httpCode;
    }

    public String getHttpMessage() {
        return httpMessage;
    }

    public State getState() {
        return state;
    }

    @Override
    public String toString() {
        return "ResultResponse{" +
                "mState=" + state +
                ", mHttpCode=" + httpCode +
                ", mHttpMessage='" + httpMessage + '\'' +
                ", mData='" + data + '\'' +
                '}';
    }
}
