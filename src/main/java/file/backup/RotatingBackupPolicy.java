/*
 * Policy that delegates accept to the wrapped BackupFilter and keeps one backup, named by
 * appending .bak.
 */
package file.backup;

import java.io.File;

import rotation.BackupFilter;
import rotation.BackupPolicy;

public class RotatingBackupPolicy implements BackupPolicy {
    public BackupFilter filter;

    public RotatingBackupPolicy(BackupFilter filter) {
        this.filter = filter;
    }

    @Override
    public boolean accept(File file) {
        return this.filter.accept(file);
    }

    @Override
    public int maxBackupIndex() {
        return 1;
    }

    @Override
    public String backupName(String name, int index) {
        // The index is ignored, so under BackupRotator a limit of 1 replaces any existing
        // name.bak.
        return name + ".bak";
    }
}
