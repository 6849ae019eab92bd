/*
 * Turns strings, or every value of a ContentValues row, into Base64 text and back, using one AES
 * key fixed when the object is built. The key is the first 16 bytes of a SHA-256 hash of a seed,
 * so two instances built from the same seed can read each other's output. Every encryption draws a
 * fresh random IV and stores it in front of the ciphertext, and decrypt splits it off again.
 * Crypto failures are rethrown unchecked as IllegalStateException.
 */
package com.orange.utils;

import android.content.ContentValues;
import android.util.Base64;

import com.orange.application.MMApplication;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the values the data sources store: each value becomes Base64(IV + AES-CBC(text)), with
 * a key derived from the package name and the device id, so the stored rows read back only
 * through this class on this device.
 */
public class EncryptDecrypt {

    /**
     * CBC needs an IV for each message, and PKCS5 padding rounds the plaintext up to whole 16-byte
     * blocks, so a 3-byte text becomes one 16-byte block.
     */
    public static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    /**
     * One AES block. encrypt writes exactly this many IV bytes first, and decrypt reads the same
     * count back.
     */
    public static final int IV_LENGTH = 16;

    private final SecretKeySpec key;
    private final SecureRandom random = new SecureRandom();

    /**
     * When the application instance is not available the fixed seed is used instead, which gives a
     * different key. Values written under one seed then fail to decrypt under the other.
     */
    public EncryptDecrypt() {
        String seed = "com.orange.myorange.obe";
        if (MMApplication.getInstance() != null) {
            seed = MMApplication.getInstance().getPackageName() + MMApplication.getAndroidId();
        }
        key = new SecretKeySpec(deriveKey(seed), "AES");
    }

    /**
     * Cutting the 32-byte digest to 16 bytes gives an AES-128 key, and the same seed always gives
     * the same key.
     */
    public static byte[] deriveKey(String seed) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(seed.getBytes(StandardCharsets.UTF_8));
            byte[] keyBytes = new byte[16];
            System.arraycopy(digest, 0, keyBytes, 0, 16);
            return keyBytes;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Returns a copy of the values with every non-null value encrypted as text. */
    public ContentValues encrypt(ContentValues values) {
        // Null gives null. The keys are kept and only the values change.
        if (values == null) {
            return null;
        }
        ContentValues encrypted = new ContentValues();
        for (Map.Entry<String, Object> entry : values.valueSet()) {
            Object value = entry.getValue();
            if (value == null) {
                encrypted.putNull(entry.getKey());
            } else {
                // String.valueOf turns numbers and booleans into text, so every encrypted column
                // reads back as a string that the caller must parse.
                encrypted.put(entry.getKey(), encrypt(String.valueOf(value)));
            }
        }
        return encrypted;
    }

    public String encrypt(String text) {
        if (text == null) {
            return null;
        }
        try {
            // A new IV on each call makes the same text encrypt differently every time, so two
            // stored values cannot be compared for equality.
            byte[] iv = new byte[IV_LENGTH];
            random.nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
            byte[] body = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            // The output is the IV followed by the ciphertext. For "abc", 16 IV bytes plus one
            // 16-byte block make 32 bytes, which is 44 Base64 characters.
            byte[] out = new byte[iv.length + body.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(body, 0, out, iv.length, body.length);
            // NO_WRAP keeps the text on one line, and decrypt decodes it with the same flag.
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Decrypts a stored value; null stays null. */
    public String decrypt(String stored) {
        if (stored == null) {
            return null;
        }
        try {
            byte[] data = Base64.decode(stored, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // The first 16 bytes are the IV and the rest is ciphertext. Text that is not Base64,
            // input shorter than the IV and padding that does not check out all end in the
            // exception below.
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(data, 0, IV_LENGTH));
            return new String(cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException("value was not written by EncryptDecrypt", e);
        }
    }
}
