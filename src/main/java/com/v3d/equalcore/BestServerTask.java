/*
 * Probes one server by opening a socket straight to a given IP address, sending a bare HTTP/1.1
 * GET for the URL and reporting the outcome to a listener. run delegates to execute, which calls
 * openSocket, then sendRequestAndReadStatus to read only the response headers, then handleStatus
 * to turn the status code into a success or failure callback. Every exception path in execute ends
 * in onServerFailure. The socket is kept in a field so that cancel, called from another thread,
 * can close it and swap in a listener that ignores callbacks.
 */
package com.v3d.equalcore;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.scenario.step.shooter.bestserver.sockets.exceptions.ServerSocketException;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.SSLSocketFactory;

public class BestServerTask implements Runnable {
    /**
     * Listener that drops both callbacks; cancel installs it so a probe still running after
     * cancellation reports nothing.
     */
    public static final BestServerListener NO_OP_LISTENER = new BestServerListener() {
        @Override
        public void onServerResponse(URL url, long ms) {
        }

        @Override
        public void onServerFailure(URL url, ServerSocketException e) {
        }
    };
    /**
     * Set by execute and closed both by execute's finally block and by cancel; null until
     * openSocket succeeds.
     */
    public Socket socket;
    public BestServerListener listener;
    public final URL url;
    public final InetAddress address;

    public BestServerTask(InetAddress address, URL url, BestServerListener bestServerListener) {
        this.listener = bestServerListener;
        this.url = url;
        this.address = address;
    }

    /**
     * Writes the request, then reads the reply one byte at a time until the blank line that ends
     * the headers or the end of the stream. Returns the status code, or -1 when no collected line
     * starts with HTTP. I/O errors and an unparsable status become a ServerSocketException with
     * code 1.
     */
    public final Integer sendRequestAndReadStatus(Socket socket, URL url, OutputStream out) throws ServerSocketException {
        int headerLength;
        // The query string is added only when present. HTTP/1.1 requires a Host header; it carries
        // the URL's host even though the socket is connected to the fixed address.
        String request = url.getQuery() != null ? "GET " + url.getPath() + "?" + url.getQuery() + " HTTP/1.1\r\nHost: " + url.getHost() + "\r\n\r\n" : "GET " + url.getPath() + " HTTP/1.1\r\nHost: " + url.getHost() + "\r\n\r\n";
        EQLog.v("V3D-BEST-SERVER", "url:" + request);
        boolean isFirstLine = true;
        try {
            out.write(request.getBytes(StandardCharsets.UTF_8));
            out.flush();
            HashMap<String, String> headers = new HashMap<>();
            // A one-byte buffer means nothing past the end of the header block is read from the
            // stream.
            byte[] readBuffer = new byte[1];
            StringBuilder buffer = new StringBuilder();
            List<String> headerLines = new ArrayList<>();
            boolean isToSkip = false;
            while (true) {
                int count = socket.getInputStream().read(readBuffer, 0, readBuffer.length);
                if (count != -1) {
                    String c = new String(readBuffer, StandardCharsets.UTF_8);
                    if (isFirstLine) {
                        isFirstLine = false;
                    }
                    // A new line starts after a completed header line
                    if (isToSkip && !"\r".equals(c)) {
                        buffer = new StringBuilder();
                    }
                    if (count == 0) {
                        if (socket.getInputStream().read(readBuffer, 0, readBuffer.length) >= 0) {
                            buffer.append(c);
                            isToSkip = false;
                            continue;
                        }
                    } else {
                        buffer.append(c);
                        // Line ends are tested only once the buffer holds more than four
                        // characters, since the test takes its last four.
                        if (buffer.length() <= 4) {
                            isToSkip = false;
                            continue;
                        }
                        String bufferStr = buffer.toString();
                        String endLine = bufferStr.substring(bufferStr.length() - 4);
                        // For a buffer ending in "...OK\r\n", the last two characters are CRLF, so
                        // the line is stored and the next character other than '\r' starts a new
                        // buffer. A '\r' instead keeps the buffer, so a following '\n' completes
                        // "\r\n\r\n" and ends the read.
                        if (!"\r\n\r\n".equals(endLine)) {
                            if ("\r\n".equals(endLine.substring(2))) {
                                headerLines.add(buffer.toString());
                                isToSkip = true;
                            } else {
                                isToSkip = false;
                            }
                            continue;
                        }
                    }
                }
                // End of headers or of stream: parse the collected lines
                int statusCode = -1;
                Iterator<String> it = headerLines.iterator();
                boolean isFirstHeaders = true;
                while (it.hasNext()) {
                    String line = it.next();
                    if (line.startsWith("HTTP")) {
                        // With a status line such as "HTTP/1.1 200 OK", characters 9 to 11 give
                        // "200"; a non-numeric slice throws NumberFormatException, which is caught
                        // below.
                        statusCode = Integer.parseInt(line.substring(9, 12));
                    }
                    // The first stored line is the status line and is not parsed as a header.
                    // Every later line must contain a colon or the whole read fails with
                    // IOException; header names are stored trimmed and lower-cased.
                    if (!isFirstHeaders) {
                        headerLength = line.indexOf(":");
                        if (headerLength < 0) {
                            throw new IOException("Unable to parse header: " + line);
                        }
                        headers.put(line.substring(0, headerLength).trim().toLowerCase(Locale.getDefault()), line.substring(headerLength + 1).trim());
                    } else {
                        isFirstHeaders = false;
                    }
                }
                if (headers.get("content-length") != null) {
                    return Integer.valueOf(statusCode);
                }
                return Integer.valueOf(statusCode);
            }
        } catch (IOException | NumberFormatException e) {
            throw new ServerSocketException(1, e.getMessage(), (Throwable) null);
        }
    }

    public void execute() {
        try {
            this.socket = openSocket(this.url);
            OutputStream out = this.socket.getOutputStream();
            // Taken after the socket is connected and just before the request is written; this
            // timestamp is what the success callback receives.
            long timeRequestSent = System.currentTimeMillis();
            handleStatus(sendRequestAndReadStatus(this.socket, this.url, out).intValue(), timeRequestSent);
        } catch (ServerSocketException e) {
            this.listener.onServerFailure(this.url, e);
        } catch (IOException e) {
            this.listener.onServerFailure(this.url, new ServerSocketException(1, e.getMessage(), (Throwable) null));
        } finally {
            try {
                if (this.socket != null) {
                    this.socket.close();
                }
            } catch (IOException e) {
                EQLog.w("V3D-BEST-SERVER", "Exception throw when close the socket " + e);
            }
        }
    }

    public void handleStatus(int statusCode, long timeRequestSent) {
        // 200 counts as success. 503 is reported with code 2 as a busy server. Any other value,
        // including -1 from an unreadable status, fails with code 1. Both failures carry the
        // status code.
        if (statusCode == 200) {
            this.listener.onServerResponse(this.url, timeRequestSent);
        } else if (statusCode == 503) {
            this.listener.onServerFailure(this.url, new ServerSocketException(2, "Server is busy", (Throwable) null, statusCode));
        } else {
            this.listener.onServerFailure(this.url, new ServerSocketException(1, "Http setup failed", (Throwable) null, statusCode));
        }
    }

    @Override
    public void run() {
        execute();
    }

    /**
     * Connection failures are wrapped with code 3, which keeps them apart from the code 1 used for
     * request and response errors.
     */
    public final Socket openSocket(URL url) throws ServerSocketException {
        EQLog.v("V3D-BEST-SERVER", "performConnection() : " + url);
        String scheme = url.getProtocol();
        int port = url.getPort();
        try {
            // https uses the platform's default TLS socket factory. The socket is created
            // unconnected so that connect can be given a timeout.
            Socket socket = scheme.equalsIgnoreCase("https") ? SSLSocketFactory.getDefault().createSocket() : new Socket();
            // -1 means the URL names no port, so the scheme's default is used: 443 for https, 80
            // otherwise.
            if (port == -1) {
                if (scheme.equalsIgnoreCase("https")) {
                    port = 443;
                } else {
                    port = 80;
                }
            }
            EQLog.v("V3D-BEST-SERVER", "Start Socket with: " + scheme + "://" + this.address.getHostAddress() + ":" + port);
            // Connects to the stored address rather than resolving the URL's host, with a
            // ten-second connect timeout. The read timeout set next makes a silent server raise an
            // IOException after ten seconds instead of blocking the read forever.
            socket.connect(new InetSocketAddress(this.address, port), 10000);
            socket.setSoTimeout(10000);
            return socket;
        } catch (IOException e) {
            throw new ServerSocketException(3, e.getMessage(), (Throwable) null);
        }
    }

    /**
     * The listener is replaced before the socket is closed, so the exception a blocked read then
     * raises inside execute reaches only the no-op listener.
     */
    public void cancel() {
        this.listener = NO_OP_LISTENER;
        try {
            if (this.socket != null) {
                this.socket.close();
            }
        } catch (IOException e) {
            EQLog.w("V3D-BEST-SERVER", "Exception throw when close the socket " + e);
        }
    }
}
