package com.v3d.equalcore;

import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;

/**
 * Input stream that converts "\r\n" line endings to the platform's line separator.
 */
public final class NormalizingInputStream extends PushbackInputStream {

    /** String : {@value} */
    public static final String LINE_SEPARATOR = System.getProperty("line.separator");

    /** boolean : {@value} */
    public static final boolean LINE_SEPARATOR_IS_CRLF = LINE_SEPARATOR.equals("\r\n");

    public static final byte[] LINE_SEPARATOR_BYTES = LINE_SEPARATOR.getBytes();

    public int pendingBytes = 0;

    /**
     * Constructor
     *
     * @param inputStream : input stream
     */
    public NormalizingInputStream(InputStream inputStream) {
        // Pushback room for a whole separator plus one byte.
        super(inputStream, LINE_SEPARATOR_BYTES.length + 1);
    }

    /**
     * Normalize the input stream
     *
     * @return int
     * @throws IOException IO Exception
     */
    public final int readNormalized() throws IOException {
        int ch = super.read();

        if (ch != '\r') {
            return ch;
        }
        int next = super.read();
        if (next != '\n') {
            if (next != -1) {
                // A lone '\r' is kept and the byte after it is pushed back to be read next; at end
                // of stream nothing is pushed.
                unread(next);
            }
            return '\r';
        } else {
            // Separator bytes are pushed back and the first returned; pendingBytes is lowered by
            // one per CRLF so a single bulk read does not outgrow its estimate when the separator
            // is longer than one byte.
            unread(LINE_SEPARATOR_BYTES);
            ch = super.read();
            pendingBytes--;
            return ch;
        }
    }

    /**
     * Number of bytes
     *
     * @return int
     * @throws IOException IO Exception
     */
    @Override
    public int available() throws IOException {
        if (in == null) {
            throw new IOException("Stream closed");
        }
        // Counts the pushback buffer as well as the wrapped stream; used only as a size estimate.
        return buf.length - pos + in.available();
    }

    /**
     * Read input stream
     *
     * @return int
     * @throws IOException IO Exception
     */
    @Override
    public int read() throws IOException {
        if (LINE_SEPARATOR_IS_CRLF) {
            return super.read();
        } else {
            return readNormalized();
        }
    }

    /**
     * Read input stream into buffer
     *
     * @param buffer : buffer
     * @return int
     * @throws IOException IO Exception
     */
    @Override
    public int read(byte[] buffer) throws IOException {
        return read(buffer, 0, buffer.length);
    }

    /**
     * Read input stream to byte[]
     *
     * @param b : buffer
     * @param readOffset : read offset
     * @param readLength : read length
     * @return number of bytes read
     * @throws IOException IO EXception
     */
    @Override
    public int read(byte[] b, int readOffset, int readLength) throws IOException {
        // If the platform's line separator is "\r\n", just delegate to the
        // super class.
        //
        if (LINE_SEPARATOR_IS_CRLF) {
            return super.read(b, readOffset, readLength);
        }
        // Zero or negative lengths read nothing and do not block.
        if (readLength < 1) return 0;

        int available = available();
        int bytesToRead = readLength > available ? available : readLength;
        pendingBytes = bytesToRead;

        // Nothing available: still read one byte, blocking if needed.
        if (bytesToRead < 1) {
            pendingBytes = 1;
        }
        // Only -1 on the very first byte means end of stream; later, reaching the end just ends
        // this read early.
        int ch = readNormalized();
        if (ch == -1) return -1;
        byte bt = (byte) ch;

        int offset = readOffset;
        while (true) {
            b[offset++] = bt;
            // Stops once the estimated byte count is used up, so the loop does not block past what
            // was available.
            if (--pendingBytes <= 0) break;

            ch = readNormalized();
            if (ch == -1) break;
            bt = (byte) ch;
        }

        return offset - readOffset;
    }
}
