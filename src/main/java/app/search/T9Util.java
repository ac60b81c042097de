package app.search;

import java.util.ArrayList;

public final class T9Util {
    public static ArrayList<String> toNumberKeys(String sortKey) {
        return new ArrayList<String>();
    }
}
