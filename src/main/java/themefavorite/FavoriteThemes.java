package themefavorite;

import android.content.Context;

import com.welrovan.theme.store.ThemeBean;

public final class FavoriteThemes {
    public static void addFavorite(Context context, ThemeBean bean) {
    }

    public static void removeFavorite(Context context, ThemeBean bean) {
    }

    public static void setFavorite(Context context, String id, boolean favorite) {
    }

    public static void saveFavoriteCount(Context context, int count, String id) {
    }
}
