/*
 * An immutable key for deep shortcuts. Equality and hash cover package, user and id, so keys built
 * from separate lookups match in sets and maps.
 */
package com.welrovan.os14.launcher.otherappscreateshortcut;

import android.os.UserHandle;

import java.util.Objects;

/**
 * Names a deep shortcut by its package, user and id.
 */
public final class ShortcutKey {
    public final String packageName;
    public final UserHandle user;
    public final String id;

    public ShortcutKey(String packageName, UserHandle user, String id) {
        this.packageName = packageName;
        this.user = user;
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        // Also returns false for null, since null is never an instance of any type.
        if (!(o instanceof ShortcutKey)) {
            return false;
        }
        ShortcutKey other = (ShortcutKey) o;
        // Objects.equals lets any field be null without throwing, as long as both sides agree.
        return Objects.equals(packageName, other.packageName) && Objects.equals(user, other.user)
                && Objects.equals(id, other.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(packageName, user, id);
    }
}
