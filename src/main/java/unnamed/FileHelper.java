package unnamed;

import java.io.File;

/**
 * Names of the files in the spool outbox: "<licence id>_<millis>_<nanos>.<extension>", and the
 * same with a retry mark once a send failed.
 */
public class FileHelper {
    /** The name a file is uploaded under: its name without the extension. */
    public String getKpiName(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // Only the last dot counts: "a.b.json" gives "a.b". A name without a dot is returned
        // whole.
        return dot < 0 ? name : name.substring(0, dot);
    }

    /** Hidden and nameless files are not spooled files. */
    public boolean isValidName(String filename) {
        // A name like ".tmp" is rejected, as are null and "".
        return filename != null && !filename.isEmpty() && !filename.startsWith(".");
    }
}
