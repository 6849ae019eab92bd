/*
 * Sends a KPI file and its metadata as a POST to the web service registered under "kpi". Callers
 * fill a KpiUploadBuilder with the file and its string parameters, then call upload. Upload adds
 * the current dqaId and executes the request through the parent class. The HTTP client builder
 * keeps the parent's settings.
 */
package com.v3d.equalcore;

import java.io.File;
import java.io.IOException;
import java.net.URL;

import okhttp3.OkHttpClient;

public class KpiUploadRequest extends AbstractWebService{

    public KpiUploadRequest(URL url, SdkConfig sdkConfig, AgentInfo agentInfo) {
        super("kpi", url, sdkConfig, agentInfo);

    }

    /**
     * Upload a kpi file
     * @param requestParameters request parameters
     * @return response wrapper
     */
    public ResponseWrapper upload(KpiUploadBuilder requestParameters) throws IOException {
        // The dqaId is taken from the error handler's current info just before posting, so callers
        // need not set it themselves.
        requestParameters.setDqaId(errorHandler.buildCurrentInfo().getDqaId());
        return executePost(requestParameters);
    }

    @Override
    public void customizeBuilder(OkHttpClient.Builder httpClientBuilder){
        //No custom redirection policy or error handling
    }

    public static class KpiUploadBuilder extends RequestParameters{

        public KpiUploadBuilder setData(File file) {
            // The cast relies on addPostFile returning this builder, which lets the setters chain.
            return (KpiUploadBuilder) addPostFile("data", file);
        }
        public KpiUploadBuilder setFormat(String value) {
            return setParam("format", value);
        }
        public KpiUploadBuilder setHash(String value) {
            return setParam("hash", value);
        }
        public KpiUploadBuilder setIv(String value) {
            return setParam("iv", value);
        }
        public KpiUploadBuilder setKpiName(String value) {
            return setParam("kpiName", value);
        }
        public KpiUploadBuilder setDqaId(String value) {
            return setParam("dqaId", value);
        }
        public KpiUploadBuilder setSize(long value) {
            // The size is sent as its decimal string; for example, 2048 becomes "2048".
            return setParam("size", String.valueOf(value));
        }

        /**
         * Every string setter goes through this method, so each one returns the builder typed as
         * KpiUploadBuilder for chaining.
         */
        public KpiUploadBuilder setParam(String name, String value){
            return (KpiUploadBuilder) super.addPostParam(name, value);
        }

    }

}
