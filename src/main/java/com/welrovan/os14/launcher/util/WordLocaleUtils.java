/*
 * Turns app labels into plain ASCII sort keys through one shared ICU transliterator.
 */
package com.welrovan.os14.launcher.util;

import android.icu.text.Transliterator;

import java.util.Locale;

/**
 * Makes the sort key the T9 search indexes an app label by.
 */
public final class WordLocaleUtils {
    private static WordLocaleUtils sInstance;
    private final Transliterator toLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII");

    /**
     * Lazily makes the shared instance; synchronized so two threads cannot build two.
     */
    public static synchronized WordLocaleUtils getIntance() {
        if (sInstance == null) {
            sInstance = new WordLocaleUtils();
        }
        return sInstance;
    }

    /**
     * The label in lower-case Latin letters and digits, Han characters as pinyin, words separated
     * by one space.
     */
    public String getSortKey(String label) {
        // Example: "Café Plus!" becomes "Cafe Plus!", then "cafe plus!", then "cafe plus " and
        // finally "cafe plus".
        return toLatin.transliterate(label).toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", " ").trim();
    }
}
