// Stand-in for the ad-service SDK (com.heytap.msp.mobad): what the service tells of a reward video.
package com.heytap.msp.mobad.api.listener;

public interface IRewardVideoAdListener {
	void onAdSuccess();
	void onAdFailed(String reason);
	void onAdFailed(int code, String reason);
	void onAdClick(long position);
	void onVideoPlayStart();
	void onVideoPlayComplete();
	void onVideoPlayError(String reason);
	void onVideoPlayClose(long seconds);
	void onLandingPageOpen();
	void onLandingPageClose();
	void onReward(Object... objects);
}
