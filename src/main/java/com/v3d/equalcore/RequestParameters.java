package com.v3d.equalcore;

import java.io.File;
import java.util.HashMap;

/**
 * Base for request parameter sets; text values and files share one body map, while headers are
 * kept apart.
 */
public abstract class RequestParameters implements MapSupplier {

    /** Parameters sent in the request body. */
    protected final HashMap postInfos = new HashMap<>();

    /** Parameters sent as request headers. */
    protected final HashMap headerInfos = new HashMap<>();


    /**
     * Adds a text post parameter.
     *
     * @param key parameter name
     * @param value parameter value
     */
    public RequestParameters addPostParam(String key, String value) {
        postInfos.put(key, value);
        return this;
    }

    /**
     * Adds a file post parameter, sent with the content of the file.
     *
     * @param key parameter name
     * @param value file to send
     */
    public RequestParameters addPostFile(String key, File value) {
        // The File is stored as-is; buildFormBody reads its content only when the request body is
        // built.
        postInfos.put(key, value);
        return this;
    }


    @Override
    public String toString() {
        return "Parameter{"
                + "mPostInfos="
                + postInfos
                + ", mHeaderInfos="
                + headerInfos
                + '}';
    }

    @Override
    public HashMap asMap() {
        // Only the body parameters are exposed, so headerInfos never reaches the form body.
        return postInfos;
    }
}
