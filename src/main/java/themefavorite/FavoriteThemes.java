/*
 * Stores, in a private preferences file named favorite_themes, a favourite flag under "favorite_"
 * plus the theme id and a count under "count_" plus the id. An id that was never written reads as
 * not favourite with a count of zero. The ThemeBean overloads key on bean.id, so they share
 * entries with the id-based calls. Writes use apply, so they return before reaching disk, while
 * later reads in the same process already see them.
 */
package themefavorite;

import android.content.Context;
import android.content.SharedPreferences;

import com.welrovan.theme.store.ThemeBean;

/**
 * Which themes are the user's favourites and each theme's favourite count, kept in preferences.
 */
public final class FavoriteThemes {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("favorite_themes", Context.MODE_PRIVATE);
    }

    public static void addFavorite(Context context, ThemeBean bean) {
        setFavorite(context, bean.id, true);
    }

    public static void removeFavorite(Context context, ThemeBean bean) {
        setFavorite(context, bean.id, false);
    }

    public static void setFavorite(Context context, String id, boolean favorite) {
        prefs(context).edit().putBoolean("favorite_" + id, favorite).apply();
    }

    public static boolean isFavorite(Context context, String id) {
        return prefs(context).getBoolean("favorite_" + id, false);
    }

    public static void saveFavoriteCount(Context context, int count, String id) {
        prefs(context).edit().putInt("count_" + id, count).apply();
    }

    public static int getFavoriteCount(Context context, String id) {
        return prefs(context).getInt("count_" + id, 0);
    }
}
