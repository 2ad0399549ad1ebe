// Stand-in for the ad-service SDK (com.heytap.msp.mobad): showAd plays the video as watched to its end, then closed.
package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;

public class RewardVideoAd extends StandInAd {
	private static final long VIDEO_SECONDS = 15;
	private final IRewardVideoAdListener mListener;
	private boolean mReady;

	public RewardVideoAd(Context context, String adId, IRewardVideoAdListener listener) {
		super(adId);
		mListener = listener;
	}

	public void loadAd(RewardVideoAdParams params) {
		Log.i("RewardVideoAd", "loadAd " + mAdId + ", timeout " + params.fetchTimeout + " ms");
		answer(() -> {
			mReady = true;
			mListener.onAdSuccess();
		}, () -> {
			mListener.onAdFailed(EMPTY_ID);
			mListener.onAdFailed(-1, EMPTY_ID);
		});
	}

	public boolean isReady() {
		return mReady;
	}

	public void showAd() {
		mReady = false;
		new Handler(Looper.getMainLooper()).post(() -> {
			mListener.onVideoPlayStart();
			mListener.onVideoPlayComplete();
			mListener.onReward();
			mListener.onVideoPlayClose(VIDEO_SECONDS);
		});
	}
}
