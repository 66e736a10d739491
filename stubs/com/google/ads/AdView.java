// Stands in for the AdMob SDK's AdView: a plain view that logs each request and fetches no ad.
package com.google.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;

public class AdView extends View
{
	private final String adUnitId;

	public AdView(Activity activity, AdSize adSize, String adUnitId)
	{
		super(activity);
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request)
	{
		Log.d("AdMobStub", "Banner " + adUnitId + " loads an ad for test devices " + request.testDevices + ".");
	}
}
