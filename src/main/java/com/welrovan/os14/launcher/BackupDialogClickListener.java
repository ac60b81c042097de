/*
 * Handles a dialog button press in one of two ways, chosen by type. Type 0 hands the press to
 * Launcher.onDialogActionClick and returns. Any other type reads a name from the dialog's input
 * field and backs data up under that name. The dialog is dismissed after a backup attempt, but not
 * when the name is empty.
 */
package com.welrovan.os14.launcher;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.welrovan.os14.launcher.util.FileUtil;
import backup.BackupUtils;

public final class BackupDialogClickListener implements DialogInterface.OnClickListener
{
    public final Activity activity;
    public final int type;

    public BackupDialogClickListener(final Activity activity, final int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        switch (this.type) {
            // The target is cast to Launcher here, so type 0 needs a Launcher activity; this path
            // never calls dismiss.
            case 0: {
                Launcher.onDialogActionClick((Launcher) this.activity, dialogInterface);
                return;
            }
            default: {
                final View decorView = ((Dialog)dialogInterface).getWindow().getDecorView();
                if (decorView != null) {
                    final EditText editText = decorView.findViewById(R.id.input);
                    // The text is turned into a String before the emptiness test, and the same
                    // text is used as the backup name.
                    if (!TextUtils.isEmpty("" + editText.getText())) {
                        try {
                            BackupUtils.backupData(this.activity, "" + editText.getText());
                        } catch (Exception e) {
                            // On failure an error toast is shown and the folder at the base backup
                            // path plus "/" plus the same name is deleted, so no partial backup
                            // stays under that name.
                            Toast.makeText(this.activity, this.activity.getString(2131887403), Toast.LENGTH_SHORT).show();
                            BackupUtils.deleteDirectory(FileUtil.getBaseBackupPath() + "/" + editText.getText());
                        }
                        break;
                    }
                    // An empty name only shows a toast and returns without calling dismiss.
                    Toast.makeText(this.activity, this.activity.getString(2131887404), Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            }
        }
        // Reached after a backup attempt, whether it worked or failed, and when the dialog has no
        // decor view.
        dialogInterface.dismiss();
    }
}
