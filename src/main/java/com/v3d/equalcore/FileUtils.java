package com.v3d.equalcore;

import com.v3d.android.library.logger.EQLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Utils for the file.
 */
public abstract class FileUtils {

    /**
     * Appends the specified bytes to the end of the specified file.
     *
     * @param file   {@link File} where to write.
     * @param bytes  {@code byte[]} to write in the file.
     * @throws IOException
     */
    public static void appendBytes(File file, byte[] bytes) throws IOException {
        // Opens in append mode; the stream is closed even if writing fails, but close errors are
        // ignored.
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file, true);
            fileOutputStream.write(bytes);
            fileOutputStream.flush();

        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException ignore) {
                }
            }
        }
    }


    /**
     * Get a size of directory and recursive directories
     * @param dir File or directory from where calculate size
     * @return long size of files in bytes
     */
    public static long getDirectorySize(File dir) {
        // Sums file lengths recursively; returns 0 for null or unreadable directories.
        long size = 0;
        if (dir == null) {
            return size;
        }
        File files[] = dir.listFiles();
        if (files == null) {
            return size;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                size += getDirectorySize(file);
            }
            // Also adds the directory entry's own length, which is file-system dependent for
            // directories.
            size += file.length();
        }
        return size;

    }

    /**
     * Delete recursively all the files/directories inside a directory.
     * To be sure not to erase useless directories & files, use it with an appropriate package name.
     * This method won't delete the package directory.
     *
     * @param pckgDirectory {@link File} directory where to start.
     */
    public static void deleteRecursively(File pckgDirectory) {
        // Returns silently if the path is not a readable directory.
        File files[] = pckgDirectory.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Children go first so the directory is empty before its own delete; failed
                // deletes are ignored.
                deleteRecursively(file);
            }
            //File is now empty.
            file.delete();
        }
    }

    /**
     * Copy a file to a dest path
     *
     * @param src       the source file
     * @param dest      the dest file
     * @param overwrite if true the copy erase the existing file
     */
    public static void copyFile(File src, File dest, boolean overwrite) throws IOException {
        // Without overwrite, an existing destination is left untouched and nothing is copied.
        if (!dest.exists()) {
            EQLog.i("V3D-EQ-FILE-UTILS", "DestFile doesn't exist, create it");
            if (!dest.createNewFile()) {
                throw new IOException("Can't create the file " + dest);
            }
        } else if (overwrite) {
            if (!dest.delete()) {
                throw new IOException("Can't delete the file " + dest);
            }
            if (!dest.createNewFile()) {
                throw new IOException("Can't create the file " + dest);
            }
        } else {
            return;
        }

        FileChannel inChannel = null;
        FileChannel outChannel = null;

        try {
            inChannel = new FileInputStream(src).getChannel();
            outChannel = new FileOutputStream(dest).getChannel();
            outChannel.transferFrom(inChannel, 0, inChannel.size());

        } catch (IOException e) {
            // On failure the partial destination is closed then deleted, and set to null so
            // finally does not close it twice.
            if (outChannel != null) {
                outChannel.close();
            }
            outChannel = null;
            dest.delete();
            throw e;
        } finally {
            // An exception while closing here would replace the original one.
            if (inChannel != null) {
                inChannel.close();
            }
            if (outChannel != null) {
                outChannel.close();
            }
        }
    }

    /**
     * Write an input stream to a File
     *
     * @param inputStream the source
     * @param dest        the dest file
     * @return true if success, false otherwise
     */
    public static boolean writeStreamToFile(InputStream inputStream, File dest) throws IOException {
        //Create file if doesn't exists, delete it otherwise
        if (!dest.exists()) {
            if (!dest.createNewFile()) {
                return false;
            }
        } else {
            // An existing file is only deleted; the output stream below recreates it.
            if (!dest.delete()) {
                return false;
            }
        }
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(dest);

            int bytesRead;
            byte[] buffer = new byte[2048];

            // Stops on a read of 0 as well as end of stream, both ending the copy.
            bytesRead = inputStream.read(buffer);

            // write the content of the file to the file target

            while (bytesRead > 0) {
                fileOutputStream.write(buffer, 0, bytesRead);
                bytesRead = inputStream.read(buffer);
            }

            fileOutputStream.flush();
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException ignore) {
                }
            }
        }
        // False only when the file could not be created or deleted; IO errors propagate.
        return true;
    }

    /**
     * Create a zip file into destZip directory with files in filesToZip
     *
     * @param filesToZip The list of files to be zipped
     * @param destZip    The final zip file
     */
    public static void zipFiles(ArrayList<File> filesToZip, File destZip) throws IOException {

        // Null or empty list and null destination are logged and ignored, leaving no zip.
        if (filesToZip == null || filesToZip.isEmpty()) {
            EQLog.i("V3D-EQ-FILE-UTILS", "Can't be zip files, Files list to zip is null or empty");
            return;
        }

        if (destZip == null) {
            EQLog.i("V3D-EQ-FILE-UTILS", "Can't be zip files, destination folder is null");
            return;
        }

        EQLog.v("V3D-EQ-FILE-UTILS", filesToZip.size() + " files to zip in " + destZip + " folder");


        FileInputStream fileInputStream;

        FileOutputStream fileOutputStream = null;
        try {

            fileOutputStream = new FileOutputStream(destZip);
            ZipOutputStream out = new ZipOutputStream(fileOutputStream);
            // Compression level 8 on the 0 to 9 scale.
            out.setLevel(8);

            for (int i = 0; i < filesToZip.size(); i++) {

                File file = filesToZip.get(i);

                EQLog.i("V3D-EQ-FILE-UTILS", "Add " + file + " to the zip");

                fileInputStream = new FileInputStream(file);

                byte[] buf = new byte[2048];
                // Entries use bare file names, so files with the same name from different folders
                // create duplicate entries and fail.
                out.putNextEntry(new ZipEntry(file.getName()));
                int len;
                while ((len = fileInputStream.read(buf, 0, buf.length)) > 0) {
                    out.write(buf, 0, len);
                }
                out.closeEntry();
                // The input stream is not closed if a read or write throws above.
                fileInputStream.close();
            }
            // Closing the zip stream writes the central directory; without it the archive is
            // unreadable.
            out.close();
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException ex) {
                    EQLog.w("V3D-EQ-FILE-UTILS", "Can't close dest stream (" + ex + ")");
                }
            }
        }
    }

    public static String getNameWithoutExtension(File file) {
        if (file.getName().contains(".")) {
            // Cuts at the last dot: "a.tar.gz" gives "a.tar", ".hidden" gives an empty string.
            return file.getName().substring(0, file.getName().lastIndexOf("."));
        } else {
            return file.getName();
        }
    }

}
