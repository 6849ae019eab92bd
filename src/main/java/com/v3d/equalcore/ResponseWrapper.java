/*
 * Wraps an OkHttp response, exposing its body, status code and two custom error headers.
 */
package com.v3d.equalcore;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.Response;

public class ResponseWrapper {

    public final Response response;

    public ResponseWrapper(Response response) {
        this.response = response;
    }

    public String getBody() throws IOException {
        // OkHttp bodies can be read once, so call only one of getBody or getBodyStream.
        return response.body().string();
    }

    public InputStream getBodyStream() {
        return response.body().byteStream();
    }

    public int getErrorCode() {
        try {
            // A missing header makes parseInt receive null, which throws NumberFormatException, so
            // the result is -1.
            return Integer.parseInt(response.header("X-V3D-Error-Code"));
        } catch (NumberFormatException nfe) {
            return -1;
        }
    }

    public String getErrorMessage() {
        return response.header("X-V3D-Error-Message");
    }

    public int getStatusCode() {
        return response.code();
    }

    public boolean isError() {
        // True for every 4xx and 5xx status.
        return response.code() >= 400;
    }
}
