package android.app.wallpaper

/**
 * Robolectric 4.18.1's ShadowWallpaperManager names this class of SDK 36 in its members; SDK 35's
 * android-all lacks it, so WallpaperManager fails to load under the tests without this empty one.
 */
class WallpaperDescription
