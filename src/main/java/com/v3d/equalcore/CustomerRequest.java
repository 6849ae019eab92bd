/*
 * HTTP client for the "customer" web service: request posts the parameters collected in a Builder,
 * and execute issues a plain GET. Builder turns each typed setter into a named POST parameter
 * through setParameter, returning itself as a Builder so calls can be chained.
 */
package com.v3d.equalcore;

import java.io.IOException;
import java.net.URL;

/**
 * This class defines a customer request
 */
public class CustomerRequest extends AbstractWebService {

    public CustomerRequest(URL url, SdkConfig sdkConfig, AgentInfo agentInfo) {
        super("customer", url, sdkConfig, agentInfo);
    }

    /**
     * @param data Data to use a HTTP request
     * @return the response
     */
    public ResponseWrapper request(Builder data) throws IOException {
        // Sends the Builder's parameters through executePost from AbstractWebService; an
        // IOException propagates to the caller.
        return executePost(data);
    }

    /**
     * @return the response
     */
    public ResponseWrapper execute() throws IOException {
        return executeGet();
    }

    public static class Builder extends RequestParameters {
        public Builder setParameter(String key, String value) {
            // addPostParam is inherited from RequestParameters, and the cast to Builder needs it
            // to return this same object. For example, new Builder().setOs("android").setToken(t)
            // keeps adding to one instance.
            return (Builder) super.addPostParam(key, value);
        }

        public Builder setOs(String os) {
            return setParameter("os", os);
        }

        public Builder setToken(String token) {
            return setParameter("token", token);
        }

        public Builder setOsVersion(String osVersion) {
            return setParameter("osVersion", osVersion);
        }

        public Builder setModel(String model) {
            return setParameter("model", model);
        }

        public Builder setManufacturer(String manufacturer) {
            return setParameter("manufacturer", manufacturer);
        }

        public Builder setCouponCode(String couponCode) {
            return setParameter("couponCode", couponCode);
        }

        public Builder setFolder(String folder) {
            return setParameter("folder", folder);
        }

        public Builder setMultiApp(String multiApp) {
            return setParameter("multiApp", multiApp);
        }

        public Builder setRebuiltToken(String rebuiltToken) {
            return setParameter("rebuiltToken", rebuiltToken);
        }
    }

}
