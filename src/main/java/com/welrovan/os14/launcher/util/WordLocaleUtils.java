package com.welrovan.os14.launcher.util;

public final class WordLocaleUtils {
    private static WordLocaleUtils sInstance;

    public static synchronized WordLocaleUtils getIntance() {
        if (sInstance == null) {
            sInstance = new WordLocaleUtils();
        }
        return sInstance;
    }

    public String getSortKey(String label) {
        return label;
    }
}
