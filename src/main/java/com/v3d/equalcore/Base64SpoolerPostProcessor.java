/*
 * Spooler post-processing step that writes a base64-encoded copy of an entry's file into
 * storageDir, under the source name with ".base64" appended. It returns a new SpoolEntry that
 * points at that copy and records this step's name.
 */
package com.v3d.equalcore;

import com.v3d.android.library.logger.EQLog;

import java.io.File;

public class Base64SpoolerPostProcessor implements FilePostProcessor {

    @Override
    public SpoolEntry process(File storageDir, SpoolEntry srcEntry) {
        EQLog.v("SpoolerFilePostProcessor", "process base64 encoding : source file size : " + srcEntry.file.length());

        File dstFile = writeEncodedFile(storageDir, srcEntry, srcEntry.file.getName() + ".base64");

        EQLog.v("SpoolerFilePostProcessor", "process base64 encoding dest file size : " + dstFile.length());
        // Built from srcEntry, with the file swapped for the encoded copy and getName() added as
        // an entry; srcEntry itself is not changed here.
        return SpoolEntry.toBuilder(srcEntry)
                .file(dstFile)
                .addEntry(getName())
                .build();



    }

    public File writeEncodedFile(File storageDir, SpoolEntry srcEntry, String destFileName) {
        File dstFile = new File(storageDir, destFileName);

        // base64-encoded copy of the entry's file
        Base64Files.encodeFile((srcEntry.file), dstFile);
        return dstFile;
    }

    @Override
    public String getName() {
        return "base64";
    }


}
