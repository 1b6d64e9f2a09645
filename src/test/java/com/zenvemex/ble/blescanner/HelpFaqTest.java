/*
 * Robolectric tests for the Help and FAQ screens, each built from the Intent that a Home drawer
 * row starts: row 4 for Help and row 6 for FAQ. The Help test pages the ViewPager to its last
 * page, where the Skip label becomes Done. It then shows that Skip closes the screen both from the
 * last page and from the first, and that a new Help instance with location permission denied asks
 * for it. The FAQ test checks that the WebView loads a bundled asset page that exists and is
 * complete, and that the back image closes the screen.
 */
package com.zenvemex.ble.blescanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zenvemex.ble.BleTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** J35, J37: Help (drawer, "HE_1" ad path) pages to its end and Skip closes it; FAQ loads its page. */
@RunWith(RobolectricTestRunner.class)
public class HelpFaqTest {

	private ActivityController<HomeActivity> controller;

	@After
	public void tearDown() {
		if (controller != null) controller.pause().stop().destroy();
	}

	@Test
	public void helpPagesThroughToTheEndAndSkipClosesIt() {
		controller = BleTest.startHome();
		Intent intent = DrawerTest.tapDrawer(controller.get(), 4);
		assertEquals(HelpActivity.class.getName(), intent.getComponent().getClassName());

		HelpActivity help = Robolectric.buildActivity(HelpActivity.class, intent).setup().get();
		ViewPager pager = help.findViewById(R.id.pager);
		TextView skip = help.findViewById(R.id.Skip);
		assertEquals("Skip", skip.getText().toString());
		int pages = pager.getAdapter().getCount();
		assertTrue(pages > 1);
		// Steps one page at a time from index 1 up to the last index. For example, with pages = 3
		// it sets page 1 and then page 2.
		for (int page = 1; page < pages; page++) pager.setCurrentItem(page);
		BleTest.idle();
		// On the last page the same view reads Done instead of Skip.
		assertEquals("Done", skip.getText().toString());
		skip.performClick();
		assertTrue(help.isFinishing());

		// A second instance built from the same Intent taps Skip on the first page, so closing
		// does not depend on reaching the end.
		HelpActivity again = Robolectric.buildActivity(HelpActivity.class, intent).setup().get();
		again.findViewById(R.id.Skip).performClick();
		assertTrue(again.isFinishing());

		// Opened without the location permission, Help asks for it.
		shadowOf(BleTest.app()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		// The permission is denied only before this third build, so only this instance is checked
		// for the request.
		HelpActivity asking = Robolectric.buildActivity(HelpActivity.class, intent).setup().get();
		assertTrue(Arrays.asList(shadowOf(asking).getLastRequestedPermission().requestedPermissions)
				.contains(Manifest.permission.ACCESS_FINE_LOCATION));
	}

	@Test
	public void faqLoadsItsPage() throws Exception {
		controller = BleTest.startHome();
		Intent intent = DrawerTest.tapDrawer(controller.get(), 6);
		FAQActivity faq = Robolectric.buildActivity(FAQActivity.class, intent).setup().get();
		String url = shadowOf((WebView) faq.findViewById(R.id.wv_faq)).getLastLoadedUrl();
		assertEquals("file:///android_asset/faq.html", url);
		// Removing the asset URL prefix leaves the asset name, faq.html, so the file the WebView
		// was pointed at is read back from the app's assets.
		try (InputStream page = faq.getAssets().open(url.substring("file:///android_asset/".length()))) {
			// Checking for the closing tag shows that the whole file was read, not just that it
			// exists.
			assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("</html>"));
		}
		faq.findViewById(R.id.faq_img_back).performClick();
		assertTrue(faq.isFinishing());
	}
}
