package com.welrovan.os14.launcher;

/**
 * Carries the settings screen to the default-launcher dialog's listener.
 */
public final class LauncherSetting$50 {
    public final LauncherSetting this$0;

    public LauncherSetting$50(LauncherSetting setting) {
        this.this$0 = setting;
    }
}
