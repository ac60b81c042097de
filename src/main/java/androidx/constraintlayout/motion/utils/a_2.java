package androidx.constraintlayout.motion.utils;

import java.util.HashMap;

public final class a_2 {
    public static HashMap<String, Object> f(String k, Object v) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put(k, v);
        return map;
    }

    public static String e(String s, Object o) {
        return s + o;
    }
}
