/*
 * Robolectric tests for HomeActivity's Nearby list, History tab, stored RSSI filter and
 * Favourites, driven by BleTest.advertise with the hex payloads held in the constants. The first
 * test checks the idle state, that three advertisers become three rows, that values computed on
 * the timer appear, and that a device heard again after Stop and Start shows its new payload. The
 * second seeds the rssivalue preference before Home starts and clears it through the chip. The
 * third marks a row as a favourite. Rows are read as text through row, which builds a fresh view
 * from the adapter and flattens its visible TextViews with dump. waitFor waits for work done off
 * the main thread, and tearDown restores the default Locale that the first test changes.
 */
package com.zenvemex.ble.blescanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvemex.ble.BleTest;
import com.zenvemex.ble.common.Utils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Locale;
import java.util.function.BooleanSupplier;

/** J01, J02 (chips), J05/J12: the launcher, its Nearby rows, History, a stored filter and Favourites. */
@RunWith(RobolectricTestRunner.class)
public class HomeScannerTest {

	/**
	 * Advertising payloads in hex, passed as the last argument of BleTest.advertise and also used
	 * by the other test classes through these package-visible fields.
	 */
	static final String PLAIN = "020106";
	static final String IBEACON = "0201061AFF4C000215E2C56DB5DFFB48D2B060D0F5A71096E000010002C5";
	/** Eddystone-URL frame for https://example.com (scheme 0x03, ".com" = 0x07). */
	static final String EDDYSTONE_URL = "0201060303AAFE0E16AAFE10EB036578616D706C6507";

	private ActivityController<HomeActivity> controller;
	/**
	 * Captured when the test instance is created, so tearDown can restore the default after a test
	 * changes it.
	 */
	private final Locale locale = Locale.getDefault();

	@After
	public void tearDown() {
		if (controller != null) controller.pause().stop().destroy();
		Locale.setDefault(locale);
	}

	@Test
	public void startsOnNearbyAndScanResultsShowAsRowsAndLandInHistory() {
		// The distance reads with a dot in a locale that writes decimals with a comma too.
		Locale.setDefault(Locale.GERMANY);
		controller = BleTest.startHome();
		HomeActivity home = controller.get();
		ListView list = home.findViewById(R.id.homeactivity_list_devices);
		TextView noDevice = home.findViewById(R.id.home_txt_nodevice);
		// Home starts scanning as soon as it is set up, so the button already reads Stop.
		assertTrue(Utils.mainclass.isScanning());
		assertEquals("Stop scan", ((TextView) home.findViewById(R.id.home_txt_scan)).getText().toString());
		assertEquals(View.VISIBLE, noDevice.getVisibility());
		assertEquals(0, list.getAdapter().getCount());

		BleTest.advertise("00:11:22:33:44:01", "Thermo", -69, PLAIN);
		BleTest.advertise("00:11:22:33:44:02", "Tag", -60, IBEACON);
		BleTest.advertise("00:11:22:33:44:03", null, -65, EDDYSTONE_URL);
		// Each new address adds a row at once, without waiting for the timer.
		assertEquals(3, list.getAdapter().getCount());
		assertEquals(View.GONE, noDevice.getVisibility());

		// The averaged RSSI and the distance come from the scanner's 2 s timer.
		waitFor(() -> row(list, 0).contains("3.16 m"), 6000);
		// Rows keep the order in which devices were first heard: Thermo, then Tag, then the
		// unnamed device.
		String plain = row(list, 0);
		assertTrue(plain, plain.contains("Thermo | ") && plain.contains("00:11:22:33:44:01")
				&& plain.contains("-69 | ") && plain.contains("Approx. distance: 3.16 m"));
		String beacon = row(list, 1);
		assertTrue(beacon, beacon.contains("Tag (iBeacon)") && beacon.contains("UUID: E2C56DB5-DFFB-48D2-B060-D0F5A71096E0")
				&& beacon.contains("Major: 1 | ") && beacon.contains("Minor: 2 | "));
		String eddystone = row(list, 2);
		assertTrue(eddystone, eddystone.contains("Eddystone \u2122 (URI)") && eddystone.contains("URL: https://example.com | ")
				&& eddystone.contains("00:11:22:33:44:03"));

		// After Stop and Start the scanner hands in new models; the row shows the current one.
		TextView scan = home.findViewById(R.id.home_txt_scan);
		// The first click stops the scan and the second starts it again. Each idle lets the UI
		// apply the change.
		scan.performClick();
		BleTest.idle();
		scan.performClick();
		BleTest.idle();
		// Same address as Thermo but now with the iBeacon payload, so row 0 must be drawn from the
		// new model and not the old one.
		BleTest.advertise("00:11:22:33:44:01", "Thermo", -69, IBEACON);
		assertTrue(row(list, 0), row(list, 0).contains("Thermo (iBeacon)") && row(list, 0).contains("Major: 1 | "));

		home.findViewById(R.id.homeactivity_btn_tab_history).performClick();
		BleTest.idle();
		// History holds the three addresses that were heard. Hearing Thermo again does not add a
		// fourth entry.
		assertEquals(3, list.getAdapter().getCount());
		StringBuilder history = new StringBuilder();
		for (int i = 0; i < 3; i++) history.append(row(list, i));
		assertTrue(history.toString(), history.toString().contains("Thermo") && history.toString().contains("Tag (iBeacon)")
				&& history.toString().contains("00:11:22:33:44:03"));
	}

	@Test
	public void storedFilterDropsDeviceAndChipDeleteClearsIt() {
		// Stored before Home starts, so the filter applies from the first scan. The stored value
		// is 70, and the chip shows it as RSSI: -70.
		prefs().edit().putInt("rssivalue", 70).apply();
		controller = BleTest.startHome();
		HomeActivity home = controller.get();
		ListView list = home.findViewById(R.id.homeactivity_list_devices);
		View chip = home.findViewById(R.id.homeactivityFragment_rel_filter_rssi);

		BleTest.advertise("00:11:22:33:44:01", "Near", -60, PLAIN);
		// Far at -85 is weaker than -70, so it is dropped, while Near at -60 is kept.
		BleTest.advertise("00:11:22:33:44:02", "Far", -85, PLAIN);
		assertEquals(1, list.getAdapter().getCount());
		assertTrue(row(list, 0).contains("Near"));
		assertEquals(View.VISIBLE, chip.getVisibility());
		assertEquals("RSSI: -70", ((TextView) home.findViewById(R.id.homeactivityFragment_txt_filter_rssi)).getText().toString());

		BleTest.idle();
		// Deleting the chip stores -1 in rssivalue, hides the chip and, with no other filter set,
		// hides the whole filter bar.
		home.findViewById(R.id.homeactivityFragment_img_filter_rssi_delete).performClick();
		BleTest.idle();
		assertEquals(-1, prefs().getInt("rssivalue", 0));
		assertEquals(View.GONE, chip.getVisibility());
		assertEquals(View.GONE, home.findViewById(R.id.homeactivityFragment_rel_filter_main).getVisibility());
		// The list is expected to be empty after clearing, so Far appears only once it is heard
		// again. If a row is left over, the failure message shows it.
		assertEquals(list.getAdapter().getCount() > 0 ? row(list, 0) : "", 0, list.getAdapter().getCount());
		BleTest.advertise("00:11:22:33:44:02", "Far", -85, PLAIN);
		assertEquals(1, list.getAdapter().getCount());
		assertTrue(row(list, 0).contains("Far"));
	}

	@Test
	public void favouriteSetOnRowShowsOnFavouritesTab() {
		controller = BleTest.startHome();
		HomeActivity home = controller.get();
		ListView list = home.findViewById(R.id.homeactivity_list_devices);
		BleTest.advertise("00:11:22:33:44:01", "Thermo", -60, PLAIN);
		BleTest.advertise("00:11:22:33:44:02", "Lamp", -60, PLAIN);

		// Position 1 is Lamp. Tapping its RSSI area on this row view is what shows the favourite
		// mark.
		View row = list.getAdapter().getView(1, null, list);
		row.findViewById(R.id.ScanActivity_list_item_rssi_rel).performClick();
		assertEquals(View.VISIBLE, row.findViewById(R.id.ScanActivity_list_item_img_favorite).getVisibility());

		home.findViewById(R.id.homeactivity_btn_tab_favorite).performClick();
		BleTest.idle();
		assertEquals(1, list.getAdapter().getCount());
		// The banner without an ad leaves the list its room.
		assertTrue(list.getHeight() > 0);
		String favourite = row(list, 0);
		assertTrue(favourite, favourite.contains("Lamp") && favourite.contains("00:11:22:33:44:02"));
	}

	static String row(ListView list, int position) {
		// Builds a new view from the adapter on each call, so the text reflects the current model
		// and not a recycled view on screen.
		return dump(list.getAdapter().getView(position, null, list));
	}

	static android.content.SharedPreferences prefs() {
		return BleTest.app().getSharedPreferences("BLEScanner", Context.MODE_PRIVATE);
	}

	/** For work done on the code's own java.util.Timer threads: polls, running the main looper between tries. */
	static void waitFor(BooleanSupplier condition, long timeoutMs) {
		// Uses wall-clock time because the timer threads run in real time. Each pass runs the main
		// looper first, so results posted from those threads reach the views before the check. The
		// condition is tried once more after the deadline before the test fails.
		long end = System.currentTimeMillis() + timeoutMs;
		while (true) {
			BleTest.idle();
			if (condition.getAsBoolean()) return;
			if (System.currentTimeMillis() > end) fail("timed out after " + timeoutMs + " ms");
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** The visible texts of a row, in order. */
	private static String dump(View v) {
		StringBuilder sb = new StringBuilder();
		// Hidden TextViews are skipped, so text whose visibility is toggled shows only while it is
		// visible. Each text ends with " | ", which the tests match on.
		if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
			sb.append(((TextView) v).getText()).append(" | ");
		}
		if (v instanceof ViewGroup) {
			// Children are walked depth first, so texts come out in layout order.
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				sb.append(dump(((ViewGroup) v).getChildAt(i)));
			}
		}
		return sb.toString();
	}
}
