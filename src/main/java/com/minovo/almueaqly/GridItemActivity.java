/*
 * Holds one grid cell's bitmap and title, which the adapter reads straight from these
 * package-private fields.
 */
package com.minovo.almueaqly;

import android.graphics.Bitmap;

/**
 * One entry of the grid: its icon and its title. Not an Activity, despite its name.
 */
public class GridItemActivity {

	Bitmap image;
	String title;

	public GridItemActivity(Bitmap image, String title) {
		this.image = image;
		this.title = title;
	}
}
