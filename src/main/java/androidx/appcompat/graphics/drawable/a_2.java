package androidx.appcompat.graphics.drawable;

public final class a_2 {
    public static StringBuilder g(String a, String b) {
        return new StringBuilder(a).append(b);
    }
}
