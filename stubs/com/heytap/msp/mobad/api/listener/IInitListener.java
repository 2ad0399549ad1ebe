// Stand-in for the ad-service SDK (com.heytap.msp.mobad): the answer to MobAdManager.init.
package com.heytap.msp.mobad.api.listener;

public interface IInitListener {
	void onSuccess();
	void onFailed(String reason);
}
