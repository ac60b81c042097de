/*
 * Wraps an Android UserHandle for launcher items; myUserHandle wraps the profile of the running
 * process.
 */
package com.welrovan.os14.launcher.compat;

import android.os.Process;
import android.os.UserHandle;

/**
 * The user profile an item belongs to.
 */
public final class UserHandleCompat {
    private final UserHandle mUser;

    public UserHandleCompat(UserHandle user) {
        mUser = user;
    }

    public static UserHandleCompat myUserHandle() {
        return new UserHandleCompat(Process.myUserHandle());
    }

    public UserHandle getUser() {
        return mUser;
    }
}
