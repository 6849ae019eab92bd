/*
 * Uploads a trace file as a multipart form to the trace web service. Callers fill a
 * TraceUploadBuilder with application, version and file, then upload adds device, platform and
 * server fields and posts them through the base class. buildFormBody turns the collected
 * parameters into form parts.
 */
package com.v3d.equalcore;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

public class TraceUploadRequest extends AbstractWebService {
    public static final MediaType ZIP_MEDIA_TYPE = MediaType.parse("application/zip");

    /**
     * Makes no change to the client builder.
     */
    @Override // com.v3d.equalcore.AbstractWebService
    public void customizeBuilder(OkHttpClient.Builder builder) {
    }

    @Override // com.v3d.equalcore.AbstractWebService
    public RequestBody buildFormBody(MapSupplier mapSupplier) {
        MultipartBody.Builder type = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // String values become text parts; File values become file parts named after the file with
        // the zip media type; values of any other type are left out of the body.
        for (Map.Entry entry : (Set<Map.Entry>) mapSupplier.asMap().entrySet()) {
            Object value = entry.getValue();
            if (value instanceof String) {
                type.addFormDataPart((String) entry.getKey(), String.valueOf(value));
            } else if (value instanceof File) {
                File file = (File) value;
                type.addFormDataPart((String) entry.getKey(), file.getName(), RequestBody.create(file, ZIP_MEDIA_TYPE));
            }
        }
        return type.build();
    }

    public TraceUploadRequest(URL url, SdkConfig sdkConfig, AgentInfo agentInfo, URL serverUrl) {
        super("trace", url, 60L, sdkConfig, agentInfo);
        // A non-null serverUrl replaces the endpoint set by the base class and is also sent as the
        // "server" field.
        if (serverUrl != null) {
            this.endpointUrl = serverUrl.toString();
        }
    }

    public ResponseWrapper upload(TraceUploadBuilder traceUploadBuilder) throws IOException {
        // device is read from the error handler's current info at upload time, not when the
        // builder is filled.
        traceUploadBuilder.addPostParam("device", this.errorHandler.buildCurrentInfo().getDqaId());
        traceUploadBuilder.addPostParam("platform", "android");
        traceUploadBuilder.addPostParam("server", this.endpointUrl);
        return executePost(traceUploadBuilder);
    }

    public static class TraceUploadBuilder extends RequestParameters {
        /**
         * These casts require addPostParam and addPostFile to return this same builder.
         */
        public TraceUploadBuilder setApplication(String str) {
            return (TraceUploadBuilder) addPostParam("application", str);
        }

        public TraceUploadBuilder setVersion(String str) {
            return (TraceUploadBuilder) addPostParam("version", str);
        }

        public TraceUploadBuilder setFile(File file) {
            return (TraceUploadBuilder) addPostFile("file", file);
        }
    }
}
