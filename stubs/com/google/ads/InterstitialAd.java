// Stands in for the AdMob SDK's InterstitialAd: it logs each request, fetches no ad and shows nothing.
package com.google.ads;

import android.app.Activity;
import android.util.Log;

public class InterstitialAd
{
	private final String adUnitId;
	private boolean ready;

	public InterstitialAd(Activity activity, String adUnitId)
	{
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request)
	{
		Log.d("AdMobStub", "Interstitial " + adUnitId + " loads an ad for test devices " + request.testDevices + ".");
		ready = true;
	}

	public boolean isReady()
	{
		return ready;
	}

	public void show()
	{
		Log.d("AdMobStub", "Interstitial " + adUnitId + " is shown.");
		ready = false;
	}
}
