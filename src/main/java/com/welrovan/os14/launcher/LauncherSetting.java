/*
 * Shows the launcher's settings list and acts on a tapped entry by its preference key: most
 * entries open a confirm or choice dialog, some swap in a page fragment, others hand off to other
 * classes. Choices are saved through SettingData, the desktop items dialog keeping its checked
 * rows as a bit mask. The static onXxxClick methods carry out a dialog's confirmed action from
 * that dialog, and onResume labels the default launcher entry with the current home app.
 */
package com.welrovan.os14.launcher;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.provider.Settings;
import android.util.SparseBooleanArray;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.welrovan.os14.launcher.data.UserFonts;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.setting.fragment.GmailUnreadPreFragment;

import app.prime.ActionClickListener;
import app.prime.PrimeManager;
import app.prime.SimpleDismissListener;
import colorsetting.ColorSettingFragment;

/**
 * The launcher's settings screen: a list of entries; pages open as fragments in the same screen.
 */
public class LauncherSetting extends FragmentActivity {
    /**
     * While true, every resume refreshes the default launcher summary.
     */
    public boolean isUpdataDefaultLauncherSummarry = true;

    /**
     * The list of entries, read from res/xml/setting_launcher.xml.
     */
    public static class Entries extends PreferenceFragment {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.setting_launcher);
        }

        @Override
        public boolean onPreferenceTreeClick(PreferenceScreen screen, Preference preference) {
            ((LauncherSetting) getActivity()).onEntryClick(preference.getKey());
            // Returning false leaves the preference's own click handling in place after the
            // activity has acted on the key.
            return false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the list itself; adding it again would
        // put a second copy on screen.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().replace(android.R.id.content, new Entries(), "entries").commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The home app is looked up again on each resume, so a change made in system settings
        // shows on return; a null result clears the summary.
        if (isUpdataDefaultLauncherSummarry) {
            ResolveInfo home = getPackageManager().resolveActivity(
                    new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), PackageManager.MATCH_DEFAULT_ONLY);
            ((PreferenceFragment) getFragmentManager().findFragmentByTag("entries")).findPreference("default_launcher")
                    .setSummary(home == null ? null : home.loadLabel(getPackageManager()));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 123 is used; its data URI is saved as text as the
        // custom icon.
        if (requestCode == 123 && resultCode == RESULT_OK) {
            SettingData.setCustomIcon(this, String.valueOf(data.getData()));
        }
    }

    void onEntryClick(String key) {
        if (key == null) {
            return;
        }
        // Keys with no case here, and a null key, do nothing.
        switch (key) {
            case "default_launcher": showDefaultLauncherDialog(); break;
            case "notification_badges": showBadgesDialog(); break;
            case "desktop_style": showDesktopStyleDialog(); break;
            case "desktop_items": showDesktopItemsDialog(); break;
            case "icon_color": showPage(new ColorSettingFragment()); break;
            case "fonts": new UserFonts(this); break;
            case "gmail_unread": showPage(new GmailUnreadPreFragment()); break;
            case "default_apps": showDefaultAppsDialog(); break;
            case "restart": showRestartDialog(); break;
            case "restore_defaults": showRestoreDialog(); break;
            case "prime": PrimeManager.showPrimeActivity(this); break;
            case "rate": PrimeManager.showRateDialog(this); break;
        }
    }

    void showPage(Fragment page) {
        // Kept on the back stack, so Back brings the entry list back.
        getFragmentManager().beginTransaction().replace(android.R.id.content, page).addToBackStack(null).commit();
    }

    /**
     * Every confirm dialog has the same two buttons; the caller's listener runs on the positive
     * one, while cancel only closes.
     */
    private AlertDialog.Builder confirm(int message, DialogInterface.OnClickListener ok) {
        return new AlertDialog.Builder(this).setMessage(message).setPositiveButton(2131886693, ok)
                .setNegativeButton(R.string.cancel, null);
    }

    void showDefaultLauncherDialog() {
        confirm(R.string.setting_default_launcher_message,
                new PermissionDialogClickListener(this, 0)).show();
    }

    void showBadgesDialog() {
        confirm(R.string.setting_badges_message, new LauncherSettingClickListener(this, 0)).show();
    }

    void showDefaultAppsDialog() {
        confirm(R.string.setting_default_apps_message, new LauncherSettingHandlerListener(this, this)).show();
    }

    void showRestartDialog() {
        confirm(R.string.setting_restart_message, new LauncherSettingDialogListener(this, this)).show();
    }

    void showRestoreDialog() {
        // Replaces the cancel listener that confirm set.
        confirm(R.string.setting_restore_message, new ActionClickListener(this, 3))
                .setNegativeButton(R.string.cancel, new SimpleDismissListener(0)).show();
    }

    void showDesktopStyleDialog() {
        new AlertDialog.Builder(this).setTitle(R.string.setting_desktop_style)
                .setSingleChoiceItems(R.array.setting_desktop_styles,
                        SettingData.getChoice(this, SettingData.PREF_DESKTOP_STYLE, 0),
                        new LauncherSettingClickListener(this, 1)).show();
    }

    void showDesktopItemsDialog() {
        String[] names = getResources().getStringArray(R.array.setting_desktop_item_names);
        // Bit i stands for row i; when the stored value is -1, every bit is set and every row
        // starts checked.
        int mask = SettingData.getChoice(this, SettingData.PREF_DESKTOP_ITEMS, -1);
        boolean[] checked = new boolean[names.length];
        for (int i = 0; i < names.length; i++) {
            checked[i] = (mask & (1 << i)) != 0;
        }
        // The change listener is empty because the checked rows are read from the list view when
        // OK is pressed.
        new AlertDialog.Builder(this).setTitle(R.string.setting_desktop_items).setMultiChoiceItems(names, checked, (dialog, which, isChecked) -> { })
                .setPositiveButton(2131886693, new MultiActionClickListener(this, this, 1))
                .setNegativeButton(R.string.cancel, null).show();
    }

    public static void onConfirmChoiceClick(LauncherSetting setting, int which, DialogInterface dialog) {
        SettingData.setChoice(setting, SettingData.PREF_DESKTOP_STYLE, which);
        dialog.dismiss();
    }

    public static void onSettingDialogClick(LauncherSetting setting, Activity activity, DialogInterface dialog) {
        dialog.dismiss();
        // Clearing the task starts a fresh launcher, and this screen is finished.
        activity.startActivity(new Intent(activity, Launcher.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        activity.finish();
    }

    public static void onSettingHandlerDialogClick(LauncherSetting setting, Activity activity, DialogInterface dialog) {
        activity.startActivity(new Intent(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS));
        dialog.dismiss();
    }

    public static void onMultiActionDialogClick(LauncherSetting setting, Activity activity, DialogInterface dialog) {
        // Only keys whose value is true set a bit; with rows 0 and 2 checked the mask is 1 | 4 =
        // 5.
        SparseBooleanArray checked = ((AlertDialog) dialog).getListView().getCheckedItemPositions();
        int mask = 0;
        for (int i = 0; i < checked.size(); i++) {
            if (checked.valueAt(i)) {
                mask |= 1 << checked.keyAt(i);
            }
        }
        SettingData.setChoice(activity, SettingData.PREF_DESKTOP_ITEMS, mask);
        dialog.dismiss();
    }

    public static void onActivityDialogClick(Activity activity, DialogInterface dialog) {
        ListView fonts = ((AlertDialog) dialog).getListView();
        int checked = fonts.getCheckedItemPosition();
        // A position of -1 means no font was picked, and nothing is saved.
        if (checked >= 0) {
            SettingData.setUserFont(activity, fonts.getItemAtPosition(checked).toString());
        }
        dialog.dismiss();
    }
}
