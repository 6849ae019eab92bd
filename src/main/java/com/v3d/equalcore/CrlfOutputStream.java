/*
 * Output filter that turns each lone LF byte into CR LF and passes existing CR LF pairs through
 * unchanged; for example, "a\nb\r\n" becomes "a\r\nb\r\n".
 */
package com.v3d.equalcore;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class CrlfOutputStream extends FilterOutputStream {
    /**
     * Kept between writes, so a CR that ends one write and an LF that starts the next still count
     * as one pair.
     */
    public boolean lastWasCr = false;

    /**
     * Class constructor.
     */
    public CrlfOutputStream(OutputStream anOutputStream) {
        super(anOutputStream);
    }

    @Override
    public synchronized void write(int b) throws IOException {
        switch (b) {
            case '\n':
                if (!lastWasCr)
                    this.out.write('\r');
                lastWasCr = false;
                break;
            case '\r':
                lastWasCr = true;
                break;
            default:
                lastWasCr = false;
                break;

        }
        this.out.write(b);
    }

    @Override
    public synchronized void write(byte ab[]) throws IOException {
        this.write(ab, 0, ab.length);
    }

    @Override
    public synchronized void write(byte ab[], int off, int len) throws IOException {
        // Sends each byte through write(int), so array writes get the same conversion and CR
        // tracking.
        while (len-- > 0)
            this.write(ab[off++]);
    }
}
