/*
 * Robolectric tests that drive HomeActivity's navigation drawer by tapping its rows through
 * tapDrawer and checking the Intent each row starts. The first test walks all eleven rows in index
 * order and builds each started screen to check it stays open. Rows 5 and 10 must instead start
 * ACTION_VIEW intents for a video link and a PDF. The second test switches to the peripheral tab
 * and checks that the first two rows start nothing there and show a toast instead. Each test keeps
 * its Home controller in a field so tearDown can pause, stop and destroy it.
 */
package com.zenvemex.ble.blescanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.zenvemex.ble.BleTest;
import com.zenvemex.ble.common.AdvUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** J02/J03/J33-J39: the drawer of HomeActivity opens each of its screens; Help goes through the "HE_1" ad path. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

	/**
	 * Set by each test; tearDown checks for null in case a test fails before Home is started.
	 */
	private ActivityController<HomeActivity> controller;

	@After
	public void tearDown() {
		if (controller != null) controller.pause().stop().destroy();
	}

	@Test
	public void drawerOpensEachOfItsScreens() throws Exception {
		controller = BleTest.startHome();
		HomeActivity home = controller.get();

		// Indexed by drawer row position. A null entry marks a row that opens an external link
		// rather than a screen of this app, so the loop checks only that row's action.
		Class<?>[] screens = {FilterActivity.class, SettingsActivity.class, DeviceInformationActivity.class,
				FeedbackActivity.class, HelpActivity.class, null, FAQActivity.class, AboutUsActivity.class,
				BuyBLESdkActivity.class, LicensesActivity.class, null};
		for (int item = 0; item < screens.length; item++) {
			Intent intent = tapDrawer(home, item);
			if (screens[item] == null) {
				assertEquals(Intent.ACTION_VIEW, intent.getAction());
				continue;
			}
			assertEquals("item " + item, screens[item].getName(), intent.getComponent().getClassName());
			// The cast is needed because the array holds Class<?>. setup() runs create, start and
			// resume, so a screen that finishes itself while starting fails the assertion below.
			@SuppressWarnings("unchecked")
			Activity screen = Robolectric.buildActivity((Class<Activity>) screens[item], intent).setup().get();
			BleTest.idle();
			assertFalse("item " + item, screen.isFinishing());
		}
		// Rows 5 and 10 are tapped again to read their data. Tapping row 5 also stores "true"
		// under the isTutorialNew preference; the next line reads it with "false" as the default,
		// so a missing key fails.
		assertTrue(tapDrawer(home, 5).getDataString().startsWith("https://youtu.be/"));
		assertEquals("true", AdvUtils.getStringFromPref(home, home.getString(R.string.isTutorialNew), "false"));
		assertTrue(tapDrawer(home, 10).getDataString().endsWith(".pdf"));
	}

	@Test
	public void filterAndSettingsAreRefusedOnThePeripheralTab() {
		controller = BleTest.startHome();
		HomeActivity home = controller.get();
		home.findViewById(R.id.home_txt_tab_peripheral).performClick();
		BleTest.idle();
		// Items 0 and 1 are Filter and Settings, as in the first test's array. On the peripheral
		// tab each tap must start nothing and show the same toast.
		for (int item = 0; item < 2; item++) {
			assertNull(tapDrawer(home, item));
			assertEquals("Available only in the scanner.", ShadowToast.getTextOfLatestToast());
		}
		home.findViewById(R.id.home_txt_tab_scanner).performClick();
		BleTest.idle();
		// After switching back to the scanner tab the Settings row works again, so the refusal
		// depends on the current tab.
		assertEquals(SettingsActivity.class.getName(), tapDrawer(home, 1).getComponent().getClassName());
	}

	/** Taps a drawer row as a user does; returns what it started (its action runs 300 ms after the tap). */
	static Intent tapDrawer(HomeActivity home, int item) {
		// Clearing first means the returned Intent is the one this tap started, or null if the tap
		// started none.
		shadowOf(home).clearNextStartedActivities();
		ListView drawer = home.findViewById(R.id.home_list_drawer);
		// The row is built from the adapter rather than taken from the ListView's children, so any
		// position works even if it is not laid out.
		View row = drawer.getAdapter().getView(item, null, drawer);
		row.performClick();
		// Advances the main looper clock by the 300 ms delay so the delayed action has run before
		// the started activity is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		return shadowOf(home).getNextStartedActivity();
	}
}
