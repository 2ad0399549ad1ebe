// Stand-in for the ad-service SDK (com.heytap.msp.mobad): no ad service runs here; init answers on the main thread,
// onSuccess for an app id and onFailed for an empty one.
package com.heytap.msp.mobad.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.heytap.msp.mobad.api.listener.IInitListener;

public class MobAdManager {
	private static final MobAdManager sInstance = new MobAdManager();

	public static MobAdManager getInstance() {
		return sInstance;
	}

	public void init(Context context, final String appId, InitParams params, final IInitListener listener) {
		Log.i("MobAdManager", "init " + appId + " debug=" + params.debug);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (appId == null || appId.isEmpty()) {
					listener.onFailed("empty app id");
				} else {
					listener.onSuccess();
				}
			}
		});
	}
}
