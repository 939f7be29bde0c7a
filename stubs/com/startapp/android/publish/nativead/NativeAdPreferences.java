// Stand-in for the StartApp SDK (no registry here serves it): it only logs what reaches it.
package com.startapp.android.publish.nativead;

import android.util.Log;

public class NativeAdPreferences {

	public enum NativeAdBitmapSize {
		SIZE150X150
	}

	int adsNumber;

	public NativeAdPreferences setAdsNumber(int adsNumber) {
		Log.i("StartApp", "setAdsNumber " + adsNumber);
		this.adsNumber = adsNumber;
		return this;
	}

	/**
	 * Only logged, not kept; the real setting controls image download.
	 */
	public NativeAdPreferences setAutoBitmapDownload(boolean autoBitmapDownload) {
		Log.i("StartApp", "setAutoBitmapDownload " + autoBitmapDownload);
		return this;
	}

	public NativeAdPreferences setImageSize(NativeAdBitmapSize imageSize) {
		Log.i("StartApp", "setImageSize " + imageSize);
		return this;
	}
}
