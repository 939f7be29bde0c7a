// Stand-in for Google Mobile Ads (no registry here serves it): no ad service is reached.
package com.google.android.gms.ads;

/**
 * Lacks the real listener's onAdFailedToLoad and its other callbacks.
 */
public abstract class AdListener {

	public void onAdLoaded() {
	}
}
