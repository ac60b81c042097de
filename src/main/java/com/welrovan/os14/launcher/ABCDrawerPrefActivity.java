/*
 * Handles clicks on the drawer preference screen by key. The style and sort keys open a
 * single-choice dialog preset to the saved position, with a positive listener bound to that
 * setting; every other key opens a multi-choice list of launcher apps, pre-checked from the hidden
 * set. The static hooks read the dialog's list view back: the single-choice ones save the checked
 * position under their setting key, and the hidden-apps one replaces the whole hidden set.
 * mPackages carries each row's package from showing that dialog to saving it.
 */
package com.welrovan.os14.launcher;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;
import android.util.SparseBooleanArray;

import com.welrovan.os14.launcher.setting.data.SettingData;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The app drawer's preferences: style, sort order and hidden apps.
 */
public class ABCDrawerPrefActivity extends PreferenceActivity {
    private String[] mPackages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.setting_drawer);
    }

    @Override
    public boolean onPreferenceTreeClick(PreferenceScreen screen, Preference preference) {
        // Every preference on this screen needs a key, since a switch on a null String throws.
        switch (preference.getKey()) {
            case "drawer_style":
                showChoiceDialog(R.string.setting_drawer_style, R.array.setting_drawer_styles,
                        SettingData.PREF_DRAWER_STYLE, new ABCDrawerClickListener(this, this));
                break;
            case "drawer_sort":
                showChoiceDialog(R.string.setting_drawer_sort, R.array.setting_drawer_sorts,
                        SettingData.PREF_DRAWER_SORT, new ABCDrawerDialogClickListener(this, this));
                break;
            // Any key other than the two above opens the hidden-apps dialog, not just a
            // hidden-apps key.
            default:
                showHiddenAppsDialog();
        }
        // Returning true marks the click as handled, so the default handling of the preference is
        // skipped.
        return true;
    }

    void showChoiceDialog(int title, int items, String key, DialogInterface.OnClickListener ok) {
        // With no item listener, a tap only moves the check mark, and the choice is read from the
        // list view when the positive button is pressed; the preset falls back to position 0.
        new AlertDialog.Builder(this).setTitle(title).setSingleChoiceItems(items, SettingData.getChoice(this, key, 0), null)
                .setPositiveButton(2131886693, ok).setNegativeButton(R.string.cancel, null).show();
    }

    void showHiddenAppsDialog() {
        PackageManager pm = getPackageManager();
        List<ResolveInfo> apps = pm.queryIntentActivities(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0);
        Set<String> hidden = SettingData.getHiddenApps(this);
        mPackages = new String[apps.size()];
        String[] labels = new String[apps.size()];
        boolean[] checked = new boolean[apps.size()];
        for (int i = 0; i < mPackages.length; i++) {
            // The three arrays share indexes in the query's order, so row i shows labels[i] and
            // stands for mPackages[i].
            mPackages[i] = apps.get(i).activityInfo.packageName;
            labels[i] = apps.get(i).loadLabel(pm).toString();
            checked[i] = hidden.contains(mPackages[i]);
        }
        new AlertDialog.Builder(this).setTitle(R.string.setting_hidden_apps).setMultiChoiceItems(labels, checked, (dialog, which, isChecked) -> { })
                .setPositiveButton(2131886693, new MultiActionClickListener(this, this, 0))
                .setNegativeButton(R.string.cancel, null).show();
    }

    /**
     * Saves the position checked in a single-choice dialog under key, and dismisses it.
     */
    static void saveCheckedChoice(Activity activity, String key, DialogInterface dialog) {
        // The position is stored as is, so it indexes the items array of the dialog that was
        // shown.
        SettingData.setChoice(activity, key, ((AlertDialog) dialog).getListView().getCheckedItemPosition());
        dialog.dismiss();
    }

    public static void onDrawerClick(ABCDrawerPrefActivity drawer, Activity activity, DialogInterface dialog) {
        saveCheckedChoice(activity, SettingData.PREF_DRAWER_STYLE, dialog);
    }

    public static void onDrawerDialogClick(ABCDrawerPrefActivity drawer, Activity activity, DialogInterface dialog) {
        saveCheckedChoice(activity, SettingData.PREF_DRAWER_SORT, dialog);
    }

    public static void onDrawerMultiActionClick(ABCDrawerPrefActivity drawer, Activity activity, DialogInterface dialog) {
        // Relies on mPackages from the showHiddenAppsDialog call that built this dialog.
        SparseBooleanArray checked = ((AlertDialog) dialog).getListView().getCheckedItemPositions();
        Set<String> hidden = new HashSet<>();
        // Example: with rows for packages a, b and a, and only row 0 checked, hidden becomes {a};
        // a package listed twice is hidden if either row is checked, and unchecked apps drop out
        // because the set is rebuilt rather than merged.
        for (int i = 0; i < drawer.mPackages.length; i++) {
            if (checked.get(i)) {
                hidden.add(drawer.mPackages[i]);
            }
        }
        SettingData.setHiddenApps(activity, hidden);
        dialog.dismiss();
    }
}
