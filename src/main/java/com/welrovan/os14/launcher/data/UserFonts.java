/*
 * Scans external storage for .ttf and .otf files and offers them in a single-choice dialog. The
 * constructor shows a progress dialog whose show callback starts the scan thread. run walks the
 * whole tree and then, on the UI thread, replaces the progress dialog with the result list unless
 * StopScaning has set mStopped.
 */
package com.welrovan.os14.launcher.data;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Environment;

import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.UserFontsClickListener;
import com.welrovan.os14.launcher.UserFontsDismissListener;
import com.welrovan.os14.launcher.setting.data.SettingData;

import java.io.File;
import java.util.ArrayList;

/**
 * Finds the font files on external storage and lets the user pick one. The scan runs on a
 * background thread behind a progress dialog, from the moment that dialog shows.
 */
public class UserFonts implements Runnable {
    final Activity mActivity;
    private final ProgressDialog mProgress;
    private final ArrayList<String> mFonts = new ArrayList<>();
    /**
     * Written on the UI thread and read by the scan thread, hence volatile, so a stop request ends
     * the walk at the next file.
     */
    private volatile boolean mStopped;

    public UserFonts(Activity activity) {
        mActivity = activity;
        mProgress = new ProgressDialog(activity);
        mProgress.setMessage(activity.getString(R.string.setting_fonts_scanning));
        mProgress.setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(R.string.cancel),
                new UserFontsClickListener(this, 0));
        mProgress.setOnDismissListener(new UserFontsDismissListener(this));
        // The thread starts only once the dialog is showing, so the scan never begins before its
        // progress dialog is up.
        mProgress.setOnShowListener(dialog -> new Thread(this).start());
        mProgress.show();
    }

    public void StopScaning() {
        mStopped = true;
    }

    @Override
    public void run() {
        scan(Environment.getExternalStorageDirectory());
        mActivity.runOnUiThread(() -> {
            // A stop during the scan skips the result; this check runs on the UI thread after the
            // walk has ended.
            if (!mStopped) {
                mProgress.dismiss();
                showResult();
            }
        });
    }

    private void scan(File dir) {
        File[] files = dir.listFiles();
        // listFiles returns null for a directory it cannot list, which ends that level without an
        // error.
        for (int i = 0; files != null && i < files.length && !mStopped; i++) {
            String name = files[i].getName().toLowerCase();
            if (files[i].isDirectory()) {
                scan(files[i]);
            } else if (name.endsWith(".ttf") || name.endsWith(".otf")) {
                mFonts.add(files[i].getPath());
            }
        }
    }

    private void showResult() {
        // The saved font's index preselects its row; indexOf gives -1 when the saved path was not
        // found, and then no row is checked.
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity).setTitle(R.string.setting_fonts)
                .setSingleChoiceItems(mFonts.toArray(new String[0]), mFonts.indexOf(SettingData.getUserFont(mActivity)), null)
                .setPositiveButton(2131886693, new UserFontsClickListener(mActivity, 1))
                .setNegativeButton(R.string.cancel, null);
        if (mFonts.isEmpty()) {
            builder.setMessage(R.string.setting_fonts_none);
        }
        builder.show();
    }
}
