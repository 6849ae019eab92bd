/*
 * Runs the upload side of a socket HTTP measurement. sendRequest writes a POST header whose
 * Content-Length is the given size, transferBody streams that many random bytes in
 * networkGeneration-sized chunks, and readResponse parses the server's reply. The timestamps
 * httpSetupEndTime, transferEndTime and responseStartTime, along with transferredBytes and the
 * transferDone flag, are superclass fields shared across these steps. getGenerationCode returns
 * 8192 bytes for 2G and 262144 otherwise. EQualOneVolume or EQualOneDelay header values in the
 * reply become the KPI termination code.
 */
package com.v3d.equalcore.internal.scenario.step.http.socket;

import android.text.TextUtils;

import com.v3d.equalcore.HttpKpiListener;
import com.v3d.equalcore.HttpUtils;
import com.v3d.equalcore.KpiProviderHost;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkDetailedGeneration;
import com.v3d.equalcore.internal.configuration.model.scenario.step.http.HttpStepDetailConfig;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * This class is used to manage the HTTP UPLOAD call with sockets
 */

public class HttpUploadTask extends EQSocketHttpTask {

    public HttpUploadTask(int taskId, HttpStepDetailConfig config, boolean isPauseEnable, String host, HttpKpiListener httpListener, long readTimeout, KpiProviderHost kpiProviderBridge) {
        super(taskId, host, httpListener, config, isPauseEnable, readTimeout, kpiProviderBridge);
    }


    @Override
    public long sendRequest(Socket socket, URL url, long contentSize, OutputStream outputStream) throws EQSocketHttpException {

        try {
            // Generate the body of the HTTP Request
            StringBuilder bodyBuilder = new StringBuilder();
            bodyBuilder.append("Content-Disposition: form-data; name=\"uploadedfile\";filename=\"mysla.file\"");
            bodyBuilder.append("\r\n");
            bodyBuilder.append("\r\n");
            bodyBuilder.append("\r\n");
            String bodyRequest = bodyBuilder.toString();

            // Generate the Header of the HTTP Request
            StringBuilder httpRequestBuilder = new StringBuilder();
            // The query string, when present, is kept after the path in the request line.
            httpRequestBuilder.append(url.getQuery() != null ? "POST " + url.getPath() + "?" + url.getQuery() + " HTTP/1.1" : "POST " + url.getPath() + " HTTP/1.1");
            httpRequestBuilder.append("\r\n");
            httpRequestBuilder.append("Host: ");
            httpRequestBuilder.append(url.getHost());
            httpRequestBuilder.append(":");
            // The Host header always names a port, using HttpUtils.getPortOrDefault for URLs
            // without an explicit one.
            httpRequestBuilder.append(HttpUtils.getPortOrDefault(url));
            httpRequestBuilder.append("\r\n");

            // The announced length is contentSize alone; transferBody writes exactly contentSize
            // random bytes as the counted body.
            httpRequestBuilder.append("Content-Length: " + contentSize);
            httpRequestBuilder.append("\r\n");

            httpRequestBuilder.append("Content-Type: application/octet-stream;");
            httpRequestBuilder.append("\r\n");

            httpRequestBuilder.append(bodyRequest);
            String httpRequest = httpRequestBuilder.toString();

            // The header block is encoded as UTF-8 and flushed before any body byte, and the setup
            // phase is marked finished once it is written.
            outputStream.write(httpRequest.getBytes("UTF-8"));
            outputStream.flush();

            httpSetupEndTime = System.currentTimeMillis();
            state = State.TRANSFERING;
            if (listener != null) {
                listener.onFailed(taskId);
            }

        } catch (IOException e) {
            // If transferDone is already set, a write failure is ignored and contentSize is still
            // returned.
            if (!transferDone) {
                throw new EQSocketHttpException(EQSocketHttpException.ExtendedCode.TRANSFER_FAILED, e);
            }
        }
        return contentSize;
    }

    @Override
    public long transferBody(Socket socket, long contentSize, OutputStream outputStream) throws EQSocketHttpException {
        // Reset so that the catch below treats a write failure in this transfer as
        // TRANSFER_FAILED.
        transferDone = false;
        Random random = new Random();

        try {
            networkGeneration = (int) Math.min(contentSize, networkGeneration); // the write size is limited by 'networkGeneration'
            // A contentSize of 0 gives an empty buffer and skips the loop; networkGeneration keeps
            // its reduced value after the method returns.
            byte[] body = new byte[networkGeneration];

            transferredBytes = 0L;

            while (transferredBytes < contentSize) {
                // The buffer is refilled with fresh random bytes before each chunk.
                random.nextBytes(body);

                // Example: contentSize 300000 with a 262144-byte chunk writes 262144 bytes, then
                // the remaining 37856, ending exactly at contentSize.
                if (networkGeneration > contentSize - transferredBytes) {
                    outputStream.write(body, 0, (int) (contentSize - transferredBytes));
                    transferredBytes += contentSize - transferredBytes;

                } else {
                    outputStream.write(body, 0, networkGeneration);

                    transferredBytes += networkGeneration;
                }

            }

            // Two CRLF pairs follow the body and are not counted in transferredBytes.
            outputStream.write(("\r\n" + "\r\n").getBytes("UTF-8"));
            outputStream.flush();

            return transferredBytes;
        } catch (IOException e) {
            // The end time is stamped here only on failure; on success readResponse sets it when
            // the status line arrives.
            transferEndTime = System.currentTimeMillis();
            if (!transferDone) {
                throw new EQSocketHttpException(EQSocketHttpException.ExtendedCode.TRANSFER_FAILED, e);
            }
            return transferredBytes;
        }
    }

    @Override
    public void readResponse(Socket socket, BufferedReader bufferedReader) throws EQSocketHttpException {
        try {
            Map<String, String> headers = new HashMap<>();
            int i = 0;

            while (true) {
                // Lines are read until an empty line or end of stream; the first is the status
                // line.
                String headerString = bufferedReader.readLine();

                if (headerString == null || TextUtils.isEmpty(headerString)) {
                    break;
                } else {
                    if (i == 0) {
                        // transferEndTime is taken when the status line arrives, so the upload
                        // time includes the wait for the server's reply.
                        transferEndTime = System.currentTimeMillis();
                        // Get the return code
                        if (!headerString.contains("200")) {
                            throw new IOException("Error HTTP : " + headerString);
                        }

                    } else {
                        int sep = headerString.indexOf(":");
                        if (sep < 0) {
                            throw new IOException("Unable to parse header: " + headerString);
                        }
                        // Unlike the download parser, header names keep their case, so the checks
                        // below match only the exact spelling sent by the server.
                        String key = headerString.substring(0, sep).trim();
                        String value = headerString.substring(sep + 1).trim();
                        headers.put(key, value);
                    }
                    i++;
                }
            }
            // With no line at all this throws EQSocketHttpException directly; it is not an
            // IOException, so the catch below does not apply and transferDone cannot suppress it.
            if (i == 0) {
                throw new EQSocketHttpException(EQSocketHttpException.ExtendedCode.TRANSFER_FAILED, new IOException("No server response"));
            }

            // Only when there is '200' (EQUALONE_DELAY or EQUALONE_VOLUME)
            responseStartTime = System.currentTimeMillis();

            // Example: headers EQualOneVolume: 12 and EQualOneDelay: 30 give either
            // "ApplicationVolume : 12 | Delay: 30" or "Delay : 30 | ApplicationVolume : 12",
            // because the order follows HashMap iteration, not arrival order.
            String text = null;
            for (String key : headers.keySet()) {
                if (key.contains("EQualOneVolume")) {
                    if (text == null) {
                        text = "ApplicationVolume : " + headers.get(key);
                    } else {
                        text = text + " | ApplicationVolume : " + headers.get(key);
                    }
                } else if (key.contains("EQualOneDelay")) {
                    if (text == null) {
                        text = "Delay : " + headers.get(key);
                    } else {
                        text = text + " | Delay: " + headers.get(key);
                    }
                }

            }
            if (text != null) {
                kpiPart.setTerminaisonCode(text);
            }
        } catch (IOException e) {
            // If transferDone is set, parse errors, including a non-200 status, are ignored.
            if (!transferDone) {
                throw new EQSocketHttpException(EQSocketHttpException.ExtendedCode.TRANSFER_FAILED, e);
            }
        }
    }

    @Override
    public int getGenerationCode(EQNetworkDetailedGeneration detailedGeneration) {
        // NORM_2G and NORM_2GP use 8192-byte chunks; every other generation uses 262144.
        switch (detailedGeneration) {
            case NORM_2G:
            case NORM_2GP:
                return 8192;
            default:
                return 262144;
        }
    }
}
