package backup;

import android.app.Activity;

public final class BackupUtils {
    public static void backupData(Activity activity, String name) throws Exception {
    }

    public static void deleteDirectory(String path) {
    }
}
