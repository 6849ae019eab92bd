/*
 * Runs an HTTP upload over an already opened socket. prepareTransfer writes a POST request head
 * announcing length bytes and marks the task as transferring. transferData then streams length
 * random bytes followed by CRLF CRLF and accumulates the count in the inherited transferSize.
 * readResponseCode afterwards reads the reply lines up to the first empty line. Because the
 * request head must precede the body, prepareTransfer has to run before transferData.
 */
package com.v3d.equalcore.internal.scenario.step.shooter.socket;

import android.text.TextUtils;
import android.util.Pair;

import com.v3d.equalcore.ShooterCallback;
import com.v3d.equalcore.UrlUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.net.URL;
import java.util.Random;

/**
 * Shooter socket for upload use case.
 */
public final class UploadSocketTask extends ShooterSocketTask {

  public UploadSocketTask(int socketNumber, long buffer, String mScoreURL, ShooterCallback mEQClientKPI) {
    super(socketNumber, mScoreURL, mEQClientKPI, buffer);
  }

  @Override
  public Pair<Long, Integer> prepareTransfer(Socket socket, URL url, long length, OutputStream outputStream) throws ShooterSocketException {

    // The trailing CRLFs end the Content-Disposition line and close the header block, so the body
    // bytes follow directly.
    String header = "Content-Disposition: form-data; name=\"uploadedfile\";filename=\"mysla.file\"";
    header += "\r\n\r\n\r\n";

    String payload;
    if (url.getQuery() != null) {
      // The query is kept when present, and the Host header always carries an explicit port.
      payload = "POST " + url.getPath() + "?" + url.getQuery() + " HTTP/1.1\r\n"
          + "Host: " + url.getHost() + ":" + UrlUtils.getPortOrDefault(url) + "\r\n"
          + "Content-Length: " + length + "\r\n"
          + "Content-Type: application/octet-stream;\r\n"
          + header;
    } else {
      payload = "POST " + url.getPath() + " HTTP/1.1\r\n"
          + "Host: " + url.getHost() + ":" + UrlUtils.getPortOrDefault(url) + "\r\n"
          + "Content-Length: " + length + "\r\n"
          + "Content-Type: application/octet-stream;\r\n"
          + header;
    }

    try {
      outputStream.write(payload.getBytes("UTF-8"));
      outputStream.flush();
      // The state changes only once the head has been flushed, and a write failure surfaces as
      // TRANSFER_FAILED_EXCEPTION.
      state = State.TRANSFERING;
    } catch (IOException e) {
      throw new ShooterSocketException(ShooterSocketException.ExtendedCode.TRANSFER_FAILED_EXCEPTION, e);
    }

    // No status is known yet, so -1 is returned; readResponseCode fetches it later.
    return new Pair<Long, Integer>(length, -1);
  }

  @Override
  public long transferData(Socket socket, long length, OutputStream outputStream) {

    // A buffer of at most 256 KiB, filled with random bytes and written until length bytes are sent
    byte[] buffer;
    int currentBufferSize = 262144;
    Random random = new Random();

    try {
      // Caps the buffer at 256 KiB: length 100000 gives 100000, 10 MiB gives 262144, and a length
      // above Integer.MAX_VALUE keeps 262144.
      if (length <= Integer.MAX_VALUE) {
        currentBufferSize = Math.min((int) length, 262144);
      }
      buffer = new byte[currentBufferSize];

      while (transferSize < length) {
        random.nextBytes(buffer);

        // With length 600000 and a 262144 buffer, this writes 262144, then 262144, then the
        // remaining 75712.
        if (currentBufferSize > (length - transferSize)) {
          // write the remaining data if rest of file is less the the size of file buffer
          outputStream.write(buffer, 0, (int) ((length - transferSize)));
          transferSize += length - transferSize;
        } else {
          // otherwise send the buffer
          outputStream.write(buffer, 0, currentBufferSize);
          transferSize += currentBufferSize;
        }
      }

      // Terminate the content with CRLF CRLF
      String boundary = "\r\n\r\n";
      outputStream.write(boundary.getBytes("UTF-8"));
      outputStream.flush();
    } catch (IOException e) {
      // A write failure returns the bytes counted so far instead of throwing; the failing write
      // itself is not counted.
      return transferSize;
    }

    return transferSize;
  }


  @Override
  public int readResponseCode(Socket socket, BufferedReader reader) throws ShooterSocketException {

    String line;
    int numResponses = 0;
    int responseCode = -1;

    try {
      while ((line = reader.readLine()) != null) {
        if (TextUtils.isEmpty(line)) {
          break;
        }

        if (line.startsWith("HTTP")) {
          // For "HTTP/1.1 200 OK", characters 9 to 11 give 200.
          responseCode = Integer.parseInt(line.substring(9, 12));
        }
        numResponses++;
      }

      // Only a reply with no lines at all fails; if lines arrive but none starts with HTTP, -1 is
      // returned.
      if (numResponses == 0) {
        throw new ShooterSocketException(ShooterSocketException.ExtendedCode.TRANSFER_FAILED_EXCEPTION, new IOException("No server response"));
      }
    } catch (IOException e) {
      throw new ShooterSocketException(ShooterSocketException.ExtendedCode.TRANSFER_FAILED_EXCEPTION, e);
    }

    return responseCode;
  }

  @Override
  public long getExpectedSize() {
    // Not known for uploads
    return -1;
  }

}
