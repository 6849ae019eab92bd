/*
 * Runs the download side of a socket HTTP measurement. sendRequest writes a bare GET with only a
 * Host header. It then reads the response header one byte at a time, checks the status line and
 * returns the expected body size. transferBody then reads and counts body bytes until that size is
 * reached or the stream ends. getGenerationCode sets the shared networkGeneration field to 262144,
 * and transferBody uses that field as its read chunk size. The timestamps httpSetupEndTime and
 * transferEndTime and the transferredBytes counter are superclass fields that these methods set.
 */
package com.v3d.equalcore.internal.scenario.step.http.socket;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.HttpKpiListener;
import com.v3d.equalcore.KpiProviderHost;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkDetailedGeneration;
import com.v3d.equalcore.internal.configuration.model.scenario.step.http.HttpStepDetailConfig;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class HttpDownloadTask extends EQSocketHttpTask {

    /**
     * Configured size from HttpStepDetailConfig; sendRequest multiplies it by 1000 to get the
     * expected body length when the response carries no Content-Length.
     */
    public long sizeBytes = 0L;

    public HttpDownloadTask(int taskId, HttpStepDetailConfig config, boolean isPauseEnable, String host, HttpKpiListener httpListener, long readTimeout, KpiProviderHost kpiProviderBridge) {
        super(taskId, host, httpListener, config, isPauseEnable, readTimeout, kpiProviderBridge);
        sizeBytes = config.getSize();
    }

    @Override
    public long sendRequest(Socket socket, URL url, long contentSize, OutputStream outputStream) throws EQSocketHttpException {

        String httpRequest;
        if (url.getQuery() != null) { // if there is a query, add it to the http request.
            httpRequest = "GET " + url.getPath() + "?" + url.getQuery() + " HTTP/1.1" + "\r\n" + "Host: " + url.getHost() + "\r\n\r\n";
        } else {
            httpRequest = "GET " + url.getPath() + " HTTP/1.1" + "\r\n" + "Host: " + url.getHost() + "\r\n\r\n";
        }

        EQLog.v("V3D-EQ-SCENARIO", "url:" + httpRequest);

        try {
            outputStream.write(httpRequest.getBytes());
            outputStream.flush();

            // Header names are stored lower-cased, so the content-length lookup below matches
            // whatever case the server used.
            Map<String, String> headers = new HashMap<>();
            // Reading one byte per call stops exactly after the blank line that ends the header,
            // so no body bytes are taken from the socket stream before transferBody reads it.
            byte[] buffReceive = new byte[1];
            int byteRead;
            // Collects the bytes of the current header line. It is replaced by a fresh builder
            // once a line has ended and the next byte is not \r, so a blank line leaves \r\n\r\n
            // at its end.
            StringBuilder endOfLine = new StringBuilder();
            List<String> header = new ArrayList<>();
            // Set when the last byte closed a header line with \r\n; the next byte uses it to
            // decide whether to start a new builder.
            boolean isBody = false;
            boolean firstHeaderLineReceived = true;

            while ((byteRead = socket.getInputStream().read(buffReceive, 0, 1)) != -1) {
                if (firstHeaderLineReceived) {
                    // The first byte received marks the end of the request setup and the start of
                    // the transfer phase.
                    httpSetupEndTime = System.currentTimeMillis();
                    state = State.TRANSFERING;
                    if (listener != null) {
                        listener.onFailed(taskId);
                    }
                    firstHeaderLineReceived = false;
                }

                // Each byte is decoded on its own with the platform default charset.
                String currentByte = new String(buffReceive);

                // if this is the first byte after a line, reset the attribute to get ready to build a new header (except if the current byte is \r)
                if (isBody && !"\r".equals(currentByte)) {
                    isBody = false;
                    endOfLine = new StringBuilder();
                }

                if (byteRead == 0) {
                    // Nothing read: go on only if the stream is not finished
                    if (socket.getInputStream().read(buffReceive, 0, 1) >= 0) {
                        endOfLine.append(currentByte);
                        isBody = false;
                    } else {
                        break;
                    }
                } else {
                    endOfLine.append(currentByte);

                    if (endOfLine.length() > 4) {
                        // Example: after "Content-Length: 5\r\n" the last two bytes are \r\n, so
                        // the line, CRLF included, is stored. If the next bytes are \r\n, the
                        // builder is kept because that next byte is \r, it ends with \r\n\r\n, and
                        // reading stops.
                        String last4 = endOfLine.substring(endOfLine.length() - 4);

                        // Header reading is finished
                        if ("\r\n\r\n".equals(last4)) {
                            break;

                            // start a new line
                        } else if ("\r\n".equals(last4.substring(2))) {
                            // Add the EOL
                            header.add(endOfLine.toString());
                            isBody = true;
                            // Still in the middle of a line
                        } else {
                            isBody = false;
                        }
                    } else {
                        isBody = false;
                    }
                }

            }

            // The first stored line is the status line and every later one must be name: value. If
            // the stream ends before any line, the list is empty, no status check runs, and the
            // fallback size is returned.
            int i = 0;

            for (String str : header) {
                if (i == 0) {
                    // Get the return code
                    if (!str.contains("200")) {
                        // Only the presence of 200 anywhere in the status line is checked; a line
                        // such as HTTP/1.1 404 Not Found ends up as HTTP_FAILED through the catch
                        // below.
                        throw new IOException("Error HTTP : " + str);
                    }
                } else {
                    int sep = str.indexOf(":");
                    if (sep < 0) {
                        throw new IOException("Unable to parse header: " + str);
                    }
                    String key = str.substring(0, sep).trim().toLowerCase(Locale.getDefault());
                    // trim() also strips the \r\n kept at the end of each stored line.
                    String value = str.substring(sep + 1).trim();
                    headers.put(key, value);
                }
                i++;
            }

            String stringContentLength = headers.get("content-length");

            // With no Content-Length and a configured size of 500, the expected body is 500 * 1000
            // = 500000 bytes. A non-numeric value throws NumberFormatException, which the catch
            // reports as HTTP_FAILED.
            if (stringContentLength != null) {
                contentSize = Long.parseLong(stringContentLength);
            } else {
                contentSize = sizeBytes * 1000L;
            }

        } catch (IOException | NumberFormatException e) {
            throw new EQSocketHttpException(EQSocketHttpException.ExtendedCode.HTTP_FAILED, e);
        }
        return contentSize;
    }

    @Override
    public long transferBody(Socket socket, long contentSize, OutputStream outputStream) throws EQSocketHttpException {
        try {
            transferredBytes = 0L;
            networkGeneration = (int) Math.min(contentSize, networkGeneration); // the read size is limited by 'networkGeneration'
            // Example: contentSize 600000 with a 262144 chunk reads at most 262144, 262144, then
            // 75712 bytes, since the chunk shrinks to the remaining size. The shrunken value stays
            // in the field after return. A contentSize of 0 gives an empty buffer, the first read
            // returns 0, and the loop ends.
            byte[] body = new byte[networkGeneration];

            InputStream stream = socket.getInputStream();
            int totalBytesReaded;
            boolean isCompleted;


            do {
                // A closed socket skips the read and leaves the count at 0, which ends the loop.
                isCompleted = socket.isClosed();
                totalBytesReaded = 0;

                if (!isCompleted) {
                    totalBytesReaded = stream.read(body, 0, networkGeneration); // totalRead =  number of bytes read, or -1 if the end of the stream has been reached.
                }


                if (totalBytesReaded > 0) {
                    transferredBytes += totalBytesReaded;
                    // the read size is adjusted to the remaining size to download
                    networkGeneration = (int) Math.min(networkGeneration, contentSize - transferredBytes);

                    // the remaining size is achieved: End of bandwidth computation and exit.
                    if (transferredBytes >= contentSize) {
                        break;
                    }
                }

            } while (totalBytesReaded > 0);
            // The loop also ends when read returns -1 at end of stream, so transferredBytes can be
            // smaller than contentSize.
            transferEndTime = System.currentTimeMillis();
            return transferredBytes;
        } catch (IOException e) {
            // If transferDone or headerDone is already set, the exception ends the transfer
            // instead of failing it: the end time is stamped and the bytes counted so far are
            // returned.
            if (!transferDone && !headerDone) {
                throw new EQSocketHttpException(EQSocketHttpException.ExtendedCode.TRANSFER_FAILED, e);
            } else {
                transferEndTime = System.currentTimeMillis();
                return transferredBytes;
            }
        }
    }

    @Override
    public void readResponse(Socket socket, BufferedReader bufferedReader) {
        // Nothing to do
    }

    @Override
    public int getGenerationCode(EQNetworkDetailedGeneration detailedGeneration) {
        networkGeneration = 262144;
        return 262144;
    }
}
