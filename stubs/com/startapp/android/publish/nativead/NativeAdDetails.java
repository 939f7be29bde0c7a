// Stand-in for the StartApp SDK (no registry here serves it): it only logs what reaches it.
package com.startapp.android.publish.nativead;

import android.content.Context;
import android.util.Log;

/**
 * Carries no title or image, unlike the real details.
 */
public class NativeAdDetails {

	public void sendImpression(Context context) {
		Log.i("StartApp", "sendImpression");
	}
}
