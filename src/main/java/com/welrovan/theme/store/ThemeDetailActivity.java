/*
 * Fills a ThemeBean from the extra and FavoriteThemes, then binds the title, favourite icon and
 * count. The icon is wired to LauncherClickListener with code 3 and the preview button to
 * ThemePreviewActivity. The bean and binding are exposed through getters.
 */
package com.welrovan.theme.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.welrovan.os14.launcher.LauncherClickListener;
import com.welrovan.os14.launcher.R;

import databinding.ThemeDetailLayoutBinding;
import themefavorite.FavoriteThemes;

/**
 * One theme of the store: its favourite state and count, and a way to its preview.
 */
public class ThemeDetailActivity extends Activity {
    static final String EXTRA_ID = "theme_id";
    private ThemeBean mThemeBean;
    private ThemeDetailLayoutBinding mBinding;

    /**
     * Opens the theme whose package is id.
     */
    public static void start(Context context, String id) {
        // The id goes under EXTRA_ID, the key that onCreate reads back.
        context.startActivity(new Intent(context, ThemeDetailActivity.class).putExtra(EXTRA_ID, id));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mThemeBean = new ThemeBean();
        // Null when started without the extra; the favourite lookups below then receive null.
        mThemeBean.id = getIntent().getStringExtra(EXTRA_ID);
        // The bean is filled before the content view, so it is complete when the views are bound.
        mThemeBean.isFavorite = FavoriteThemes.isFavorite(this, mThemeBean.id);
        mThemeBean.favoriteCount = FavoriteThemes.getFavoriteCount(this, mThemeBean.id);
        mBinding = DataBindingUtil.setContentView(this, R.layout.theme_detail_layout);
        ((TextView) findViewById(R.id.theme_title)).setText(mThemeBean.id);
        mBinding.favoriteIcon.setImageResource(mThemeBean.isFavorite ? R.drawable.theme_favorite : R.drawable.theme_not_favorite);
        mBinding.favoriteCount.setText(String.valueOf(mThemeBean.favoriteCount));
        mBinding.favoriteIcon.setOnClickListener(new LauncherClickListener(this, 3));
        // The preview receives the same id under the same key, and mThemeBean is read at click
        // time.
        findViewById(R.id.theme_preview).setOnClickListener(v -> startActivity(
                new Intent(this, ThemePreviewActivity.class).putExtra(EXTRA_ID, mThemeBean.id)));
    }

    public ThemeBean getThemeBean() {
        return mThemeBean;
    }

    public ThemeDetailLayoutBinding getBinding() {
        return mBinding;
    }
}
