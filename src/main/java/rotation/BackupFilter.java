/*
 * Decides whether a file is one to back up.
 */
package rotation;

import java.io.File;

public interface BackupFilter {
    boolean accept(File file);
}
