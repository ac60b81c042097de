/*
 * Exposes one shared, mutable instance whose two ARGB fields give fallback background and
 * foreground icon colours.
 */
package coloradapter;

/**
 * The colours used to fit icons to the wallpaper when it gives none.
 */
public class ColorAdapterConfig {
    public static ColorAdapterConfig instance = new ColorAdapterConfig();

    public int defaultBgColor = 0xFFFFFFFF;
    public int defaultFgColor = 0xFF2196F3;
}
