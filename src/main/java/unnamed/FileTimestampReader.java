package unnamed;

import java.io.File;

/**
 * Reads the time a spooled file was last written, which orders the spool.
 */
public class FileTimestampReader {
    public long getTimestamp(File file) {
        // File.lastModified gives 0 for a missing file or on an I/O error.
        return file.lastModified();
    }
}
