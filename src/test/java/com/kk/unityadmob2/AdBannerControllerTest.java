/*
 * Robolectric tests call AdBannerController's static methods on a fresh Activity per test and
 * check the view tree under android.R.id.content and the messages logged under the AdMobStub and
 * AdMobPlugin tags.
 */
package com.kk.unityadmob2;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdBannerControllerTest
{
	private Activity activity;
	private ViewGroup content;

	@Before
	public void setUp() throws Exception
	{
		// Clears the static interstitial by reflection, or an ad loaded in one test would leave
		// isInterstitialReady true at the start of the next.
		Field interstitial = AdBannerController.class.getDeclaredField("interstitial");
		interstitial.setAccessible(true);
		interstitial.set(null, null);
		activity = Robolectric.setupActivity(Activity.class);
		content = activity.findViewById(android.R.id.content);
	}

	private List<String> logs(String tag)
	{
		// Keeps only the message text, in logging order, so tests compare plain string lists.
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).toList();
	}

	@Test
	public void createBannerLaysOutOneBannerBelowTheSpacer()
	{
		// A second call adds no second layout, only a second request: the spacer keeps the first
		// height, 50 rather than 80, and a null device logs as [].
		AdBannerController.tryCreateBanner(activity, "pub", null, 50);
		AdBannerController.tryCreateBanner(activity, "pub", "device", 80);

		assertEquals(1, content.getChildCount());
		LinearLayout layout = (LinearLayout) content.getChildAt(0);
		assertEquals(LinearLayout.VERTICAL, layout.getOrientation());
		assertEquals(2, layout.getChildCount());
		assertEquals(50, ((TextView) layout.getChildAt(0)).getMinHeight());
		assertSame(activity.findViewById(AdBannerController.bannerViewId), layout.getChildAt(1));
		assertEquals(List.of("Banner pub loads an ad for test devices [].", "Banner pub loads an ad for test devices [device]."), logs("AdMobStub"));
	}

	@Test
	public void hideThenShowBannerKeepsItAndRequestsAgain()
	{
		AdBannerController.tryCreateBanner(activity, "pub", "device", 0);
		View banner = activity.findViewById(AdBannerController.bannerViewId);

		// Hiding keeps the same view but disables it and sets GONE; showing restores both and logs
		// a new load, entry 1 after the create's entry 0.
		AdBannerController.hideBanner(activity);
		assertSame(banner, activity.findViewById(AdBannerController.bannerViewId));
		assertFalse(banner.isEnabled());
		assertEquals(View.GONE, banner.getVisibility());

		AdBannerController.showBanner(activity);
		assertTrue(banner.isEnabled());
		assertEquals(View.VISIBLE, banner.getVisibility());
		assertEquals("Banner pub loads an ad for test devices [device].", logs("AdMobStub").get(1));
	}

	@Test
	public void hideAndShowBeforeAnyBannerDoNothing()
	{
		// With no banner created, both calls return without adding views or requesting an ad.
		AdBannerController.hideBanner(activity);
		AdBannerController.showBanner(activity);

		assertEquals(0, content.getChildCount());
		assertTrue(logs("AdMobStub").isEmpty());
	}

	@Test
	public void interstitialIsReadyOnceAfterLoading()
	{
		assertFalse(AdBannerController.isInterstitialReady(activity));
		// Before any load this takes the null branch and logs "Interstitial is null."; after one
		// show the ad is no longer ready, so the third call logs "Interstitial not ready yet."
		// instead of showing again.
		AdBannerController.showInterstitial(activity);

		AdBannerController.tryCreateInterstitial(activity, "pub", "device");
		assertTrue(AdBannerController.isInterstitialReady(activity));

		AdBannerController.showInterstitial(activity);
		assertFalse(AdBannerController.isInterstitialReady(activity));
		AdBannerController.showInterstitial(activity);

		assertEquals(List.of("Interstitial is null.", "requests an Interstitial.", "Interstitial not ready yet."), logs("AdMobPlugin"));
		assertEquals(List.of("Interstitial pub loads an ad for test devices [device].", "Interstitial pub is shown."), logs("AdMobStub"));
	}
}
