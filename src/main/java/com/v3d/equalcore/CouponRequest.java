/*
 * Posts a coupon request through the AbstractWebService base under the "coupon" service name.
 * Callers fill a CouponRequestBuilder with a code and extra parameters, then call send. send
 * writes the current dqaId into that same builder before posting, so the caller's builder is
 * changed by the call, and returns the response wrapper.
 */
package com.v3d.equalcore;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.net.URL;

/**
 * Simple coupon mobile web service
 */
public class CouponRequest extends AbstractWebService {

    public CouponRequest(@NonNull URL hostUrl, @NonNull SdkConfig sdkConfig, @NonNull AgentInfo agentInfo) {
        super("coupon", hostUrl, sdkConfig, agentInfo);
    }

    @NonNull
    public ResponseWrapper send(@NonNull CouponRequestBuilder couponRequestBuilder) throws IOException {
        // Set the dqa Id
        couponRequestBuilder.setDqaId(errorHandler.buildCurrentInfo().getDqaId());
        return executePost(couponRequestBuilder);
    }

    /**
     * Coupon request builder
     */
    public static class CouponRequestBuilder extends RequestParameters {

        public CouponRequestBuilder setCode(@NonNull String code) {
            return setParameter("code", code);
        }

        public CouponRequestBuilder setParameter(@NonNull String key, @NonNull String value) {
            // The cast holds only while addPostParam returns this builder itself; any other
            // returned type would throw ClassCastException here.
            return (CouponRequestBuilder) super.addPostParam(key, value);
        }

        @NonNull
        public CouponRequestBuilder setDqaId(@NonNull String sessionId) {
            return setParameter("dqaId", sessionId);
        }

        @NonNull
        public CouponRequestBuilder setValidatedOnDqa(long validatedOnDqa) {
            // The long is sent as its decimal text, for example 42 becomes "42".
            return setParameter("validatedOnDqa", String.valueOf(validatedOnDqa));
        }

    }
}
