package com.orange.utils;

import com.android.volley.toolbox.HurlStack;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.SSLSocketFactory;

/**
 * The app's HTTP stack for the backend calls: Volley's HurlStack with the app's socket factory,
 * and no HTTP cache, so that account data is always read from the server.
 */
public class MMHurlStackR1 extends HurlStack {

    public MMHurlStackR1(UrlRewriter urlRewriter, SSLSocketFactory sslSocketFactory) {
        super(urlRewriter, sslSocketFactory);
    }

    @Override
    protected HttpURLConnection createConnection(URL url) throws IOException {
        HttpURLConnection connection = super.createConnection(url);
        // Set on each connection after HurlStack builds it, so no response is cached, whatever the
        // response headers allow.
        connection.setUseCaches(false);
        return connection;
    }
}
