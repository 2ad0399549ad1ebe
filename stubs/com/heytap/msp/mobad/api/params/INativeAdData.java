// Stand-in for the ad-service SDK (com.heytap.msp.mobad): one loaded native ad.
package com.heytap.msp.mobad.api.params;

import android.view.View;

import java.util.List;

public interface INativeAdData {
	List<INativeAdFile> getImgFiles();
	boolean isAdValid();
	void onAdShow(View view);
	void onAdClick(View view);
}
