/*
 * Sends GET requests and form-encoded POST requests to a single endpoint, built from the base URL,
 * "/ws/6/" and a resource name. The constructor builds one OkHttpClient in a fixed order. First,
 * createClientBuilder adds certificate pinning for the configured host. Next, the timeouts are
 * set, and trustAllCertificates runs only when the config asks for it. customizeBuilder runs last,
 * so a subclass sees every earlier setting and can change it. executeGet and executePost block on
 * their call and wrap the response. isRunning and stop act on that one client's dispatcher, so
 * they cover requests made from any thread.
 */
package com.v3d.equalcore;

import android.annotation.SuppressLint;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.exception.EQFunctionalException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URL;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.CertificatePinner;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Abstract web services. */
public abstract class AbstractWebService implements Stoppable {

    private static final String TAG_LOGGER = "V3D-EQ-HTTP-UTILS";

    /**
     * Built once in the constructor and used by every request, so its dispatcher sees every
     * running call of this service.
     */
    public final OkHttpClient client;

    /** Server base URL. */
    public final URL baseUrl;

    /**
     * For a resource "kpi", this is the base URL's text followed by "/ws/6/kpi". The field is not
     * final, so it can be changed after construction, and each later request reads the current
     * value.
     */
    public String endpointUrl;

    /* See {@link SdkConfig}. */
    public final SdkConfig config;

    /**
     * Source of the agent info that each request turns into its User-Agent header.
     */
    protected final AgentInfo errorHandler;

    /**
     * Abstract web service.
     *
     * @param resource internal resource
     * @param url server base URL
     * @param timeout read and write timeout in seconds
     * @param options {@link SdkConfig}
     * @param errorHandler {@link AgentInfo}
     */
    public AbstractWebService(
            String resource, URL url, long timeout, SdkConfig options, AgentInfo errorHandler) {

        baseUrl = url;
        this.errorHandler = errorHandler;
        // Joins strings through URL.toString(), so a base URL ending in "/" yields two slashes
        // before "ws".
        endpointUrl = baseUrl + "/ws/6/" + resource;
        config = options;

        // The connect timeout is fixed at 10 seconds, while the read and write timeouts use the
        // caller's value.
        OkHttpClient.Builder builder =
                createClientBuilder()
                        .connectTimeout(10, TimeUnit.SECONDS)
                        .readTimeout(timeout, TimeUnit.SECONDS)
                        .writeTimeout(timeout, TimeUnit.SECONDS);

        // Runs after createClientBuilder set the pinner, so it replaces the socket factory and
        // hostname verifier but keeps the pinning.
        if (options.isHiddenDisableCertificateValidation()) {
            trustAllCertificates(builder);
        }

        // Called last, so whatever a subclass sets here wins over every setting above.
        customizeBuilder(builder);

        client = builder.build();
    }

    /**
     * Web service.
     *
     * @param resource internal resource
     * @param url URL
     * @param options {@link SdkConfig}
     * @param errorHandler {@link AgentInfo}
     */
    public AbstractWebService(
            String resource, URL url, SdkConfig options, AgentInfo errorHandler) {
        // Default read and write timeout of 30 seconds.
        this(resource, url, 30, options, errorHandler);
    }

    /**
     * Whether a request of this web service is in progress.
     */
    @Override
    public boolean isRunning() {
        // OkHttp's dispatcher counts synchronous calls made with execute() as well as running
        // async calls, so a blocking executeGet or executePost on another thread makes this true.
        return client.dispatcher().runningCallsCount() > 0;
    }

    /**
     * Cancels the requests in progress.
     */
    @Override
    public void stop() {
        // Cancels every queued and running call of this client; a thread blocked in execute() then
        // gets an IOException.
        client.dispatcher().cancelAll();
    }

    /**
     * Empty hook for subclasses, run once from the base constructor before the client is built, so
     * subclass fields are not yet initialized when it runs.
     */
    public void customizeBuilder(OkHttpClient.Builder builder) {

    }

    /**
     * Reads config, which the constructor assigns before calling this; being final, every subclass
     * gets the same pinning step.
     */
    public final OkHttpClient.Builder createClientBuilder() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        applyBuilderOptions(builder);

        // Apply CertificatePinner
        try {
            // The pin is bound to the host of the config's base URL, which can differ from the url
            // given to the constructor.
            String[] certificatesHashContent = {config.getCertificatePin()};
            CertificatePinner certificatePinner = new CertificatePinner.Builder().add(config.getBaseUrl().getHost(),
                    certificatesHashContent).build();
            builder.certificatePinner(certificatePinner);
        } catch (EQFunctionalException cpe) {
            EQLog.e(TAG_LOGGER, cpe.getMessage());
        }
        return builder;
    }

    public final void applyBuilderOptions(OkHttpClient.Builder builder) {
    }

    /**
     * Blocking call; the User-Agent is rebuilt from the current agent info on each request.
     */
    public ResponseWrapper executeGet() throws IOException {

        Request request = new Request.Builder()
                .url(endpointUrl)
                .addHeader("User-Agent", UserAgentUtils.buildUserAgent(errorHandler.buildCurrentInfo()))
        .build();
        Call call = client.newCall(request);
        Response response = call.execute();
        return new ResponseWrapper(response);
    }

    /**
     * Blocking POST of the form built from parameter; a network failure or a cancel through stop()
     * throws IOException before any wrapper is made.
     */
    public ResponseWrapper executePost(MapSupplier parameter) throws IOException {

        EQLog.d(TAG_LOGGER, "Call " + endpointUrl + " with parameters " + parameter);

        Call call = client.newCall(buildRequest(parameter));
        Response response = call.execute();

        ResponseWrapper responseWrapper = new ResponseWrapper(response);

        EQLog.d(
                TAG_LOGGER,
                "Web service call with URL: "
                        + endpointUrl
                        + " HTTP response code: "
                        + responseWrapper.getStatusCode());

        return responseWrapper;
    }

    @SuppressLint({"TrustAllX509TrustManager", "BadHostnameVerifier"})
    public final void trustAllCertificates(OkHttpClient.Builder builder) {
        try {
            // A null KeyStore makes the factory use the platform's default trusted certificates.
            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            X509TrustManager platformTrustManager = null;
            for (TrustManager trustManager : trustManagerFactory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    platformTrustManager = (X509TrustManager) trustManager;
                    break;
                }
            }
            // Throwing here lands in the catch below, which leaves the builder's SSL settings as
            // they were.
            if (platformTrustManager == null) {
                throw new IllegalStateException("No X509TrustManager available");
            }
            final X509TrustManager defaultTrustManager = platformTrustManager;
            // The wrapper forwards each check and the accepted issuers to the platform manager, so
            // chains are validated as by the default manager.
            final X509TrustManager[] trustManagers =
                    new X509TrustManager[]{
                            new X509TrustManager() {

                                @Override
                                public void checkClientTrusted(X509Certificate[] chain, String authType)
                                        throws CertificateException {
                                    defaultTrustManager.checkClientTrusted(chain, authType);
                                }

                                @Override
                                public void checkServerTrusted(X509Certificate[] chain, String authType)
                                        throws CertificateException {
                                    defaultTrustManager.checkServerTrusted(chain, authType);
                                }

                                @Override
                                public X509Certificate[] getAcceptedIssuers() {
                                    return defaultTrustManager.getAcceptedIssuers();
                                }
                            }
                    };
            final SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustManagers, new SecureRandom());
            final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
            // OkHttp takes the trust manager together with the factory so it can clean certificate
            // chains for the pinner.
            builder.sslSocketFactory(sslSocketFactory, trustManagers[0]);
            // Host names are checked by the platform default verifier through trustAnyHost.
            builder.hostnameVerifier(AbstractWebService::trustAnyHost);
        } catch (Exception e) {
            // Failures before the two builder calls above leave the builder unchanged.
            EQLog.w(TAG_LOGGER, "Failed to init unsafe OkHttp client, use a safe client instead");
        }
    }

    /**
     * Returns the verdict of HttpsURLConnection's default hostname verifier for this host and
     * session.
     */
    public static boolean trustAnyHost(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }

    public URL getBaseUrl() {
        return baseUrl;
    }

    /**
     * Final, so every POST carries the same User-Agent header and form encoding.
     */
    public final Request buildRequest(MapSupplier parameter) {
        RequestBody formBody = buildFormBody(parameter);
        EQLog.i(TAG_LOGGER, "URL: " + endpointUrl + " Parameters: " + formBody.toString());

        return new Request.Builder()
                .url(endpointUrl)
                .addHeader("User-Agent", UserAgentUtils.buildUserAgent(errorHandler.buildCurrentInfo()))
                .post(formBody)
                .build();
    }

    @SuppressWarnings("unchecked")
    public RequestBody buildFormBody(MapSupplier parameter) {
        FormBody.Builder builder = new FormBody.Builder();

        StringBuilder sb = new StringBuilder();

        // The unchecked cast needs String keys; a key of another type fails with
        // ClassCastException when it is passed to the form builder.
        for (Map.Entry<String, Object> entry : (Set<Map.Entry<String, Object>>) parameter.asMap().entrySet()) {
            // String values are added unchanged, File values are sent as their content, and values
            // of any other type are skipped without notice.
            if (entry.getValue() instanceof String) {
                builder.add(entry.getKey(), String.valueOf(entry.getValue()));

                sb.append(entry.getKey()).append(": ").append(entry.getValue()).append("\n");

            } else {
                if (entry.getValue() instanceof File) {
                    final File file = (File) entry.getValue();
                    final StringBuilder valueBuilder = new StringBuilder();
                    // The file's bytes are decoded with the platform default charset into the form
                    // value.
                    try (FileInputStream in = new FileInputStream(file)) {

                        byte[] buffer = new byte[1024];
                        int len;

                        while ((len = in.read(buffer)) != -1) {
                            valueBuilder.append(new String(buffer, 0, len));
                        }
                    } catch (IOException e) {
                        // Ignored, the form body gets what was read so far.
                    } finally {
                        // Runs in finally, so a read error still sends the text read so far, and a
                        // missing file sends an empty value under its key.
                        sb.append(entry.getKey()).append(": ").append(valueBuilder.toString()).append("\n");

                        builder.add(entry.getKey(), valueBuilder.toString());
                    }
                }
            }
        }

        // Verbose log of every key and value sent, file contents included.
        EQLog.v(TAG_LOGGER, sb.toString());

        return builder.build();
    }
}
