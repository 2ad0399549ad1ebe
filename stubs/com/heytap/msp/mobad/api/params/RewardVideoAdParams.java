// Stand-in for the ad-service SDK (com.heytap.msp.mobad): the options of a reward video's load.
package com.heytap.msp.mobad.api.params;

public class RewardVideoAdParams {
	public final long fetchTimeout;

	private RewardVideoAdParams(long fetchTimeout) {
		this.fetchTimeout = fetchTimeout;
	}

	public static class Builder {
		private long mFetchTimeout;

		public Builder setFetchTimeout(long fetchTimeout) {
			mFetchTimeout = fetchTimeout;
			return this;
		}

		public RewardVideoAdParams build() {
			return new RewardVideoAdParams(mFetchTimeout);
		}
	}
}
