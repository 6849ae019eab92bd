/*
 * Encrypts a spool entry's file into the destination folder under the same base name with a ".kpi"
 * extension, using a freshly generated IV. It returns a copy of the entry that points at the
 * encrypted file and records the processing step under NAME. The checked crypto and I/O exceptions
 * listed in process become a SpoolerPostProcessingException.
 */
package com.v3d.equalcore;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.spooler.exceptions.SpoolerPostProcessingException;

import java.io.File;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

/**
 * Post-processor for file encryption
 */
public class EncryptionFilePostProcessor implements FilePostProcessor {

    private static final String TAG = "SpoolerFilePostProcessor";

    /**
     * Returned by getName and also appended to the entry through addEntry.
     */
    private final static String NAME = "encryption";

    public final FileCrypto fileCrypto = new FileCrypto();

    @Override
    public SpoolEntry process(File destinationFolder, SpoolEntry entry) throws SpoolerPostProcessingException
    {
        EQLog.v(TAG, "process Kpi Encryption, source file size : " + entry.file.length());

        try {
            // The SHA-1 is computed on the unencrypted source, before encryption.
            final String hash = fileCrypto.sha1OfFile(entry.file);
            final String fileName = FileUtils.getNameWithoutExtension(entry.file) + ".kpi";
            final byte[] iv = fileCrypto.generateIv();
            final String ivHexadecimal = fileCrypto.toHexString(iv);

            final File encryptedFile = new File(destinationFolder, fileName);
            // Size of the unencrypted source, captured before the encrypted copy is written.
            final long fileSize = entry.file.length();
            fileCrypto.encryptFile(entry.file, encryptedFile, iv);

            EQLog.i(TAG, "file " + fileName + ", IV byte : " + new String(iv, "UTF-8") + ", IV hexa : " + ivHexadecimal + ", Hash : " + hash + ", Size File : " + fileSize + " octets");
            EQLog.v(TAG, "process Kpi Encryption, dest file size : " + fileSize);

            // Builder fields carry the encryption metadata: mimeType holds the hexadecimal IV,
            // title holds the source hash and timestamp holds the source size in bytes.
            return SpoolEntry.toBuilder(entry)
                    .file(encryptedFile)
                    .mimeType(ivHexadecimal)
                    .title(hash)
                    .timestamp(fileSize)
                    .addEntry(NAME)
                    .build();

        } catch (NoSuchAlgorithmException | IOException | InvalidKeyException | InvalidAlgorithmParameterException | NoSuchPaddingException e) {
            // The caught exception is not attached to the new one.
            throw new SpoolerPostProcessingException();
        }
    }

    @Override
    public String getName() {
        return NAME;
    }
}
