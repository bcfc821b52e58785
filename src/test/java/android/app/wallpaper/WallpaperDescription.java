package android.app.wallpaper;

/**
 * Robolectric 4.18.1's ShadowWallpaperManager names this class of later SDKs, which the SDK 35
 * android-all lacks: without it WallpaperManager cannot load in the host.
 */
public final class WallpaperDescription {
}
