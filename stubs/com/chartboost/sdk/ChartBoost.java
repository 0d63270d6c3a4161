/*
 * Stand-in for the ChartBoost ad SDK, which cannot be had here. It takes the same calls as the
 * SDK and shows no ad.
 */
package com.chartboost.sdk;

import android.content.Context;

public class ChartBoost {

	private static final ChartBoost sharedChartBoost = new ChartBoost();

	public static ChartBoost getSharedChartBoost() {
		return sharedChartBoost;
	}

	public void setContext(Context context) {
	}

	public void setAppId(String appId) {
	}

	public void setAppSignature(String appSignature) {
	}

	/**
	 * No ad network is reached, so no interstitial is shown.
	 */
	public void loadInterstitial(String location) {
	}
}
