package com.v3d.equalcore;

import android.content.Context;

import com.v3d.android.library.logger.EQLog;

import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Keeps serializable objects in files of the application's files directory.
 */
public final class FileCache {

    /**
     * Only static methods; no instances.
     */
    private FileCache() {
    }

    /**
     * Writes the object to the named file, replacing it unless append is set.
     */
    public static boolean saveCache(Context context, String fileName, Object data, boolean append) {
        // Without append the file is replaced. With append the new object goes after those already
        // in the file, and loadCache only ever reads the first one.
        try (ObjectOutputStream out = new ObjectOutputStream(context.openFileOutput(fileName, append ? Context.MODE_APPEND : Context.MODE_PRIVATE))) {
            out.writeObject(data);
            return true;
        } catch (Exception e) {
            EQLog.w("V3D-EQ-CACHE", "Failed to save " + fileName + ": " + e);
            return false;
        }
    }

    /**
     * The object stored in the named file, or null when there is none or it cannot be read.
     */
    public static Object loadCache(Context context, String fileName) {
        // A missing file gives null without logging a failure.
        if (!filesFileExists(context, fileName)) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(context.openFileInput(fileName))) {
            return in.readObject();
        } catch (Exception e) {
            EQLog.w("V3D-EQ-CACHE", "Failed to load " + fileName + ": " + e);
            return null;
        }
    }

    /**
     * This is the same directory that openFileOutput and openFileInput use.
     */
    public static boolean filesFileExists(Context context, String fileName) {
        return new File(context.getFilesDir(), fileName).exists();
    }

    public static boolean deleteFilesFile(Context context, String fileName) {
        return context.deleteFile(fileName);
    }
}
