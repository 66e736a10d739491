/*
 * Places and drives one AdMob banner and one interstitial ad for an Android activity, posting
 * every view or ad operation to the UI thread through runOnUiThread. The banner is found again by
 * a fixed view id, so creating, hiding and showing all act on the same view. The latest banner
 * request is kept in a static field so showBanner can reload it. The interstitial is also held
 * statically, so tryCreateInterstitial must run before showInterstitial or isInterstitialReady can
 * report anything but its absence.
 */
package com.kk.unityadmob2;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;

public class AdBannerController
{
	/**
	 * Fixed id given to the created AdView; every banner method finds the view by this id, which
	 * is how a second tryCreateBanner call reuses the existing banner.
	 */
	static final int bannerViewId = 1713033745;
	private static InterstitialAd interstitial;
	/**
	 * Request last sent by tryCreateBanner, reused by showBanner when the banner becomes visible
	 * again.
	 */
	private static AdRequest bannerRequest;

	public static void tryCreateBanner(final Activity curActivity, final String publisher, final String testDevice, final int distanceFromTop)
	{
		curActivity.runOnUiThread(new Runnable()
		{
			public void run()
			{
				// this code is ran on the UI thread

				// does the Ad Banner already exists?
				AdView adBanner = curActivity.findViewById(bannerViewId);
				
				// The layout is built only when no view carries the id yet; later calls skip this
				// and just send a new request to the existing banner.
				if (adBanner == null)
				{
					Log.d("AdMobPlugin", "creates an ad banner.");
					
					// creates the ad banner
					RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
					LinearLayout layout = new LinearLayout(curActivity);
					
					curActivity.addContentView(layout, lp);
					
					layout.setOrientation(LinearLayout.VERTICAL);
					layout.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
					
					// Empty TextView with a minimum height of distanceFromTop pixels sits above
					// the banner in the vertical layout, pushing the banner down by that distance.
					TextView tv = new TextView(curActivity);
					tv.setMinHeight(distanceFromTop);
					layout.addView(tv);
					
					adBanner = new AdView(curActivity, AdSize.BANNER, publisher);
					adBanner.setId(bannerViewId);
					layout.addView(adBanner);
				}
				
				Log.d("AdMobPlugin", "requests an ad.");
				
				AdRequest adRequest = new AdRequest();
				
				// When testDevice is null the request is sent without a test device.
				if (testDevice != null)
				{
					adRequest.addTestDevice(testDevice);
				}
				
				bannerRequest = adRequest;
				adBanner.loadAd(adRequest);
			}
		});
	}
	
	
	/*
	 * Hide the banner, but does not destroy it.
	 */
	public static void hideBanner(final Activity curActivity)
	{
		curActivity.runOnUiThread(new Runnable()
		{
			public void run()
			{
				// this code is ran on the UI thread
		
				AdView adBanner = curActivity.findViewById(bannerViewId);
				
				if (adBanner != null)
				{
					adBanner.setEnabled(false);
					// GONE removes the banner from layout but keeps the view attached, so
					// showBanner can still find it by id.
					adBanner.setVisibility(View.GONE);
				}
			}
		});
	}

	
	/*
	 * Show the banner again and request a new ad.
	 */
	public static void showBanner(final Activity curActivity)
	{
		curActivity.runOnUiThread(new Runnable()
		{
			public void run()
			{
				// this code is ran on the UI thread
		
				AdView adBanner = curActivity.findViewById(bannerViewId);
				
				if (adBanner != null)
				{					
					adBanner.setEnabled(true);
					adBanner.setVisibility(View.VISIBLE);
					// Reloads the stored request instead of building a new one.
					adBanner.loadAd(bannerRequest);
				}
			}
		});
	}

	
	public static void tryCreateInterstitial(final Activity curActivity, final String publisher, final String testDevice)
	{
		curActivity.runOnUiThread(new Runnable()
		{
			public void run()
			{
				// this code is ran on the UI thread
				interstitial = new InterstitialAd(curActivity, publisher);
				
				AdRequest adRequest = new AdRequest();
				
				if (testDevice != null)
				{
					adRequest.addTestDevice(testDevice);
				}
						
				interstitial.loadAd(adRequest);
				Log.d("AdMobPlugin", "requests an Interstitial.");
			}
		});
	}
	
	
	public static void showInterstitial(final Activity curActivity)
	{
		curActivity.runOnUiThread(new Runnable()
		{
			public void run()
			{
				// this code is ran on the UI thread
				if (interstitial != null)
				{
					// While the ad is still loading isReady is false, so the call only logs and
					// does not retry.
					if (interstitial.isReady())
					{
						interstitial.show();
					}
					else
					{
						Log.d("AdMobPlugin", "Interstitial not ready yet.");
					}
				}
				else
				{
					Log.d("AdMobPlugin", "Interstitial is null.");
				}
			}
		});
	}
	
	
	public static boolean isInterstitialReady(Activity curActivity)
	{
		// Returns false when no interstitial has been created yet.
		return interstitial != null ? interstitial.isReady() : false; 
	}
}
