// Stand-in for the StartApp SDK (no registry here serves it): no ad service is reached. A load
// finishes later on the main looper with as many native ads as the preferences ask for.
package com.startapp.android.publish.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;

import java.util.ArrayList;

public class StartAppNativeAd extends Ad {

	private final ArrayList<NativeAdDetails> nativeAds = new ArrayList<NativeAdDetails>();

	public StartAppNativeAd(Context context) {
	}

	public void loadAd(final NativeAdPreferences preferences, final AdEventListener listener) {
		Log.i("StartApp", "loadAd");
		// Always succeeds: onFailedToReceiveAd is never called here, while the real SDK reports
		// failures through it.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				nativeAds.clear();
				for (int i = 0; i < preferences.adsNumber; i++) {
					nativeAds.add(new NativeAdDetails());
				}
				Log.i("StartApp", "onReceiveAd " + nativeAds.size());
				listener.onReceiveAd(StartAppNativeAd.this);
			}
		});
	}

	public ArrayList<NativeAdDetails> getNativeAds() {
		return nativeAds;
	}
}
