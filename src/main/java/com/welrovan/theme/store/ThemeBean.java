/*
 * A plain holder: theme id, whether favourited, and its favourite count.
 */
package com.welrovan.theme.store;

/**
 * A theme of the store; its id is the theme's package.
 */
public class ThemeBean {
    public String id;
    public boolean isFavorite;
    public int favoriteCount;
}
