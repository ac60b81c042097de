/*
 * Builds the launcher's folder paths on external storage, creating the base folder on demand.
 */
package com.welrovan.os14.launcher.util;

import android.os.Environment;

import java.io.File;

public final class FileUtil {
    /**
     * The launcher's folder on external storage, made if missing.
     */
    public static String getBasePath() {
        File dir = new File(Environment.getExternalStorageDirectory(), "OS14Launcher");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public static String getBaseBackupPath() {
        // Only the base folder is made here; the backup subfolder under it is not created.
        return getBasePath() + "/backup";
    }
}
