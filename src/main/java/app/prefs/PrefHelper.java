/*
 * Reads and writes single values in private SharedPreferences files named on each call, through
 * one shared instance tied to the application context. Every put commits at once.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes values in named SharedPreferences files.
 */
public final class PrefHelper {
    private static PrefHelper sInstance;
    private final Context mContext;

    private PrefHelper(Context context) {
        // Holding the application context keeps the shared instance from retaining the activity or
        // service that asked for it.
        mContext = context.getApplicationContext();
    }

    public static synchronized PrefHelper getInstance(Context context) {
        // A caller whose application context is a different object gets a new instance, which
        // replaces the old one.
        if (sInstance == null || sInstance.mContext != context.getApplicationContext()) {
            sInstance = new PrefHelper(context);
        }
        return sInstance;
    }

    private SharedPreferences prefs(String file) {
        return mContext.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String file, String key, boolean def) {
        return prefs(file).getBoolean(key, def);
    }

    public void putBoolean(String file, String key, boolean value) {
        // commit writes synchronously, so the value is stored when the method returns, and the
        // calling thread blocks until then.
        prefs(file).edit().putBoolean(key, value).commit();
    }

    /**
     * Here the default comes before the key, unlike in getBoolean; putLong and putInt order their
     * arguments differently again.
     */
    public long getLong(String file, long def, String key) {
        return prefs(file).getLong(key, def);
    }

    public void putLong(String file, long value, String key) {
        prefs(file).edit().putLong(key, value).commit();
    }

    public void putInt(int value, String file, String key) {
        prefs(file).edit().putInt(key, value).commit();
    }

    /**
     * Returns 0 until a value is stored under this fixed file and key.
     */
    public int getPrimeRateClickCount() {
        return prefs("launcher_extra_pre_name").getInt("show_prime_rate_click", 0);
    }
}
