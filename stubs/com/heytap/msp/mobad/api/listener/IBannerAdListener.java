// Stand-in for the ad-service SDK (com.heytap.msp.mobad): what the service tells of a banner ad.
package com.heytap.msp.mobad.api.listener;

public interface IBannerAdListener {
	void onAdReady();
	void onAdClose();
	void onAdShow();
	void onAdFailed(String reason);
	void onAdFailed(int code, String reason);
	void onAdClick();
}
