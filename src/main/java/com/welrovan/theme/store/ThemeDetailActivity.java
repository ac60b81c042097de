package com.welrovan.theme.store;

import android.app.Activity;

import databinding.ThemeDetailLayoutBinding;

/**
 * One theme of the store.
 */
public class ThemeDetailActivity extends Activity {
    private ThemeBean mThemeBean;
    private ThemeDetailLayoutBinding mBinding;

    public ThemeBean getThemeBean() {
        return mThemeBean;
    }

    public ThemeDetailLayoutBinding getBinding() {
        return mBinding;
    }
}
