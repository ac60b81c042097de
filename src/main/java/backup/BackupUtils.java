/*
 * Copies the launcher database and the default preferences file into a named folder under the
 * backup base path, and removes file trees recursively. A backup under a name already used
 * overwrites the files there.
 */
package backup;

import android.app.Activity;
import android.preference.PreferenceManager;

import com.welrovan.os14.launcher.util.FileUtil;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Backs the launcher's database and settings up to external storage.
 */
public final class BackupUtils {
    /**
     * Copies the launcher database and the settings file into FileUtil.getBaseBackupPath()/name.
     */
    public static void backupData(Activity activity, String name) throws Exception {
        File dir = new File(FileUtil.getBaseBackupPath(), name);
        dir.mkdirs();
        // Default preferences are stored as shared_prefs/<name>.xml inside the app's data
        // directory, which is how this path is built.
        File settings = new File(activity.getApplicationInfo().dataDir,
                "shared_prefs/" + PreferenceManager.getDefaultSharedPreferencesName(activity) + ".xml");
        // The database is copied first; if either source is missing, Files.copy throws and stops,
        // possibly after the database was already copied.
        for (File file : new File[] {activity.getDatabasePath("launcher.db"), settings}) {
            Files.copy(file.toPath(), new File(dir, file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /**
     * Deletes the file or directory at path with everything in it.
     */
    public static void deleteDirectory(String path) {
        delete(new File(path));
    }

    private static void delete(File file) {
        // listFiles returns null for a plain file or a missing path, so the recursion ends there.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children are deleted first because File.delete does not remove a non-empty
                // directory.
                delete(child);
            }
        }
        file.delete();
    }
}
