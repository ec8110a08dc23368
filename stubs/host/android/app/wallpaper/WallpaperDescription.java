/*
 * Host stand-in: Robolectric 4.18.1's wallpaper shadow names this Android 16 class, which the
 * Android 15 that it runs here lacks, so WallpaperManager failed to load without it. Nothing uses
 * it.
 */
package android.app.wallpaper;

public final class WallpaperDescription {
}
