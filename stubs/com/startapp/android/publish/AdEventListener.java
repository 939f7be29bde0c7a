// Stand-in for the StartApp SDK (no registry here serves it): no ad service is reached.
package com.startapp.android.publish;

public interface AdEventListener {

	void onReceiveAd(Ad ad);

	void onFailedToReceiveAd(Ad ad);
}
