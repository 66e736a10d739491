/*
 * Runs the plug-in's whole call sequence once on a Robolectric activity and prints what happens
 * instead of asserting anything.
 */
package com.kk.unityadmob2;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/*
 * Plays Unity's part: sets up the game's activity and calls the plug-in as a game script would.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityExample
{
	@Test
	public void run()
	{
		// Routes android.util.Log messages to the console so each request and state message
		// appears in the run's output.
		ShadowLog.stream = System.out;
		Activity unityActivity = Robolectric.setupActivity(Activity.class);

		AdBannerController.tryCreateBanner(unityActivity, "a1234567890", "TEST_DEVICE", 50);
		AdBannerController.hideBanner(unityActivity);
		AdBannerController.showBanner(unityActivity);
		AdBannerController.tryCreateInterstitial(unityActivity, "a1234567890", "TEST_DEVICE");
		System.out.println("Interstitial ready: " + AdBannerController.isInterstitialReady(unityActivity));
		AdBannerController.showInterstitial(unityActivity);
		// The first show clears readiness, so this call reaches the not-ready branch.
		AdBannerController.showInterstitial(unityActivity);
	}
}
