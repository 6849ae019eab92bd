/*
 * Static helpers for text output: hex encoding of byte arrays in lower or upper case, escaping
 * values so semicolons become dots and null becomes the \N marker, joining with a separator, and a
 * salted SHA-256 digest written as upper-case hex.
 */
package com.v3d.equalcore;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class StringUtils {


    /**
     * Always returns an empty string; the argument is ignored.
     */
    public static String empty(int representation) {
        return "";
    }

    /**
     * Convert bytes to hexdecimal lower cases form, for a dynamic size of bytes
     * @param bytes input
     * @return hexadecimal string, lower cases
     */
    public static String toHex(byte[] bytes) {
        // Example: {0x0A, 0xFF} gives "0aff". The zero padding keeps two characters per byte.
        StringBuilder sb = new StringBuilder();
        for (byte byteData1 : bytes) {
            // Masking with 0xFF turns a negative byte such as -1 into 255 before it is formatted.
            int byteData = 0xFF & byteData1;
            if (byteData < 16) {
                sb.append("0");
            }
            sb.append(Integer.toString(byteData, 16));
        }

        return sb.toString();
    }

    /**
     * BigInteger with signum 1 reads the bytes as an unsigned number, so a leading 0x80 byte does
     * not produce a minus sign.
     */
    public static String toHexUpper(byte[] bytes) {
        // Width is twice the byte count, so leading zero bytes are kept. Example: {0x00, 0x1F}
        // gives "001F".
        return String.format("%0" + (bytes.length << 1) + "X", new BigInteger(1, bytes));
    }

    /**
     * Non-null values go through String.valueOf and then have every semicolon replaced by a dot,
     * so the result never holds a semicolon.
     */
    public static String escape(Object s) {
        if (s != null) {
            String s1 = String.valueOf(s);
            return escapeSemicolon(s1);
        }
        // Null is written as \N, the null marker used by nullSafeString too.
        return "\\N";
    }

    public static String escapeSemicolon(String s1) {
        // replaceAll treats the replacement as a pattern: "\\." emits a literal ".", so "a;b"
        // becomes "a.b".
        return s1.replaceAll(";", "\\.");
    }

    /**
     * Classical join, with delimiter between each pair of elements
     *
     * @param separator delimiter
     * @param chunks    input array
     * @return string where chunks are separated by the delimiter
     */
    public static String join(String separator, String... chunks) {
        StringBuilder sb = new StringBuilder();
        // Null or empty input gives "". A single chunk is returned without any separator.
        if (chunks != null && chunks.length != 0) {
            for (int idx = 0; idx < chunks.length - 1; idx++) {
                sb.append(chunks[idx]);
                sb.append(separator);
            }
            return sb.append(chunks[chunks.length - 1]).toString();
        } else {
            return sb.toString();
        }

    }

    /**
     * Uses the same null marker as escape, but keeps semicolons as they are.
     */
    public static String nullSafeString(Object o) {
        if (o != null) {
            return String.valueOf(o);
        } else {
            return "\\N";
        }
    }


    public static String sha256(String message, String salt) throws NoSuchAlgorithmException {
        // getInstance throws NoSuchAlgorithmException when SHA-256 is not available, and that
        // exception is passed on to the caller.
        MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
        // A null salt hashes the message alone. The bytes use the platform default charset.
        String saltLocal2 = salt != null ? salt : "";
        // The salt is appended after the message, so sha256("ab", "c") equals sha256("abc", null).
        byte[] digest = sha256.digest((message + saltLocal2).getBytes());
        return StringUtils.toHexUpper(digest);
    }

}
