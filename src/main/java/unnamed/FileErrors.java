/*
 * Builds a java.nio FileSystemException from a file, a second file and a reason.
 */
package unnamed;

import java.nio.file.FileSystemException;

public abstract class FileErrors {
    public static FileSystemException newFileSystemException(String file, String other, String reason) {
        return new FileSystemException(file, other, reason);
    }
}
