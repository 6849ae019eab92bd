package com.v3d.equalcore.internal.scenario.step.shooter.socket;

import android.util.Pair;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.ShooterCallback;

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

/**
 * Shooter socket for download use case.
 */
public class DownloadSocketTask extends ShooterSocketTask {

  /**
   * Target body size given to the constructor, also passed to the parent; prepareTransfer returns
   * it when no content-length header arrives.
   */
  public long expectedLength;

  public DownloadSocketTask(int socketNumber, long expectedLength, String mScoreURL, ShooterCallback mEQClientKPI) {
    super(socketNumber, mScoreURL, mEQClientKPI, expectedLength);
    this.expectedLength = expectedLength;
  }

  @Override
  public int readResponseCode(Socket socket, BufferedReader bufferedReader) {
    // The response code is taken from the headers in prepareTransfer, not read here
    return -1;
  }

  @Override
  public long getExpectedSize() {
    // Number of bytes transferred so far
    return transferSize;
  }

  /**
   * Prepare the transfer, fetch the real length and status code from the HTTP Response.
   *
   * @param socket       The opened socket
   * @param url          The requested URL, already parsed.
   * @param timeout      Not used for downloads
   * @param outputStream The stream the request is written to
   * @return A {@link Pair} containing the body length in first position (the content-length header, or the
   * expected length when the header is missing), and the response code in the second position.
   * @throws ShooterSocketException when the request or the response headers fail
   */
  @Override
  public Pair<Long, Integer> prepareTransfer(Socket socket, URL url, long timeout, OutputStream outputStream) throws ShooterSocketException {
    String payload;
    if (url.getQuery() != null) {
      payload = "GET " + url.getPath() + "?" + url.getQuery() + " HTTP/1.1\r\n"
          + "Host: " + url.getHost() + "\r\n"
          + "\r\n";
    } else {
      payload = "GET " + url.getPath() + " HTTP/1.1\r\n"
          + "Host: " + url.getHost() + "\r\n"
          + "\r\n";
    }

    EQLog.v("V3D-EQ-SCENARIO", "url:" + payload);
    try {
      outputStream.write(payload.getBytes());
      outputStream.flush();

      // The response is read one byte at a time so that no body byte is consumed while scanning
      // the headers.
      boolean begin = true;
      byte[] buffer = new byte[1];
      StringBuilder currentLine = new StringBuilder();
      List<String> receivedHeaders = new ArrayList<>();
      // True right after a complete header line was stored
      boolean add = false;
      int read;

      // Read the entire response headers, read until CRLF delimiter
      while ((read = socket.getInputStream().read(buffer, 0, 1)) != -1
          && state != State.ABORTED
          && state != State.FINISHED
          && state != State.FAILED) {

        // Set the state to transferring on the first byte received
        if (begin) {
          this.state = State.TRANSFERING;
          begin = false;
        }

        // Each byte becomes a one-character string; a header line is stored once its last two
        // characters are CRLF.
        String bufferString = new String(buffer);
        // After a stored line a new line starts, unless the byte is the CR of the blank line that
        // ends the headers.
        if (add && !"\r".equals(bufferString)) {
          currentLine = new StringBuilder();
        }
        add = false;

        // Zero bytes read: go on only if another byte can be read
        if (read == 0) {

          if (socket.getInputStream().read(buffer, 0, 1) < 0) {
            break;
          } else {
            currentLine.append(bufferString);
          }
        } else {
          currentLine.append(bufferString);

          // Detect CRLF CRLF => Header end
          if (currentLine.length() > 4) {
            String currentLineString = currentLine.toString();
            currentLineString = currentLineString.substring(currentLineString.length() - 4);

            if ("\r\n\r\n".equals(currentLineString)) {
              break;
            }

            // Add the current line in a list
            if ("\r\n".equals(currentLineString.substring(2))) {
              receivedHeaders.add(currentLine.toString());
              add = true;
            }
          }
        }
      }

      // Ending the stream or leaving a final state before any full header line gives this failure.
      if (receivedHeaders.isEmpty()) {
        throw new ShooterSocketException(-1, "No data received", ShooterSocketException.ExtendedCode.HTTP_SETUP_EXCEPTION, null);
      }

      int httpCode = -1;
      String error = "";
      boolean found = false;
      boolean status = false;
      Map<String, String> httpHeaders = new HashMap<>(); // Header keys are stored lowercase

      for (String header : receivedHeaders) {

        // Status line layout "HTTP/1.1 200 OK": characters 9 to 11 are the code, the rest is the
        // reason text.
        if (header.startsWith("HTTP")) {
          httpCode = Integer.parseInt(header.substring(9, 12));
          error = header.substring(12).trim();
        }

        if (header.contains("mScoreURL")) {
          found = true;
        }

        // Only the first stored line is checked for 200, and it is not parsed as a header.
        if (!status) {

          // The status line must contain 200, anything else is considered a failure
          if (!header.contains("200")) {
            throw new ShooterSocketException(httpCode, error, ShooterSocketException.ExtendedCode.HTTP_SETUP_EXCEPTION, null);
          } else {
            // Status line checked
            status = true;
          }

        } else {

          // Parse the header into the map
          int split = header.indexOf(":");
          // Any later line without a colon fails the setup through the IOException handler.
          if (split < 0) {
            throw new IOException("Unable to parse header: " + header);
          }

          String key = header.substring(0, split).trim().toLowerCase(Locale.getDefault());
          String value = header.substring(split + 1).trim();
          httpHeaders.put(key, value);

        }
      }

      // Success requires a received line containing the text "mScoreURL", even with status 200.
      if (found) {

        if (httpHeaders.get("content-length") != null) {
          return new Pair<Long, Integer>(Long.parseLong(httpHeaders.get("content-length")), httpCode);
        }

        return new Pair<Long, Integer>(expectedLength, httpCode);
      } else {

        for (String s : receivedHeaders) {
          EQLog.w("V3D-EQ-SCENARIO", "Received header : " + s);
        }

        throw new ShooterSocketException(ShooterSocketException.ExtendedCode.MSCORE_HEADER_NOT_FOUND, null);
      }

    } catch (IOException | NumberFormatException e) {
      throw new ShooterSocketException(ShooterSocketException.ExtendedCode.HTTP_SETUP_EXCEPTION, e);
    }

  }

  @Override
  public long transferData(Socket socket, long timeout, OutputStream outputStream) throws ShooterSocketException {
    byte[] buffer;
    int currentBufferSize = 262144;
    transferSize = 0L;

    try {
      // The buffer holds at most 256 KiB
      if (timeout <= Integer.MAX_VALUE) {
        currentBufferSize = Math.min((int) timeout, 262144);
      }

      buffer = new byte[currentBufferSize];

      InputStream netStream = socket.getInputStream();
      State currentState;

      do {
        int read = 0;
        // A closed socket reads zero bytes, so the loop goes on until the state changes.
        if (!socket.isClosed()) {
          read = netStream.read(buffer, 0, currentBufferSize);
        }

        if (read >= 0) {
          // Check if the current buffer is the last buffer
          currentBufferSize = (int) Math.min(currentBufferSize, timeout - (transferSize += read));
          // Stops once the budget is reached, so transferSize never goes past it unless a read
          // overshoots.
          if (transferSize >= timeout) {
            break;
          }
        }
        EQLog.v("V3D-EQ-SCENARIO", "performTransfer (Buffer size= " + currentBufferSize + ")");

        // End of stream
        if (read == -1) {
          break;
        }
        currentState = state;
      } while (currentState != State.ABORTED && currentState != State.FINISHED && currentState != State.FAILED);

      return transferSize;
    } catch (IOException e) {
      throw new ShooterSocketException(ShooterSocketException.ExtendedCode.TRANSFER_FAILED_EXCEPTION, e);
    }
  }
}
