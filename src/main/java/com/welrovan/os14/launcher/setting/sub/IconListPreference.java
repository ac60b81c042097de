/*
 * A ListPreference whose dialog tracks the checked row in mChecked. It saves that row's value when
 * the dialog closes with a positive result.
 */
package com.welrovan.os14.launcher.setting.sub;

import android.app.AlertDialog;
import android.content.Context;
import android.preference.ListPreference;
import android.util.AttributeSet;

import com.welrovan.os14.launcher.R;

/**
 * The icon choice: a tap checks an entry, OK saves it, and Custom picks an image instead.
 */
public class IconListPreference extends ListPreference {
    private int mChecked;

    public IconListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
        // Gives -1 when the value is null or not among the entry values; then no row starts
        // checked.
        mChecked = findIndexOfValue(getValue());
        // A tap only records the row and leaves the dialog open, so nothing is saved until close.
        builder.setSingleChoiceItems(getEntries(), mChecked, (dialog, which) -> mChecked = which)
                .setPositiveButton(2131886693, new SettingsDialogClickListener(this, 0))
                .setNeutralButton(R.string.setting_icon_custom, new SettingsDialogClickListener(getContext(), 1));
    }

    @Override
    protected void onDialogClosed(boolean positiveResult) {
        // Example: values [a, b, c] with b saved start mChecked at 1. Tapping c sets it to 2, and
        // a positive close saves c. A change listener returning false keeps the old value.
        if (positiveResult && mChecked >= 0) {
            String value = getEntryValues()[mChecked].toString();
            if (callChangeListener(value)) {
                setValue(value);
            }
        }
    }
}
