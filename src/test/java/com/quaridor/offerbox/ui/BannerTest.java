/*
 * Opens the home screen for a signed-in user, waits until its banner pager holds the server's
 * banners, and taps the banner with id bn1. The tap must open the party detail screen for that
 * banner's party. The banner fragment is looked up by id among the activity's fragments each time,
 * since it appears only after the banner call returns.
 */
package com.quaridor.offerbox.ui;

import static com.quaridor.offerbox.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.quaridor.offerbox.TestServer;
import com.quaridor.offerbox.party.PartyDetailActivity;
import com.quaridor.offerbox.ui.home.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The home banner pager shows the server's banners; a tap routes by redirect type. */
@RunWith(RobolectricTestRunner.class)
public class BannerTest {

	@BeforeClass
	public static void startServer() {
		TestServer.server();
	}

	@Test
	public void bannersShownAndPartyBannerOpensPartyDetail() {
		TestServer.signIn("9820000010", "Asha");
		MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
		// Both the fragment and its binding must exist, because the binding is set once the
		// fragment's view is made.
		waitFor(() -> bannerFragment(main) != null && bannerFragment(main).binding != null);
		// The fragment's view sits directly inside the ViewPager, which is how the pager is found.
		ViewPager pager = (ViewPager) bannerFragment(main).getView().getParent();
		// The server's seed data has two banners.
		assertEquals(2, pager.getAdapter().getCount());

		BannerFragment first = bannerFragment(main); // seed bn1: redirect 38 to party p1
		ShadowActivity shadow = shadowOf(main);
		// Drains activities started during setup, so the next read returns only what the tap
		// starts.
		while (shadow.getNextStartedActivity() != null) {
		}
		first.binding.bannerImage.performClick();
		Intent next = shadow.getNextStartedActivity();
		assertEquals(PartyDetailActivity.class.getName(), next.getComponent().getClassName());
		// The party id goes along in the extra that PartyDetailActivity reads.
		assertEquals("p1", next.getStringExtra("extra_party_id"));
	}

	/**
	 * Returns the banner fragment showing bn1, or null while none is attached yet.
	 */
	private static BannerFragment bannerFragment(MainActivity main) {
		for (Fragment f : main.getSupportFragmentManager().getFragments()) {
			if (f instanceof BannerFragment && "bn1".equals(((BannerFragment) f).banner.getBannerId())) {
				return (BannerFragment) f;
			}
		}
		return null;
	}
}
