package com.v3d.equalcore;

import android.util.Base64;
import android.util.Base64OutputStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Streams a file through Base64 in 1024-byte chunks so large files need no full in-memory copy.
 */
public abstract class Base64Files {

    /**
     * Encode the <code>originalFile</code> as a base64
     * to the <code>encodedFile</code>.
     *
     * @param originalFile
     * @param encodedFile
     */
    public static void encodeFile(File originalFile, File encodedFile) {

        FileInputStream inputStream = null;
        FileOutputStream outputStream = null;

        try {
            inputStream = new FileInputStream(originalFile);
            outputStream = new FileOutputStream(encodedFile);

            // NO_WRAP keeps the output on one line with no line breaks.
            Base64OutputStream base64OutputStream = new Base64OutputStream(outputStream, Base64.NO_WRAP);

            byte[] buffer = new byte[1024];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                base64OutputStream.write(buffer, 0, read);
            }
            base64OutputStream.flush();
            // Closing the Base64 stream writes the final padding bytes; without it the output can
            // be truncated. The finally block then closes the raw streams again, and those errors
            // are ignored.
            base64OutputStream.close();
        } catch (IOException e) {
            // Errors are printed and rethrown unchecked, so the caller can tell a failed or partial
            // encode from a successful one.
            e.printStackTrace();
            throw new RuntimeException("Failed to encode " + originalFile, e);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) { }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) { }
            }
        }
    }

}
