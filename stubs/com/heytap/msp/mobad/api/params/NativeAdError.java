// Stand-in for the ad-service SDK (com.heytap.msp.mobad): why a native ad failed.
package com.heytap.msp.mobad.api.params;

public class NativeAdError {
	public final int code;
	public final String msg;

	public NativeAdError(int code, String msg) {
		this.code = code;
		this.msg = msg;
	}

	public String toString() {
		return "NativeAdError{code=" + code + ", msg=" + msg + "}";
	}
}
