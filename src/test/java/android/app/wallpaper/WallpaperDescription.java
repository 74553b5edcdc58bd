// Stand-in for the host: Robolectric 4.18.1's WallpaperManager shadow names this SDK 36 class, which
// SDK 35 lacks; without it WallpaperManager fails to load in tests.
package android.app.wallpaper;

public class WallpaperDescription {
}
