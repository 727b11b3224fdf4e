// Stand-in for the device's wallpaper service under Robolectric: a shadow of WallpaperManager that
// replaces the built-in one, which fails on SDK 35. It keeps the resource id set as the wallpaper.
package com.elmero.android.fighteraircraftstats;

import android.app.WallpaperManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(WallpaperManager.class)
public class StandInWallpaperManager {

	private int wallpaperResource;

	@Implementation
	protected void setResource(int resid) {
		// Only records the id, whereas the real WallpaperManager decodes the resource and sets it
		// as the device wallpaper.
		wallpaperResource = resid;
	}

	public int getWallpaperResource() {
		return wallpaperResource;
	}
}
