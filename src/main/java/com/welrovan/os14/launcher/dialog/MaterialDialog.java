/*
 * Wraps one AlertDialog, built at construction, behind setters that take string resource ids.
 * Callers set the title, message and button, then call show.
 */
package com.welrovan.os14.launcher.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * A message dialog with one button.
 */
public class MaterialDialog {
    private final AlertDialog mDialog;

    public MaterialDialog(Context context) {
        mDialog = new AlertDialog.Builder(context).create();
    }

    public void setTitle(int titleId) {
        mDialog.setTitle(titleId);
    }

    public void setMessage(int messageId) {
        // The id is turned into text through the dialog's own context, which comes from the
        // context given to the constructor's builder.
        mDialog.setMessage(mDialog.getContext().getString(messageId));
    }

    /**
     * Adds the button; a click runs the listener, if any, and closes the dialog.
     */
    public void setPositiveButton(int textId, final View.OnClickListener listener) {
        mDialog.setButton(DialogInterface.BUTTON_POSITIVE, mDialog.getContext().getString(textId),
                (dialog, which) -> {
                    if (listener != null) {
                        // which is BUTTON_POSITIVE here, so the listener receives the positive
                        // Button view rather than the dialog.
                        listener.onClick(mDialog.getButton(which));
                    }
                });
    }

    public void show() {
        mDialog.show();
    }
}
