// Stand-in for the ad-service SDK (com.heytap.msp.mobad): loadAd answers with one ad whose image URL names the
// ad id (never fetched); the ad's show and click reports are logged.
package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.heytap.msp.mobad.api.listener.INativeAdListener;
import com.heytap.msp.mobad.api.params.INativeAdData;
import com.heytap.msp.mobad.api.params.INativeAdFile;
import com.heytap.msp.mobad.api.params.NativeAdError;

import java.util.Collections;
import java.util.List;

public class NativeAd extends StandInAd {
	private static final String TAG = "NativeAd";
	private final INativeAdListener mListener;

	public NativeAd(Context context, String adId, INativeAdListener listener) {
		super(adId);
		mListener = listener;
	}

	public void loadAd() {
		answer(() -> mListener.onAdSuccess(Collections.singletonList(newAdData())), () -> {
			NativeAdError error = new NativeAdError(-1, EMPTY_ID);
			mListener.onAdFailed(error);
			mListener.onAdError(error, null);
		});
	}

	private INativeAdData newAdData() {
		final INativeAdFile image = () -> "https://ad.invalid/native/" + mAdId + ".png";
		return new INativeAdData() {
			public List<INativeAdFile> getImgFiles() {
				return Collections.singletonList(image);
			}

			public boolean isAdValid() {
				return !mDestroyed;
			}

			public void onAdShow(View view) {
				Log.i(TAG, "onAdShow reported for " + mAdId);
			}

			public void onAdClick(View view) {
				Log.i(TAG, "onAdClick reported for " + mAdId);
			}
		};
	}
}
