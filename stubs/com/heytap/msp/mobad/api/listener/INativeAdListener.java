// Stand-in for the ad-service SDK (com.heytap.msp.mobad): what the service tells of a native ad.
package com.heytap.msp.mobad.api.listener;

import com.heytap.msp.mobad.api.params.INativeAdData;
import com.heytap.msp.mobad.api.params.NativeAdError;

import java.util.List;

public interface INativeAdListener {
	void onAdSuccess(List<INativeAdData> list);
	void onAdFailed(NativeAdError error);
	void onAdError(NativeAdError error, INativeAdData data);
}
