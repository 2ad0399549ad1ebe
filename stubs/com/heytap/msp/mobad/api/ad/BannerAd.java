// Stand-in for the ad-service SDK (com.heytap.msp.mobad): the banner is a plain solid placeholder whose tap is a click.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.heytap.msp.mobad.api.listener.IBannerAdListener;

public class BannerAd extends StandInAd {
	private final Activity mActivity;
	private IBannerAdListener mListener;
	private TextView mView;

	public BannerAd(Activity activity, String adId) {
		super(adId);
		mActivity = activity;
	}

	public void setAdListener(IBannerAdListener listener) {
		mListener = listener;
	}

	public View getAdView() {
		if (mView == null) {
			mView = placeholder(mActivity, Color.rgb(240, 160, 40), Color.BLACK);
			mView.setOnClickListener(v -> mListener.onAdClick());
		}
		return mView;
	}

	public void loadAd() {
		answer(() -> {
			mListener.onAdReady();
			mListener.onAdShow();
		}, () -> {
			mListener.onAdFailed(-1, EMPTY_ID);
			mListener.onAdFailed(EMPTY_ID);
		});
	}
}
