// Stand-in for Google Mobile Ads' interstitial: no network, no ad. loadAd marks it loaded at
// once, and show() clears that and logs that it was shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

	private String adUnitId;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		loaded = true;
		Log.d("Ads", "interstitial requested for " + adUnitId);
	}

	public boolean isLoaded() {
		return loaded;
	}

	/**
	 * Logs a showing even when no ad is loaded, whereas the library's show() displays nothing
	 * until an ad has loaded.
	 */
	public void show() {
		loaded = false;
		Log.d("Ads", "interstitial shown");
	}
}
