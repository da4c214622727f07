/*
 * A BackupFilter that also sets how many numbered backups BackupRotator keeps and how each is named.
 */
package rotation;

public interface BackupPolicy extends BackupFilter {
    int maxBackupIndex();

    String backupName(String name, int index);
}
