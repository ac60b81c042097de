package android.support.v4.media;

public final class a_2 {
    public static String j(String s, int i) {
        return s + i;
    }
}
