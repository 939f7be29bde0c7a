// Stand-in for the StartApp SDK (no registry here serves it): it only logs what reaches it.
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

public class StartAppSDK {

	/**
	 * Ignores its arguments, unlike the real SDK.
	 */
	public static void init(Context context, String developerId, String appId, boolean returnAds) {
		Log.i("StartApp", "init");
	}
}
