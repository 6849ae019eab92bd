package unnamed;

import java.io.File;
import java.io.IOException;

/**
 * File operations of the KPI spool. A file kept for a later retry is renamed with a "retry" mark,
 * which the spool sorts first.
 */
public class SpoolerFileUtils {
    public static final String RETRY_MARK = "_retry_";

    public String getBaseName(File file) {
        String name = file.getName();
        // Only the last dot splits the name: "a.tar.gz" has base "a.tar" and extension "gz". A
        // name without a dot has no extension.
        int dot = name.lastIndexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }

    public String getExtension(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    public String buildRenamedFileName(File file) {
        String extension = getExtension(file);
        // Example: "kpi.json" at time 1700 becomes "kpi_retry_1700.json". The time keeps renames
        // made at different milliseconds apart.
        String name = getBaseName(file) + RETRY_MARK + System.currentTimeMillis();
        return extension.isEmpty() ? name : name + "." + extension;
    }

    /** The number of files kept for a retry beside this one. */
    public int getPendingFileCount(File file) {
        // Counts every file in the directory whose name contains "retry", this file included if it
        // already has that mark. A null listing counts as zero.
        File[] retries = file.getAbsoluteFile().getParentFile().listFiles((dir, name) -> name.contains("retry"));
        return retries == null ? 0 : retries.length;
    }

    public long getFileTimestamp(File file) {
        return file.lastModified();
    }

    public void moveFile(File from, File to) throws IOException {
        // renameTo only reports failure by returning false, so this turns it into an exception.
        if (!from.renameTo(to)) {
            throw new IOException("Cannot move " + from + " to " + to);
        }
    }

    public boolean deleteFile(File file) {
        return file.delete();
    }
}
