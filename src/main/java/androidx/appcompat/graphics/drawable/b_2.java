package androidx.appcompat.graphics.drawable;

public final class b_2 {
    public static float a(float a, float b, float c, float d) {
        return (a - b) * c + d;
    }
}
