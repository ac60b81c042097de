package util;

public final class FloatOps {
    public static float interpolate(float a, float b, float c, float d) {
        return (a - b) / c + d;
    }
}
