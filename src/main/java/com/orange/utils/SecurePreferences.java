/*
 * Stores string values in a private SharedPreferences file as AES ciphertext encoded in Base64,
 * and can store the preference names encrypted too. The constructor hashes the caller's secret
 * into one key and initialises three ciphers once: CBC ciphers for values and a deterministic ECB
 * cipher for names, so a given name always maps to the same stored name and lookups work. put,
 * getString, containsKey and removeValue all pass the name through encryptKey before touching the
 * file, and crypto failures surface as the unchecked SecurePreferencesException.
 */
package com.orange.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * an encrypted shared preferences.
 */
public class SecurePreferences {

    public final SharedPreferences preferences;
    public final Cipher encryptCipher;
    public final Cipher decryptCipher;
    /**
     * Used only to encrypt names; no matching decrypt cipher exists, so stored names cannot be
     * turned back into plain ones.
     */
    public final Cipher keyCipher;
    public final boolean encryptKeys;

    /**
     * Unchecked wrapper, so callers of get and put are not forced to handle crypto exceptions.
     */
    public static class SecurePreferencesException extends RuntimeException {
        public SecurePreferencesException(Throwable e) {
            super(e);
        }
    }

    /**
     * @param secureKey   The key used for encrypting and decrypting.
     * @param encryptKeys Whether keys (names) of preferences should also be encrypted. This involves some performance overhead.
     */
    public SecurePreferences(Context context, String preferenceName, String secureKey, boolean encryptKeys)
            throws SecurePreferencesException {
        try {
            this.encryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            this.decryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            this.keyCipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            initCiphers(secureKey);
            preferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
            this.encryptKeys = encryptKeys;
        } catch (GeneralSecurityException | UnsupportedEncodingException e) {
            throw new SecurePreferencesException(e);
        }
    }


    public static byte[] applyCipher(Cipher cipher, byte[] data) {
        try {
            // doFinal returns the cipher to its initialised state, so one instance serves every
            // call; the instances are shared, so concurrent callers need outside synchronisation.
            return cipher.doFinal(data);
        } catch (Exception e) {
            throw new SecurePreferencesException(e);
        }
    }

    public final void putEncryptedValue(String key, String value) {
        String encryptedValue = encrypt(value, encryptCipher);
        // commit() writes synchronously and its success flag is discarded.
        preferences.edit().putString(key, encryptedValue).commit();
    }

    public final String encryptKey(String key) {
        return encryptKeys ? encrypt(key, keyCipher) : key;
    }

    public void clear() {
        preferences.edit().clear().commit();
    }

    public boolean containsKey(String key) {
        return preferences.contains(encryptKey(key));
    }

    public byte[] createKeyBytes(String key) throws UnsupportedEncodingException,
            NoSuchAlgorithmException {
        MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
        sha256.reset();
        // SHA-256 always yields 32 bytes, so a secret of any length becomes an AES-256 key.
        return sha256.digest(key.getBytes("UTF-8"));
    }

    public String decrypt(String value) {
        // Input must be NO_WRAP Base64 as made by encrypt; malformed text makes Base64.decode
        // throw IllegalArgumentException, which is not wrapped.
        byte[] bytes = Base64.decode(value, Base64.NO_WRAP);
        byte[] decrypted = applyCipher(decryptCipher, bytes);
        try {
            return new String(decrypted, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new SecurePreferencesException(e);
        }
    }

    public String encrypt(String value, Cipher cipher) throws SecurePreferencesException {
        byte[] secureValue;
        try {
            secureValue = applyCipher(cipher, value.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new SecurePreferencesException(e);
        }
        return Base64.encodeToString(secureValue, Base64.NO_WRAP);
    }

    public IvParameterSpec getIv() {
        IvParameterSpec iv;
        byte[] ivBytes = new byte[encryptCipher.getBlockSize()];
        // Copies the first block-size bytes (16 for AES) of a fixed literal, so every instance
        // builds the same IV and values written earlier can be decrypted later; the literal must
        // be at least that long.
        System.arraycopy("fldsjfodasjifudslfjdsaofshaufihadsf".getBytes(), 0, ivBytes, 0, encryptCipher.getBlockSize());
        iv = new IvParameterSpec(ivBytes);
        return iv;
    }

    public SecretKeySpec getSecretKey(String key) throws UnsupportedEncodingException,
            NoSuchAlgorithmException {
        byte[] keyBytes;
        SecretKeySpec secretKey;
        keyBytes = createKeyBytes(key);
        secretKey = new SecretKeySpec(keyBytes, "AES/CBC/PKCS5Padding");
        return secretKey;
    }

    public String getString(String key) throws SecurePreferencesException {
        if (preferences.contains(encryptKey(key))) {
            // The name is encrypted a second time rather than reused, which gives the same text
            // because the key cipher is deterministic.
            String securedEncodedValue = preferences.getString(encryptKey(key), "");
            return decrypt(securedEncodedValue);
        }
        return null;
    }

    public void initCiphers(String secureKey) throws UnsupportedEncodingException,
            NoSuchAlgorithmException, InvalidKeyException, InvalidAlgorithmParameterException {
        IvParameterSpec iv;
        SecretKeySpec secretKey;
        iv = getIv();
        secretKey = getSecretKey(secureKey);
        encryptCipher.init(Cipher.ENCRYPT_MODE, secretKey, iv);
        decryptCipher.init(Cipher.DECRYPT_MODE, secretKey, iv);
        // No IV here, since ECB mode takes only the key.
        keyCipher.init(Cipher.ENCRYPT_MODE, secretKey);
    }

    public void put(String key, String value) {
        // A null value removes the entry instead of storing it, so getString then returns null.
        if (value == null) {
            preferences.edit().remove(encryptKey(key)).commit();
        } else {
            // The name is encrypted here, so putEncryptedValue stores it exactly as given.
            putEncryptedValue(encryptKey(key), value);
        }
    }

    public void removeValue(String key) {
        preferences.edit().remove(encryptKey(key)).commit();
    }
}
