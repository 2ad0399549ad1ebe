// Stand-in for the ad-service SDK (com.heytap.msp.mobad): a native ad's image file.
package com.heytap.msp.mobad.api.params;

public interface INativeAdFile {
	String getUrl();
}
