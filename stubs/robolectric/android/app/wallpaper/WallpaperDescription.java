// Stand-in for the SDK 36 class that Robolectric 4.18.1's ShadowWallpaperManager names in a method
// signature (robolectric issue 11520): the SDK 35 android-all jar lacks it, so without this class
// WallpaperManager can't be loaded in the host and setting a wallpaper fails.
package android.app.wallpaper;

/**
 * Has no members here, unlike the SDK class, which has accessors and a builder.
 */
public final class WallpaperDescription {
}
