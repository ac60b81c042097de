package coloradapter;

/**
 * The colours used to fit icons to the wallpaper.
 */
public class ColorAdapterConfig {
    public static ColorAdapterConfig instance = new ColorAdapterConfig();
}
