// Stand-in for the ad-service SDK (com.heytap.msp.mobad): showAd shows a plain full-screen placeholder whose tap
// is a click and whose closing is onAdClose.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.widget.TextView;

import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;

public class InterstitialAd extends StandInAd {
	private final Activity mActivity;
	private IInterstitialAdListener mListener;

	public InterstitialAd(Activity activity, String adId) {
		super(adId);
		mActivity = activity;
	}

	public void setAdListener(IInterstitialAdListener listener) {
		mListener = listener;
	}

	public void loadAd() {
		answer(() -> mListener.onAdReady(), () -> {
			mListener.onAdFailed(-1, EMPTY_ID);
			mListener.onAdFailed(EMPTY_ID);
		});
	}

	public void showAd() {
		final IInterstitialAdListener listener = mListener;
		TextView view = placeholder(mActivity, Color.rgb(30, 60, 160), Color.WHITE);
		view.setOnClickListener(v -> listener.onAdClick());
		Dialog dialog = new Dialog(mActivity, android.R.style.Theme_NoTitleBar_Fullscreen);
		dialog.setContentView(view);
		dialog.setOnDismissListener(d -> listener.onAdClose());
		dialog.show();
		listener.onAdShow();
	}
}
