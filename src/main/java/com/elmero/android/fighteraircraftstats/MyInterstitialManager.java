package com.elmero.android.fighteraircraftstats;

import android.app.Activity;
import android.os.CountDownTimer;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

/**
 * State is static, so the latest constructed instance's ad is the one used by increment().
 */
public class MyInterstitialManager {

	private static InterstitialAd interstitial;
	private static int current;
	private static int target;
	private static AdRequest request;

	public MyInterstitialManager(Activity act) {

		interstitial = new InterstitialAd(act);
		interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

		current = 0;
		// nextInt(3) yields 0 to 2.
		target = 7 + (new Random().nextInt(3));// Random range [7-9]
		Log.d("test", "interstitial_target-" + target);
	}

	public static void increment() {

		current += 1;
		Log.d("test", "interstitial_current-" + current);

		// The ad is requested one step before the target, and again on each step past the target
		// while none is loaded. It is shown on the first step past the target once loaded, and
		// only then does the count restart.
		if (current == target - 1 || (current > target && !interstitial.isLoaded())) {
			request = new AdRequest.Builder().build();
			interstitial.loadAd(request);
		} else if (current > target && interstitial.isLoaded()) {
			new CountDownTimer(500, 500) {

				public void onTick(long millisUntilFinished) {
				}

				public void onFinish() {
					interstitial.show();

				}
			}.start();

			current = 0;
		}

	}

}
