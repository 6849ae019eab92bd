package com.v3d.equalcore;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;

public final class CrLfBufferedReader extends BufferedReader {
  public CrLfBufferedReader(Reader reader) {
    super(reader);
  }

  /**
   * Custom BufferedReader<br>
   * <br>
   * Only a CR LF pair ends a line; a lone CR or LF stays part of the line.
   * Returns null when nothing is left to read.
   */
  @Override
  public String readLine() throws IOException {
    // The lock is held for the whole scan, so concurrent readers never interleave characters of
    // one line.
    StringBuilder builder = new StringBuilder();
    int ch;
    boolean lastCR = false;
    synchronized(lock) {
      while ((ch = read()) != -1) {
        if (lastCR && ch == '\n') {
          // Drops the CR already appended; the LF itself is never appended.
          String result = builder.substring(0, builder.length() - 1);
          return result;
        }
        lastCR = (ch == '\r');
        builder.append((char) ch);
      }
    }
    final String result = builder.toString();
    // A final unterminated line is still returned, but an empty remainder reads as end of input.
    return result.length() == 0 ? null : result;
  }
}
