/*
 * Encrypts files with AES in CBC mode with PKCS5 padding, and produces hex strings and SHA-1
 * digests of file content. generateIv supplies a random IV. encryptFile hands that IV and a key to
 * cipherFile, which streams the input file through a CipherOutputStream into the output file. The
 * encryptFile overload without a key uses the static defaultKey array.
 */
package com.v3d.equalcore;

import com.v3d.android.library.logger.EQLog;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class FileCrypto {

    // Placeholder for the 32-byte AES key
    public static final byte[] defaultKey = new byte[32];

    public byte[] generateIv() throws NoSuchAlgorithmException
    {
        SecureRandom random = SecureRandom.getInstance("SHA1PRNG");
        // 16 bytes is the AES block size, which is the IV length CBC mode requires; an IV of
        // another length makes Cipher.init throw InvalidAlgorithmParameterException.
        byte[] local_iv = new byte[16];
        random.nextBytes(local_iv);
        return local_iv;
    }

    /**
     * opMode is a Cipher mode constant such as Cipher.ENCRYPT_MODE. The key must be 16, 24 or 32
     * bytes long, or init throws InvalidKeyException.
     */
    public final void cipherFile(File fileIn, File fileOut, byte[] local_iv, int opMode, byte[] key)
        throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException
    {
        FileInputStream in = new FileInputStream(fileIn);
        FileOutputStream out = new FileOutputStream(fileOut);
        SecretKeySpec eks = new SecretKeySpec(key, "AES");
        EQLog.i("V3D-EQ-SPOOLER", "key length: " + key.length);

        EQLog.i("V3D-EQ-SPOOLER", "generate IV(size): " + local_iv.length);
        IvParameterSpec ivps = new IvParameterSpec(local_iv);

        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(opMode, eks, ivps);
        EQLog.i("V3D-EQ-SPOOLER", c.getParameters()+"");

        CipherOutputStream cos = new CipherOutputStream(out, c);
        int b;
        // Reads up to 8 bytes at a time; b holds the count actually read, so only that many bytes
        // of d are written.
        byte[] d = new byte[8];
        boolean firstRead = true;
        while((b = in.read(d)) != -1) {
            if(firstRead) {
                // Logs only the first chunk that is read.
                EQLog.w("V3D-EQ-SPOOLER", "bytes in:" + new String(d, "UTF-8"));
                firstRead = false;
            }
            cos.write(d, 0, b);
        }
        cos.flush();
        // Closing the cipher stream writes the final padded block and closes the output file;
        // flush alone does not emit that block.
        cos.close();
        in.close();
    }

    // Transform a byte block to a string in lowercase hexa
    public final String bytesToLowerHex(byte[] bytes) {
        // Each byte becomes two characters, high nibble first. For example, byte 0xAF (-81): (v
        // >>> 4) & 0x0F gives 10, and 10 + 87 = 97, which is 'a'. The low nibble 15 gives 15 + 87
        // = 102, which is 'f'. The result is "af". The mask removes the sign bits that int
        // promotion adds.
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            int v = b;
            // get the high nibble int value
            v = (v >>> 4) & 0x0F;
            // get the hex char at v
            for (int j = 0; j < 2; j++) {
                if (0 <= v && v <= 9) {
                    // 48 is the ASCII value of "0"
                    v += 48;
                } else {
                    // 87 + 10 is the ASCII value of "a"
                    v += 87;
                }
                sb.append((char) v);
                v = b;
                // get the low nibble int value
                v = v & 0x0F;
            }
        }
        return sb.toString();
    }

    /**
     * Convert a byte array to a hexadecimal string
     * @param data the byte to convert
     * @return a String object, the bloc in hexadecimal format
     */
    public String toHexString(byte[] data) {
        // A null array yields an empty string.
        if(data == null) { return ""; }
        StringBuffer buf = new StringBuffer(data.length * 2);
        for(int i = 0; i < data.length; i++) {
            // Uppercase variant: byte 0x3C yields "3C", and the 0x0F mask cancels the sign
            // extension from >>.
            buf.append("0123456789ABCDEF".charAt((data[i] >> 4) & 0x0F))
               .append("0123456789ABCDEF".charAt(data[i] & 0x0F));
        }
        return buf.toString();
    }

    public File encryptFile(File fileIn, File fileOut, byte[] local_iv)
            throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        // Uses the shared static defaultKey as the AES key.
        return encryptFile(fileIn, fileOut, local_iv, defaultKey);
    }

    public File encryptFile(File fileIn, File fileOut, byte[] local_iv, byte[] key)
        throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException
    {
        EQLog.i("V3D-EQ-SPOOLER", "encrypt("+fileIn.toString()+")");
        cipherFile(fileIn, fileOut, local_iv, Cipher.ENCRYPT_MODE, key);
        // Returns the same File that was passed as output.
        return fileOut;
    }

    // Function to generate a SHA1 digest from file content
    public String sha1OfFile(File file) {
        EQLog.i("V3D-EQ-SPOOLER", "getSHA1FromFileContent("+file.toString()+")");

        BufferedInputStream is;
        // The whole file is read into one buffer sized by file.length() cast to int, and that many
        // bytes are hashed.
        int length = (int) file.length();
        byte[] readBytes = new byte[length];
        try {
            is = new BufferedInputStream(new FileInputStream(file));
            is.read(readBytes, 0, length);
            is.close();
            MessageDigest md = java.security.MessageDigest.getInstance("SHA-1");
            md.update(readBytes, 0, length);  // hash entire file
            byte[] digestbytes = md.digest();
            // The 20-byte SHA-1 digest becomes 40 lowercase hex characters.
            return bytesToLowerHex(digestbytes);
        } catch (Exception e) {
            // Any exception, such as a missing file, results in null.
            return null;
        }
    }

}
