/*
 * Handles one connection on its own thread. It reads the first line, parses its query into
 * parameters, then builds a shooter or scoring operation from them and leaves the answer to its
 * callback. Every outcome ends in reply, which writes one plain-text HTTP response, closes the
 * socket and hands this handler to the listener, so a reply also ends the handler. Early failures
 * reply 400 or 404 directly; later the operation's error callback supplies the code and message.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.v3d.android.library.core.anonymous.KpiAnonymousFilter;
import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.AniteConfigFactory;
import com.v3d.equalcore.ErrorCallback;
import com.v3d.equalcore.KpiProviderHost;
import com.v3d.equalcore.ManagerRegistry;
import com.v3d.equalcore.ProbeConfiguration;
import com.v3d.equalcore.AniteOperation;
import com.v3d.equalcore.ResultItemListener;
import com.v3d.equalcore.internal.anite.client.operation.shooter.AniteOperationScoring;
import com.v3d.equalcore.internal.anite.client.operation.shooter.AniteOperationShooter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Serves one client of the Anite server: reads its request, an HTTP request line such as
 * "GET /?type=shooter&host=10.0.0.1&port=8080&... HTTP/1.1" (or the bare query), runs the shooter
 * or scoring test it names and answers with the operation's code and message (200 and the test
 * session id, 404 for a missing field, 500 for a failed test), then tells the server it is done.
 */
public class ClientHandler implements ResultItem, ErrorCallback {

    private static final String TAG = "ANITE-SERVER";

    public final Context context;
    public final ManagerRegistry registry;
    public final KpiProviderHost provider;
    public final KpiAnonymousFilter anonymousFilter;
    public final List handlers;
    public final Looper looper;
    /**
     * The connection reply writes to; once it is closed, later replies return at once.
     */
    public final Socket socket;
    public final ProbeConfiguration configuration;
    public final ResultItemListener<ClientHandler> listener;

    // Kept until the operation answers, since its handler only holds weak references.
    public AniteOperation operation;

    public ClientHandler(Context context, ManagerRegistry registry, KpiProviderHost provider, KpiAnonymousFilter anonymousFilter,
                         List handlers, Looper looper, Socket socket, ProbeConfiguration configuration,
                         ResultItemListener<ClientHandler> listener) {
        this.context = context;
        this.registry = registry;
        this.provider = provider;
        this.anonymousFilter = anonymousFilter;
        this.handlers = handlers;
        this.looper = looper;
        this.socket = socket;
        this.configuration = configuration;
        this.listener = listener;
    }

    public void start(final Socket clientSocket) {
        // Reading and setup run on a new thread named with the start time, so the caller is not
        // blocked by the socket read.
        new Thread(() -> handle(clientSocket), "THREAD_AniteClient_" + System.currentTimeMillis()).start();
    }

    private void handle(Socket clientSocket) {
        HashMap<String, String> parameters;
        try {
            // Only the first line is read; headers and body are ignored.
            BufferedReader reader = new BufferedReader(new InputStreamReader(clientSocket.getInputStream(), StandardCharsets.UTF_8));
            String requestLine = reader.readLine();
            // A connection closed before any line arrives gets 400.
            if (requestLine == null) {
                reply(400, "Empty request");
                return;
            }
            parameters = parseParameters(requestLine);
        } catch (IOException | IllegalArgumentException e) {
            EQLog.w(TAG, "Failed to read request: " + e);
            reply(400, "Unreadable request");
            return;
        }
        EQLog.i(TAG, "Client request " + parameters);

        // A missing type gives null. equalsIgnoreCase treats that as no match, so the request ends
        // in 404 with "Unknown operation null".
        String type = parameters.get("type");
        AniteConfigFactory factory = new AniteConfigFactory();
        try {
            // Matching ignores case: type=Shooter picks the shooter operation.
            if ("shooter".equalsIgnoreCase(type)) {
                operation = new AniteOperationShooter(context, factory.createShooterConfig(configuration, parameters),
                        registry, provider, anonymousFilter, handlers, looper);
            } else if ("scoring".equalsIgnoreCase(type)) {
                operation = new AniteOperationScoring(context, factory.createScoringConfig(configuration, parameters),
                        registry, provider, anonymousFilter, handlers, looper);
            } else {
                reply(404, "Unknown operation " + type);
                return;
            }
        } catch (MalformedURLException e) {
            reply(400, "Invalid host: " + e.getMessage());
            return;
        }
        // No reply is sent here; the connection stays open until the operation calls back.
        operation.onResult(this);
    }

    /**
     * Takes the query of an HTTP request line, or the whole line when it is not one; pairs without
     * "=" get an empty value and a repeated key keeps its last value.
     */
    public final HashMap<String, String> parseParameters(String requestLine) throws UnsupportedEncodingException {
        // Example: "GET /?type=scoring&x HTTP/1.1" has three words and an HTTP/ third word, so the
        // query is "/?type=scoring&x". That becomes "type=scoring&x" after the '?', giving
        // type=scoring and x with an empty value.
        String query = requestLine.trim();
        String[] words = query.split(" ");
        // Only a line of exactly three words counts as a request line. A bare query containing
        // spaces, or a line with doubled spaces, is parsed whole.
        if (words.length == 3 && words[2].toUpperCase(Locale.ENGLISH).startsWith("HTTP/")) {
            query = words[1];
        }
        // Everything up to the first '?' is dropped; a query without '?' is used as it is.
        int start = query.indexOf('?');
        if (start >= 0) {
            query = query.substring(start + 1);
        }
        HashMap<String, String> parameters = new HashMap<>();
        for (String pair : query.split("&")) {
            // Empty pieces from "&&" or a trailing '&' are skipped.
            if (pair.isEmpty()) {
                continue;
            }
            // Splits at the first '=', so a value may contain '=': "a=b=c" gives key a and value
            // "b=c".
            int equal = pair.indexOf('=');
            String key = equal >= 0 ? pair.substring(0, equal) : pair;
            String value = equal >= 0 ? pair.substring(equal + 1) : "";
            // Decoding happens after splitting, so an encoded %26 or %3D inside a value does not
            // split pairs; '+' also decodes to a space.
            parameters.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return parameters;
    }

    @Override
    public void onError(AniteOperation resultCallback, int errorType, String errorMessage) {
        // The operation's error type is used directly as the HTTP status code.
        reply(errorType, errorMessage);
    }

    /**
     * Synchronized so concurrent callbacks cannot interleave two responses; with the isClosed
     * check, only the first reply writes.
     */
    private synchronized void reply(int code, String message) {
        if (socket.isClosed()) {
            return;
        }
        String body = message != null ? message : "";
        // Content-Length counts UTF-8 bytes, not characters, so a non-ASCII message still gets the
        // right length.
        byte[] content = body.getBytes(StandardCharsets.UTF_8);
        // Every code other than 200 gets the reason phrase "Error".
        String header = "HTTP/1.1 " + code + " " + (code == 200 ? "OK" : "Error") + "\r\n"
                + "Content-Type: text/plain; charset=utf-8\r\n"
                + "Content-Length: " + content.length + "\r\n"
                + "Connection: close\r\n\r\n";
        try {
            OutputStream out = socket.getOutputStream();
            out.write(header.getBytes(StandardCharsets.UTF_8));
            out.write(content);
            out.flush();
        } catch (IOException e) {
            EQLog.w(TAG, "Failed to answer client: " + e);
        } finally {
            // The socket is closed and the listener told even when writing fails, so each handler
            // ends after its first reply.
            try {
                socket.close();
            } catch (IOException ignored) {
                // ignored
            }
            listener.onResult(this);
        }
    }
}
