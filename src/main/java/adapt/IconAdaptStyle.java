/*
 * Lists the ways icons are fitted to wallpaper colours; PREVIEW is the sole value.
 */
package adapt;

/**
 * How an icon is fitted to the wallpaper's colours.
 */
public enum IconAdaptStyle {
    PREVIEW
}
