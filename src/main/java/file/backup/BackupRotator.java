/*
 * Renames a file into a numbered backup slot in its own directory, taking the limit and each
 * slot's name from the policy. rotate does not call checkMaxIndex, so a negative limit leaves the
 * file untouched.
 */
package file.backup;

import java.io.File;

import rotation.BackupPolicy;

public class BackupRotator {
    public static void checkMaxIndex(BackupPolicy policy) {
        int maxIndex = policy.maxBackupIndex();
        if (maxIndex < 0) {
            throw new IllegalArgumentException("Max backup index should not be less than 0");
        } else if (maxIndex == Integer.MAX_VALUE) {
            throw new IllegalArgumentException("Max backup index too big: " + maxIndex);
        }
    }

    // With a positive limit, existing backups shift up one index and the file becomes backup 1;
    // with a limit of 0, the file is moved to the first free index.
    public static void rotate(File file, BackupPolicy policy) {
        String fileName = file.getName();
        String parentPath = file.getParent();
        int maxIndex = policy.maxBackupIndex();
        int lastIndex;
        if (maxIndex > 0) {
            // For a limit of 3, slot 3 is deleted, slot 2 is renamed to 3 and slot 1 to 2, and
            // then the file becomes slot 1.
            lastIndex = maxIndex;
            File lastBackup = new File(parentPath, policy.backupName(fileName, lastIndex));
            if (lastBackup.exists()) {
                lastBackup.delete();
            }
            while (true) {
                int targetIndex = lastIndex - 1;
                // Stops before index 0, so slot 1 is shifted last and the file itself is renamed
                // separately below.
                if (targetIndex <= 0) {
                    break;
                }
                File source = new File(parentPath, policy.backupName(fileName, targetIndex));
                if (source.exists()) {
                    source.renameTo(new File(parentPath, policy.backupName(fileName, targetIndex + 1)));
                }
                lastIndex = targetIndex;
            }
            file.renameTo(new File(parentPath, policy.backupName(fileName, 1)));
        } else if (maxIndex == 0) {
            lastIndex = 1;
            // If slots 1 and 2 exist, the file moves to slot 3; nothing happens if every index
            // below Integer.MAX_VALUE is taken.
            while (lastIndex < Integer.MAX_VALUE) {
                File candidate = new File(parentPath, policy.backupName(fileName, lastIndex));
                if (!candidate.exists()) {
                    file.renameTo(candidate);
                    break;
                }
                lastIndex++;
            }
        }
    }
}
