// Stand-in for the ad-service SDK (com.heytap.msp.mobad): what its ads share. No ad service runs here: an ad
// answers its load later on the main thread, as the service would, and fails for an empty ad id.
package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

abstract class StandInAd {
	static final String EMPTY_ID = "empty ad id";
	final String mAdId;
	boolean mDestroyed;

	StandInAd(String adId) {
		mAdId = adId;
	}

	void answer(final Runnable loaded, final Runnable failed) {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (mDestroyed) {
				return;
			}
			if (mAdId == null || mAdId.isEmpty()) {
				failed.run();
			} else {
				loaded.run();
			}
		});
	}

	/** A plain solid placeholder for the ad's picture. */
	static TextView placeholder(Context context, int background, int text) {
		TextView view = new TextView(context);
		view.setText("AD");
		view.setGravity(Gravity.CENTER);
		view.setTextColor(text);
		view.setBackgroundColor(background);
		return view;
	}

	public void destroyAd() {
		mDestroyed = true;
	}
}
